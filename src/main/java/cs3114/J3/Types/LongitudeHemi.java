package cs3114.J3.Types;

//-------------------------------------------------------
// Used by the longitude class.
// 
//-------------------------------------------------------
public enum LongitudeHemi{
   /**
    * Longitude treats anything that is not EAST as west when printing.
    */
   EAST, WEST
}
