/*
 * Checks that GISRecord splits a pipe-delimited line into fields, turns DMS coordinates into text,
 * and throws DataFormatException on short lines or blank required fields.
 */
package cs3114.J3.Types;

import java.util.zip.DataFormatException;

import org.junit.Test;

import static org.junit.Assert.*;

public class GISRecordTest {

   /**
    * Field 7 holds DMS latitude, field 8 DMS longitude and field 16 feet of elevation; 381530N
    * reads as 38d 15m 30s North.
    */
   private static final String LINE =
         "1|Alder Creek|Stream|VA|51|Ashford|011|381530N|0802345W|38.2583|-80.3958|||||100|328|Ashford|01/01/1979|";

   @Test
   public void readsAFullLine() throws Exception {
      GISRecord record = new GISRecord(LINE);
      assertEquals("Alder Creek", record.FeatureName());
      assertEquals("Stream", record.FeatureClass());
      assertEquals("38d 15m 30s North", record.PrimaryLatitude());
      assertEquals("80d 23m 45s West", record.PrimaryLongitude());
      assertEquals("328", record.ElevationInFt());
   }

   @Test
   public void refusesShortLinesAndMissingRequiredFields() {
      // The first line stops before the date field; the others blank the id, the name, the
      // latitude or the longitude.
      String[] bad = { "1|Alder Creek|Stream|VA|51|Ashford|011|381530N|0802345W|38.2583|-80.3958|||||100|328|Ashford",
            LINE.replace("1|Alder", "|Alder"), LINE.replace("Alder Creek", ""),
            LINE.replace("381530N", ""), LINE.replace("0802345W", "") };
      for (String line : bad) {
         try {
            new GISRecord(line);
            fail(line);
         } catch (DataFormatException expected) {
         }
      }
   }

   @Test
   public void nonNumericDmsGivesNull() throws Exception {
      // A non-numeric DMS field yields null rather than an exception.
      assertNull(new GISRecord(LINE.replace("381530N", "UNKNOWN")).PrimaryLatitude());
      assertNull(new GISRecord(LINE.replace("0802345W", "UNKNOWN")).PrimaryLongitude());
   }
}
