package cs3114.J3.Types;

//-------------------------------------------------------
// Used by the latitude class.
// 
//-------------------------------------------------------
public enum LatitudeHemi{
   /**
    * Latitude treats anything that is not NORTH as south when comparing and printing.
    */
   NORTH, SOUTH
}
