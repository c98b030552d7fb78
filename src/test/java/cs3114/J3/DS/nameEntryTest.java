/*
 * Checks that nameEntry hashes to a non-negative value and keeps each offset only once.
 */
package cs3114.J3.DS;

import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.*;

public class nameEntryTest {

   @Test
   public void hashIsNeverNegative() {
      // Unmasked, this key's hash overflows to a negative int.
      assertTrue(new nameEntry("Sassafras Ridge", 1L).Hash() >= 0);
   }

   @Test
   public void addLocationRefusesAHeldOffset() {
      nameEntry entry = new nameEntry("Alder Creek", 5L);
      // A duplicate offset is refused and not stored again, so the list stays 5, 7.
      assertFalse(entry.addLocation(5L));
      assertTrue(entry.addLocation(7L));
      assertEquals(Arrays.asList(5L, 7L), entry.locations());
   }
}
