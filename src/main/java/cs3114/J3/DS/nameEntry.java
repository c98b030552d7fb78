package cs3114.J3.DS;

import java.util.ArrayList;

//-------------------------------------------------------
// FILE:
//   nameEntry
// Purpose:
//   Hold the key for a feature and a list of locations
// where a feature is located
// ALGORITHM/NOTES:
//   Embedded links did not work well with nameEntry needed
// needed by the search function to locate any location
// related to name.  Linked list works as the items
// needing to be located are in an array list.
//-------------------------------------------------------
public class nameEntry implements Hashable<nameEntry>{
   String key;
   ArrayList<Long>locations;
   public nameEntry(String n,Long l){
      key=n;
      locations=new ArrayList();
      locations.add(l);
   }
   
   //-----------------------------------------------
   // PRE: We need an accessor to the key
   // POST: Caller is provided the key string
   //-----------------------------------------------
   public String key(){
      return key;
   }
   
   //-----------------------------------------------
   // Alternate functions to access the collection of locations
   //-----------------------------------------------
   public ArrayList<Long> locations(){
      return locations;
   }
   
   //-----------------------------------------------
   // PRE: We have a record processed and it's location is needed
   //  to be added to locaiton list
   // POST: If location not in db, then added.
   // ALGORITHM/NOTES:
   //  The list should be largely unique, so we try to check if
   // already exists, then add it. Perfectly unique is not required.
   //-----------------------------------------------
   public boolean addLocation(Long loc){
      // contains compares Long values with equals, so the same offset is not stored twice.
      if (!locations.contains(loc)){
         locations.add(loc);
         return true;
      }
      else
         return false;
   }
   
   //-----------------------------------------------
   // PRE: hash table requires a calculation for position in table
   // POST: nameEntry calculates on it's key
   //-----------------------------------------------
   public int Hash(){
      // The seed is the key length, so keys with the same characters but different lengths start
      // from different values.
      int hashVal = key.length(); // seed with something, in this case string length
      for (int i=0; i < key.length(); i++)
         hashVal = hashVal << 5 ^ hashVal >> 27 ^  key.charAt(i);
      // The mask clears the top four bits so the result is never negative and stays safe for the
      // modulo in hashTable.
      return (hashVal & 0x0FFFFFFF);

   }
   
   //------------------------------------------------
   // Two entries are equal when their keys are equal.
   //------------------------------------------------
   public boolean equals(Object rhs){
      if (rhs==null)
         return false;
      // Exact class match is required, so a subclass instance never equals a nameEntry even with
      // the same key.
      if (this.getClass().equals(rhs.getClass())==false)
         return false;
      nameEntry ne=(nameEntry) rhs;
      return key.equals(ne.key);
   }
   
   // easier to view for debugging
   public String toString(){
      return "["+key+", "+locations.toString()+"]";
   }
      
}
