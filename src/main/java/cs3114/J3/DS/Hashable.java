package cs3114.J3.DS;

//-------------------------------------------------------
// FILE:
//   Hashable.java
// PURPOSE:
//   Hashable is the interface to implement to allow
// an object to be stored in the hashTable class.
//-------------------------------------------------------
public interface Hashable<T>{
   
   //----------------------------------------------------
   // PRE: For there to be a need to add a hashable object
   //      to a  hash table, then the object needs to have
   //      a hash values computed on some data field.
   //---------------------------------------------------
   int Hash();
}
