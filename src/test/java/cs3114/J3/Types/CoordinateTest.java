/*
 * Checks that Latitude and Longitude parse degree-minute-second text, convert it to signed total
 * seconds, print it in both text forms, and order values by that signed number.
 */
package cs3114.J3.Types;

import org.junit.Test;

import static org.junit.Assert.*;

public class CoordinateTest {

   @Test
   public void dmsTextAndSecondsAgree() {
      Latitude lat = new Latitude("381530S");
      assertEquals("38d 15m 30s South", lat.toString2());
      // 38*3600 + 15*60 + 30 = 137730 seconds, negative for South.
      assertEquals(lat.toString2(), new Latitude(-137730).toString2());
      assertEquals("381530S", lat.toString());
      assertEquals(-137730L, lat.toLong());

      Longitude lon = new Longitude("0802345W");
      assertEquals("80d 23m 45s West", lon.toString2());
      // 80*3600 + 23*60 + 45 = 289425 seconds, negative for West.
      assertEquals(lon.toString2(), new Longitude(-289425).toString2());
      // toString drops the leading zero of the three-digit degree field.
      assertEquals("802345W", lon.toString());
      assertEquals(-289425L, lon.toLong());
   }

   @Test
   public void ordersAsSignedValues() {
      assertEquals(1, new Latitude("000001N").compareTo(new Latitude("890000S")));
      assertEquals(-1, new Latitude("890000S").compareTo(new Latitude("000001N")));
      assertEquals(1, new Longitude("0000001E").compareTo(new Longitude("1790000W")));
      assertEquals(-1, new Longitude("1790000W").compareTo(new Longitude("0000001E")));
      assertEquals(1, new Latitude("381531N").compareTo(new Latitude("381530N")));
      // 40S is -144000 and 10S is -36000, so the value farther south is smaller. compareTo returns
      // exactly 1 or -1.
      assertEquals(-1, new Latitude("400000S").compareTo(new Latitude("100000S")));
      assertEquals(-1, new Longitude("1200000W").compareTo(new Longitude("0800000W")));
   }
}
