package cs3114.J3.Types;

import java.util.Scanner;

//-------------------------------------------------------
// Implement the longitude data type
// And give it a data type so we can pick specifices
// from GISRecords
//-------------------------------------------------------
public class Longitude implements Comparable<Longitude>{
   
   private LongitudeHemi Hemi;
   private short Deg;
   private short Min;
   private short Sec;
   
   //-----------------------------------------------
   // PRE: data type requires implementation
   // POST: allocated, need to think if allocate or set all at once
   //       right now it's allocate and then set
   // Algorithm/Notes:
   //   Due to scope, will use default values
   //-----------------------------------------------
   public Longitude(){
      Hemi=LongitudeHemi.EAST;
      Deg=0;
      Min=0;
      Sec=0;
   }
   
    
   public Longitude( LongitudeHemi lHemi,short lDeg, short lMin, short lSec ) 
   {
      Hemi = lHemi;
      Deg  = lDeg;
      Min  = lMin;
      Sec  = lSec;
   }
   
   
   
   //-------------------------------------------------------
   // DMS string input (DDDMMSS followed by E or W)
   // POST: builds Longitude from a String
   // Algorithm/Notes:
   //   Does NOT check for validity of the string parm!
   //-------------------------------------------------------
   public Longitude( String s )
   {
      
      int X;
      Scanner inputParser;
      char eastOrWest;
      // The last character is the hemisphere letter and is cut off before the digits are read as
      // one integer.
      inputParser = new Scanner( s.substring(0,s.length()-1) );
      X = inputParser.nextInt();
      
      eastOrWest = s.charAt(s.length()-1);
      
      // The packed value is split from the right: 0802345W gives 45 seconds, 23 minutes and 80
      // degrees.
      Sec  = (short) ( X % 100 );                                                              
      X = X / 100;                                                              
      Min = (short) ( X % 100 );                                               
      Deg = (short) ( X / 100 );
      
      inputParser.close();
      
      if( eastOrWest == 'E' ) Hemi = LongitudeHemi.EAST;
      else if( eastOrWest == 'W' )   Hemi = LongitudeHemi.WEST;
      else System.out.println( "Error: invalid hemisphere designator " + eastOrWest );
   }
   
   
   // builds Longitude from a signed count of seconds;
   // negative values are west
   public Longitude( int longitude_Int )
   {
      int X;
      X  = longitude_Int;
      if( X >= 0 ) Hemi = LongitudeHemi.EAST;
      else
      {
         Hemi = LongitudeHemi.WEST;
         X = -X;
      }
      
      // The signed count is in seconds: -289425 gives 45 seconds, 23 minutes and 80 degrees west.
      Sec = (short) (X % 60);
      X = X / 60;
      Min = (short) (X % 60);
      Deg = (short) (X / 60);
      
      
   } // Longitude(int)
   
   
   
   //--------------------------------------------------------
   // PRE: Comare function forces all data types to have one
   // POST: will test if the caller came in higher, lower or equal to the target
   // Algorithm/Notes:
   //   Used for sorts.
   //--------------------------------------------------------
   public int compareTo( Longitude X )
   {
      int T, A;
      
      T = 0;
      // Any eastern value ranks above any western one regardless of magnitude.
      if( Hemi == LongitudeHemi.EAST && X.Hemi == LongitudeHemi.WEST ) T = 1;      
      else if( Hemi == LongitudeHemi.WEST && X.Hemi == LongitudeHemi.EAST ) T = -1;
      else 
      {
         // Within the same hemisphere the magnitudes are compared, and in the west the larger
         // magnitude ranks lower, as in the signed value of toLong.
         A = Deg*3600 + Min*60 + Sec;
         T = X.Deg*3600 + X.Min*60 + X.Sec;            
         if( A > T ) T = 1;
         else if( A < T ) T = -1;
         else T = 0;
         if( Hemi == LongitudeHemi.WEST ) T = -T;
      } // else same hemisphere
      
      return( T );
      
   } // compareTo ( Longitude x)
   
   
   //-------------------------------------------------------
   // POST: Builds a String for Printing    toString   
   // Algorithm/Novtes:
   //   Short for Longitude.
   //-------------------------------------------------------
   public String toString()
   {
      Integer X;
      String S;
      
      // This repacks the fields as DDDMMSS without a leading zero, so 80 23 45 prints as 802345W.
      X = 10000*Deg + 100*Min + Sec;
      S = X.toString();
      if( Hemi == LongitudeHemi.EAST ) S += "E";
      else S += "W";
      
      return( S );
   } // Longitude::toString  
   
   
   public String toString2()
   {
      String S; 
      
      S = Deg + "d " + Min + "m " + Sec +  "s ";
      
      if( Hemi == LongitudeHemi.EAST ) S += "East";
      else S += "West";
      
      return( S );
   } // Longitude::toString2  
   
   
   public long toLong()
   {
      long x;
      
      // Long arithmetic is used here; the result is in seconds and negative in the west.
      x = Sec + 60L*Min + 3600L*Deg;
      if( Hemi == LongitudeHemi.WEST ) x = -x;
      return( x ); 
   } // longitude::toLong() 
   
   
  
   
} // class longitude
