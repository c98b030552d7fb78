package cs3114.J3.Types;

import java.util.Scanner;

//-------------------------------------------------------
// Implement the latitude data type
// And give it a data type so we can pick specifices
// from GISRecords
//-------------------------------------------------------
public class Latitude implements Comparable<Latitude>{
   
   private LatitudeHemi Hemi;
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
   public Latitude(){
      Hemi=LatitudeHemi.NORTH;
      Deg=0;
      Min=0;
      Sec=0;
   }
   public Latitude( LatitudeHemi lHemi,short lDeg, short lMin, short lSec ) 
   {
      Hemi = lHemi;
      Deg  = lDeg;
      Min  = lMin;
      Sec  = lSec;
   }
   
   //-------------------------------------------------------
   // DMS string input (DDMMSS followed by N or S)
   // POST: builds Latitude from a String
   // Algorithm/Notes:
   //   Does NOT check for validity of the string parm!
   //-------------------------------------------------------
   public Latitude( String s )
   {
      
      int X;
      Scanner inputParser;
      char southOrNorth;
      // The last character is the hemisphere letter and is cut off before the digits are read as
      // one integer.
      inputParser = new Scanner( s.substring(0,s.length()-1) );
      X = inputParser.nextInt();
      
      southOrNorth = s.charAt(s.length()-1);
      
      // The packed value is split from the right: 381530N gives 30 seconds, 15 minutes and 38
      // degrees.
      Sec  = (short) ( X % 100 );                                                              
      X = X / 100;                                                              
      Min = (short) ( X % 100 );                                               
      Deg = (short) ( X / 100 );
      
      inputParser.close();
      
      if( southOrNorth == 'N' ) Hemi = LatitudeHemi.NORTH;
      else if( southOrNorth== 'S' )   Hemi = LatitudeHemi.SOUTH;
      else System.out.println( "Error: invalid hemisphere designator " + southOrNorth );
   }
   
   
   // builds Latitude from a signed count of seconds;
   // negative values are south
   public Latitude( int latitude_Int )
   {
      int X;
      X  = latitude_Int;
      if( X >= 0 ) Hemi = LatitudeHemi.NORTH;
      else
      {
         Hemi = LatitudeHemi.SOUTH;
         X = -X;
      }
      
      // The signed count is in seconds: -137730 gives 30 seconds, 15 minutes and 38 degrees south.
      Sec = (short) (X % 60);
      X = X / 60;
      Min = (short) (X % 60);
      Deg = (short) (X / 60);
      
      
   } // Latitude(int)
   
   //--------------------------------------------------------
   // PRE: Compare function forces all data types to have one
   // POST: will test if the caller came in higher, lower or equal to the target
   // Algorithm/Notes:
   //   Used for sorts.
   //--------------------------------------------------------
   public int compareTo ( Latitude x )
   {
      int T, A;
      
      T = 0;
      // Any northern value ranks above any southern one regardless of magnitude.
      if( Hemi == LatitudeHemi.NORTH && x.Hemi == LatitudeHemi.SOUTH ) T = 1;      
      else if( Hemi == LatitudeHemi.SOUTH && x.Hemi == LatitudeHemi.NORTH ) T = -1;
      else 
      {
         // Within the same hemisphere the magnitudes are compared, and in the south the larger
         // magnitude ranks lower, as in the signed value of toLong.
         A = Deg*3600 + Min*60 + Sec;
         T = x.Deg*3600 + x.Min*60 + x.Sec;            
         if( A > T ) T = 1;
         else if( A < T ) T = -1;
         else T = 0;
         if( Hemi == LatitudeHemi.SOUTH ) T = -T;
      } // else same hemisphere
      
      return( T );
      
   } // compareTo ( Latitude x)
   
   
   //-------------------------------------------------------
   // POST: Builds a String for Printing    toString   
   // Algorithm/Novtes:
   //   Short for Latitude.
   //-------------------------------------------------------
   public String toString()
   {
      Integer X;
      String S;
      
      // This repacks the fields into DDMMSS, the same form the string constructor reads, e.g. 38
      // 15 30 becomes 381530.
      X = 10000*Deg + 100*Min + Sec;
      S = X.toString();
      if( Hemi == LatitudeHemi.NORTH ) S += "N";
      else S += "S";
      
      return( S );
   } // Latitude::toString  
   
   
   public String toString2()
   {
      String S; 
      
      S = Deg + "d " + Min + "m " + Sec +  "s ";
      
      if( Hemi == LatitudeHemi.NORTH ) S += "North";
      else S += "South";
      
      return( S );
   } // Latitude::toString2  
   
   
   public long toLong()
   {
      long x;
      
      // The result is in seconds and is negative in the south, matching the int constructor's
      // input.
      x = Sec + 60*Min + 3600*Deg;
      if( Hemi == LatitudeHemi.SOUTH ) x = -x;
      return( x ); 
   } // latitude::toLong() 
   

} // class latitude
