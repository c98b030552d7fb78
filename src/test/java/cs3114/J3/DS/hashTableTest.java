/*
 * Tests the generic hashTable with nameEntry elements, reading its fields directly from within the
 * same package. The checks cover insert refusing a key already present, and find and remove
 * matching by key alone. They also cover doubling the slot count once the load limit is passed.
 * Finally they check the layout of display, which spreads a given total of points across the lines
 * it writes.
 */
package cs3114.J3.DS;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class hashTableTest {

   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   /**
    * Sends display output to a fresh temporary file and reads it back as lines; closing the writer
    * first flushes it.
    */
   private List<String> display(hashTable<nameEntry> table, int totalPts) throws Exception {
      File file = tmp.newFile();
      FileWriter fw = new FileWriter(file);
      table.display(fw, totalPts);
      fw.close();
      return Files.readAllLines(file.toPath());
   }

   @Test
   public void refusesDuplicateKeysAndFindsStoredEntry() {
      // The constructor accepts null for both the slot count and the load limit.
      hashTable<nameEntry> table = new hashTable<nameEntry>(null, null);
      nameEntry stored = new nameEntry("Alder Creek", 10L);
      assertTrue(table.insert(stored));
      // The rejected entry's location 20 is not merged into the stored entry, as the later check
      // finding only 10 shows.
      assertFalse(table.insert(new nameEntry("Alder Creek", 20L)));
      // A probe entry with a null location matches on the name alone.
      nameEntry found = table.find(new nameEntry("Alder Creek", null));
      assertSame(stored, found);
      assertEquals(Arrays.asList(10L), found.locations());
      assertNull(table.find(new nameEntry("Birch Knob", null)));
   }

   @Test
   public void doublesPastTheLoadLimit() {
      hashTable<nameEntry> table = new hashTable<nameEntry>(4, 1.0);
      for (long i = 0; i < 10; i++)
         table.insert(new nameEntry("name" + i, i));
      // 5 elements over 4 slots and 9 over 8 pass the limit, so 4 -> 8 -> 16.
      assertEquals(16, table.table.size());
      // numElements counts every inserted entry, not the number of slots in use.
      assertEquals(Integer.valueOf(10), table.numElements);
      // Each entry is still found with its own location after both rehashes.
      for (long i = 0; i < 10; i++)
         assertEquals(Arrays.asList(i), table.find(new nameEntry("name" + i, null)).locations());
   }

   @Test
   public void displaySplitsPointsOverNonEmptySlots() throws Exception {
      hashTable<nameEntry> table = new hashTable<nameEntry>(256, 1.0);
      // One-letter keys a..t hash to slots 65..84, one each.
      for (char c = 'a'; c <= 't'; c++)
         table.insert(new nameEntry("" + c, 1L));
      List<String> expected = new ArrayList<String>(Arrays.asList("[ 5]  Number of elements: 20",
            "[ 5]  Number of slots: 256", "[ 5]  Maximum elements in a slot: 1", "[ 5]  Load limit: 1.0",
            "[ 0]  ", "[ 0]  Slot    Contents"));
      // 99 - 20 = 79 over 20 slots: 3 each and 19 left over, given 10 then 9 to the first slots.
      for (char c = 'a'; c <= 't'; c++) {
         int pts = c == 'a' ? 13 : c == 'b' ? 12 : 3;
         // Points are padded to two characters and slot numbers to five, followed by the slot's
         // contents.
         expected.add(String.format("[%2d]  %5d:  [[%c, [1]]]", pts, 65 + c - 'a', c));
      }
      // Only occupied slots are listed, in slot order, after the six header lines.
      assertEquals(expected, display(table, 99));
      // An empty table shows only the header lines.
      assertEquals(Arrays.asList("[ 5]  Number of elements: 0", "[ 5]  Number of slots: 256",
            "[ 5]  Maximum elements in a slot: 0", "[ 5]  Load limit: 1.0", "[ 0]  ", "[ 0]  Slot    Contents"),
            display(new hashTable<nameEntry>(256, 1.0), 99));
   }

   @Test
   public void removeTakesOutAndCounts() throws Exception {
      hashTable<nameEntry> table = new hashTable<nameEntry>(null, null);
      for (String name : new String[] { "Alder Creek", "Birch Knob", "Cedar Hollow" })
         table.insert(new nameEntry(name, 1L));
      assertEquals("Birch Knob", table.remove(new nameEntry("Birch Knob", null)).key());
      assertNull(table.find(new nameEntry("Birch Knob", null)));
      // Removing a key that is no longer present returns null.
      assertNull(table.remove(new nameEntry("Birch Knob", null)));
      // With zero total points the line has no bracketed prefix, and the count has dropped from 3
      // to 2.
      assertEquals("Number of elements: 2", display(table, 0).get(0));
   }
}
