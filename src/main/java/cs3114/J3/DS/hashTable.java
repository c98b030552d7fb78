package cs3114.J3.DS;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;

//-------------------------------------------------------
// FILE:
//   hashTable
// Purpose:
//   simplify the hashing of nameEntries.
// ALGORITHM/NOTES:
//   Embedded links did not work well with nameEntry needed
// needed by the search function to locate any location
// related to name.  Linked list works as the items
// needing to be located are in an array list.
//-------------------------------------------------------
public class hashTable<T extends Hashable<T>>{
   /**
    * Each slot is a chain; colliding elements are appended to the same list, so one slot can hold
    * any number of elements.
    */
   public ArrayList<LinkedList<T>> table;   // embedded links are not feasible here
   public Integer numElements;
   public Integer maxSlotLength;
   public Double loadLimit;
   public final Integer defaultTableSize = 256; 
   private boolean profMode=false;
   
   //-----------------------------------------------
   // PRE:  we receive parameters from the caller for the
   //       initial table size and the load limit.
   // POST: The return is a clear hash table of the requested
   //       size.
   // PARMS:
   //   initialSize   Size in entries (slots) for the table
   //   loadLimit     Ratio for max elements/slots
   // ALGORITHM/NOTES:
   //   loadLimit is a ratio between elements/slots.
   //---------------------------------------------
   public hashTable(Integer initialSize,Double loadLimit){
      Integer i;
      numElements=0;
      maxSlotLength=0;
      // The default is set before the null check so a null loadLimit keeps 0.7 rather than leaving
      // the field null.
      this.loadLimit=.7;
      
      if (initialSize==null)
         initialSize=defaultTableSize;
      // A zero initialSize leaves an empty table, and the first Hash() % size in insert then
      // divides by zero.
      table = new ArrayList(initialSize);
      for(i=0;i<initialSize;i++)
         table.add(new LinkedList());
      // Any ratio is taken as given; a limit of 0 or below makes every insert trigger a rehash.
      if (loadLimit!=null) 
         this.loadLimit=loadLimit;
   }
   
   //-----------------------------------------------
   // Pre:   caller provides an element to be added to the table
   // Post:  element is added to the table 
   // Parms: elem - must be of type T (a Hashable object)
   // Return: true if the element is added, false otherwise.
   // Algorithm/Notes:
   //   Table needs to be checked for resize after the element 
   //  is added to its slot.
   //-----------------------------------------------
   public boolean insert(T elem){
      int i;
      LinkedList<T> slot;
      
      if (elem==null)  
         return false;     
      
      // get its slot
      i=elem.Hash()%table.size();
      slot = table.get(i);
      
      // Duplicates are found with equals, so for nameEntry a second entry with the same key is
      // refused even if its locations differ.
      if (slot.indexOf(elem)>=0){
         return false;
      }

      // add it to the slot, update maxSlotLength
      slot.addLast(elem);
      numElements++;
      if (slot.size()>maxSlotLength)
         maxSlotLength=slot.size();
      
      // The check runs after the count is raised, so the insert that first pushes the ratio past
      // the limit triggers the doubling.
      resizeTableCheck();    
      
 
      return true;
   }
   
   //-----------------------------------------------
   // PRE: client must supply an item to be searched for.
   // POST: The function returns the item if it is located
   //       in the table, or null if it cannot be found.
   // Parms:  T that is Hashable, who's identity is used
   //      for the search
   // ALGORITHM/NOTES:
   //  It is a complete clone of the Hash procedure, with
   // the call of list.find instead of the add.
   //-----------------------------------------------
   public T find(T elem){
      int i;
      LinkedList<T> slot;
      
      if (elem==null)  
         return null;
      // get its slot
      i=elem.Hash()%table.size();
      slot = table.get(i);
      // The stored element is returned rather than the probe, so callers reach the entry held in
      // the table, such as its location list.
      i = slot.indexOf(elem);
      if (i>=0)
      {
    	  return slot.get(i);
      }

      return null;
   }
   
   //-----------------------------------------------
   // PRE: client may supply an item to be deleted from
   //   the data structure.
   // POST: The item is deleted if it exists
   // Parms:  T that is Hashable, who's identity is used
   //      for the search
   // ALGORITHM/NOTES:
   //  It is a complete clone of the Hash procedure, with
   // the call of list.remove instead of the add.
   //-----------------------------------------------
   public T remove(T elem){
      int i;
      LinkedList<T> slot;
      
      if (elem==null)  
         return null;
      // get its slot
      i=elem.Hash()%table.size();
      slot = table.get(i);
      i = slot.indexOf(elem);
      // numElements is lowered; maxSlotLength stays the longest chain seen.
      if (i>=0) {
    	  numElements--;
    	  return slot.remove(i);
      }
          
      return null; 
   }

   //-----------------------------------------------
   // PRE:  user wishes to displays the DS
   // POST: prints the data structure
   //-----------------------------------------------
   public void display(FileWriter fs,int totalPts) throws IOException{
      int i,n=0;
      int pts;
      int basePoints=0,extraPts=0;

      // Once profMode is set it stays set for later calls, even ones with totalPts of zero.
      if (totalPts>0)   // In profMode or not?
         profMode=true;
      
      n= countNonEmptySlots();

      // Work out the points to assign to each slot
      // the general algorithm is known points in first half,
      // then points/numNonEmpty slot + leftovers
      pts=5;
      // The four header lines take 5 points each, so 20 comes off the total before the rest is
      // shared among non-empty slots.
      totalPts=totalPts-4*pts;
      // With no non-empty slots there is nothing to share; e.g. 100 points over 7 slots
      // gives 80/7 = 11 each with 3 left over.
      pts=(n>0) ? totalPts/n : 0;
      basePoints=pts;
      extraPts=totalPts-n*pts;  // leftovers here are spread early on.

      // Dump the header, with appropriate points per
         writePoints(fs,5);
         fs.write("Number of elements: "+numElements+"\n");
         writePoints(fs,5);
         fs.write("Number of slots: "+table.size()+"\n");
         writePoints(fs,5);
         fs.write("Maximum elements in a slot: "+maxSlotLength+"\n");
         writePoints(fs,5);
         fs.write("Load limit: "+loadLimit+"\n");
         pts=0;

      writePoints(fs,pts);
      fs.write("\n");
         writePoints(fs,pts);
         fs.write("Slot    Contents\n");
      // display using the appropriate format (decimal slot #,
      for (i=0;i<table.size();i++){
         LinkedList<T> slot=table.get(i);
         if (slot!=null && slot.isEmpty()==false){
            // Work out number of points slot is worth
            if (extraPts>10){
               pts=basePoints+10;
               extraPts=extraPts-10;
            }
            else {
               pts=basePoints+extraPts;
               extraPts=0;
            }
               
            writePoints(fs,pts);
            fs.write(String.format("%5d:  %s\n",i,slot.toString()));
         }
      }
   }
   
   //------------------------------------------------
   // PRE:   User wishes to write points out to the file
   // POST:  formatted points written out if in prof mode
   // PARMS: file pointer and the number of points
   //-----------------------------------------------
   private void writePoints(FileWriter fs,int pts)throws IOException{
      if (profMode)
         fs.write(String.format("[%2d]  ",pts));
   }
   
   //-----------------------------------------------
   // PRE:  function is called to know how many slots
   //  we have and how many have object, but don't
   //  want to run through the table twice.
   //----------------------------------------------
   public int countNonEmptySlots(){
      int i,n=0;
      
      // count to see how many slots have entries (used to
      // determine number of points each slot is worth
      for (i=0;i<table.size();i++){
         LinkedList<T> slot=table.get(i);
         if (slot!=null && slot.isEmpty()==false){
            n=n+1;
         }
      }
      return n;
   }
   
   //-----------------------------------------------
   // PRE: we want to know if the table needs to be expanded
   // POST: if the load limit is exceeded, the table is rehashed
   //       into a larger one
   //-----------------------------------------------
   private void resizeTableCheck(){
         // table has to be resized!
      if ( ( (double) (numElements) / table.size()) > loadLimit){
         // Doubling from 256 with a 0.7 limit means the 180th element moves everything into 512
         // slots.
         rehashTable();
      }
   }
   
   //-----------------------------------------------
   // PRE: This function is called when we know we need to
   //  rehash the table.
   // POST: the table has been rehashed, larger
   // ALGORITHM/NOTES:
   //   easier to reuse this class.
   //-----------------------------------------------
   private void rehashTable(){
      Integer size;
      int i;

      size = table.size();
      // The new table keeps the same load limit, so growth follows the same rule after each
      // rehash.
      hashTable temp = new hashTable(2 * (size), loadLimit);

      // since holding embeded objects, we rehash the hash table using the items
      //  in the old table.
      for (i = 0; i < size; i++) {
         LinkedList<T> slot=table.get(i);
         while (!slot.isEmpty()){
            // Elements are re-inserted one by one because their slot depends on the table size,
            // which has changed.
            temp.insert(slot.remove());
         }
      }
      // maxSlotLength and numElements are taken from the new table since the rehash rebuilds both
      // from scratch.
      table=temp.table;
      this.maxSlotLength=temp.maxSlotLength;
      this.numElements=temp.numElements;
   }
   
}
