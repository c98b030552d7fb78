package cs3114.J3.Types;

import java.util.zip.DataFormatException;

public class GISRecord{

   private String featureID;             // unique ID
   private String stateAlphaCode;
   private String featureName;           // full name of feature
   private String featureType;           // category
   private String countyName;
   private String stateNumberCode;       // number of 2-letter state ID
   private String countyNumberCode;      // number of county code 

   private Latitude primaryLat;
   private Longitude primaryLong;

   private String decimalPrimaryLat;
   private String decimalPrimaryLong;

   private Latitude sourceLat;
   private Longitude sourceLong;

   private String decimalSourceLat;
   private String decimalSourceLong;

   private Short elevInFt;
   private Short elevInM;

   private String USGSQuadMap;
   private String dateCreated;
   private String dateModified;
   
   //-----------------------------------------------
   // Prep the erroneous record fields for use
   //-----------------------------------------------
   public GISRecord(){
      featureID = new String("%%%%%%");
      featureName = new String("Not a feature");
   }

   //-----------------------------------------------
   // Requires the line read from the database be provided
   // POST: record is built. if issue with the line provided
   // it will throw an exception.
   // parms: string from file
   //-----------------------------------------------
   public GISRecord(String line) throws DataFormatException {      
         
      
      // convert incoming line into an array
      //  String.split wants to use regex
      String fields[] = line.split("\\|");

      // At least 19 fields are needed to fill through dateCreated; a twentieth, when present, is
      // the modification date.
      if( fields.length < 19)
      {
         System.out.println( "Only " + fields.length + " fields in "+ line);
         throw new DataFormatException("too few fields");
      }

      // FID, name and both DMS coordinates are required; the remaining fields may be empty.
      if (fields[0]==null || fields[0].length()==0)   // missing FID
      {
         throw new DataFormatException("missing FID");
      }
      if (fields[1]==null || fields[1].length()==0)
      {
         throw new DataFormatException("missing Feature Name");
      }
      if (fields[7]==null || fields[7].length()==0)
      {
         throw new DataFormatException("missing DMS Latitude");
      }
      if (fields[8]==null || fields[8].length()==0)
      {
         throw new DataFormatException("missing DMS Longitude");
      }
      // if we are here, all is hunky dory

      featureID = fields[0];
      stateAlphaCode = fields[3];
      featureName = fields[1];
      featureType = fields[2];
      countyName = fields[5];
      stateNumberCode = fields[4];
      countyNumberCode = fields[6];

      // A DMS value is parsed only when it starts with a digit; anything else leaves the
      // coordinate null.
      if( fields[7]!=null && !fields[7].isEmpty() 
            && Character.isDigit(fields[7].charAt(0)) )
      {
         primaryLat = new Latitude( fields[7] );
     }  else  primaryLat = null;

      if( fields[8]!=null && !fields[8].isEmpty() 
            && Character.isDigit(fields[8].charAt(0)) )
      {
         primaryLong = new Longitude( fields[8] );
      }
      else  primaryLong= null;

         decimalPrimaryLat = fields[9];   
         decimalPrimaryLong = fields[10];  
         if( fields[11]!=null && !fields[11].isEmpty()
               && Character.isDigit(fields[11].charAt(0)) )
         {
            sourceLat  = new Latitude( fields[11] );
         } else sourceLat = null;     

         if( fields[12]!=null && !fields[12].isEmpty()
               && Character.isDigit(fields[12].charAt(0)) )
         {
            sourceLong = new Longitude( fields[12] );
         }
         else sourceLong = null;      

         decimalSourceLat = fields[13];  
         decimalSourceLong = fields[14]; 

         if( fields[15]!=null && !fields[15].isEmpty() )
         {
            // parseShort throws NumberFormatException on non-numeric or out-of-range text, which
            // is not caught here.
            elevInM = Short.parseShort(fields[15]);
         }
         else elevInM = null;
         if( fields[16]!=null && !fields[16].isEmpty() )
         {
            elevInFt = Short.parseShort(fields[16]);
         }
         else elevInFt = null;

         USGSQuadMap = fields[17];
         dateCreated = fields[18];

         if( fields.length < 20 )
         {
            dateModified= null;
         }
         else dateModified = fields[19];
      
   }
   
   //-----------------------------------------------
   // PRE: utility program needs feature ID to build file
   // POST: return it.
   //-----------------------------------------------
   public String FID(){
      return featureID;
   }
   
   //-----------------------------------------------
   // PRE: Utility needs hook into feature name
   // POST: return what the caller needs
   //-----------------------------------------------
   public String FeatureName(){
      return featureName;
   }
   
   //-----------------------------------------------
   // PRE: Feature Class is needed by utils
   // POST: loads up response
   //-----------------------------------------------
   public String FeatureClass(){
      return featureType;
   }
   
   //-----------------------------------------------
   // PRE: Hook to access primary Latitude in in needs of caller
   // POST: return string for further processing
   //-----------------------------------------------
   public String PrimaryLatitude(){
      if( primaryLat == null)
         return null;
      else return primaryLat.toString2();
   }
   
   //-----------------------------------------------
   // PRE: Hook to access primary Longitude in in needs of caller
   // POST: return string for further processing
   //-----------------------------------------------
   public String PrimaryLongitude(){
      if( primaryLong == null)
         return null;
      else return primaryLong.toString2();
   }
   
   //-----------------------------------------------
   // PRE: Hook to access elevation in in needs of caller
   // POST: return string for further processing
   //-----------------------------------------------
   public String ElevationInFt(){
      if( elevInFt != null)
         return elevInFt.toString();
      else return null;
   }
   
   /**
    * This overloads rather than overrides Object.equals, so collections comparing with
    * equals(Object) do not use it.
    */
   public boolean equals( GISRecord rhs )
   {
      return featureID.equals( rhs.featureID );
   }

   //--------------------------------------------------
   // PRE:  client needs a string, we have our fields
   // POST: string built, feature record as print
   //--------------------------------------------------
   
   public String toString()
   {
      String X;

      X  = "  FID         : " + featureID      + "\n";
      X += "  Name        : " + featureName    + "\n";
      X += "  Category    : " + featureType    + "\n";
      X += "  State       : " + stateAlphaCode + "\n";
      X += "  County      : " + countyName     + "\n";
      // Coordinates print through their toString, giving the packed DDMMSS form with a hemisphere
      // letter, or null.
      X += "  Latitude    : " + primaryLat     + "\n";
      X += "  Longitude   : " + primaryLong    + "\n";
      X += "  Src Long    : " + sourceLong     + "\n";
      X += "  Src Lat     : " + sourceLat      + "\n";
      X += "  Elevation   : " + elevInFt       + "\n";

      return X;
   }

}
