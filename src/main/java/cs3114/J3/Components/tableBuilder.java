/*
 * Builds a feature-name index in a hash table of the given size. It reads GIS records from the
 * parser's current position until end of file or an empty line, and skips records that fail to
 * parse.
 */
package cs3114.J3.Components;

import cs3114.J3.DS.hashTable;
import cs3114.J3.DS.nameEntry;
import cs3114.J3.Types.GISRecord;

import java.io.IOException;
import java.util.zip.DataFormatException;

public class tableBuilder {

	
	public static hashTable<nameEntry> logRecords(dbParser<String> parser, int size) throws IOException {
		
		hashTable<nameEntry> records = new hashTable<nameEntry>(size,1.0);
		
		// The offset is read before each fetch, so each stored location is its record's line
		// start.
		long offset = parser.getCurrentOffset();
		String rec = parser.fetchNext();
		
		while(rec != null && !rec.isEmpty()) {
			
			GISRecord gr = null;
			try {
				gr = new GISRecord(rec);
			}
			catch (DataFormatException ex) {
                System.out.println("Error in record " + rec);
                offset = parser.getCurrentOffset();
                rec = parser.fetchNext();
                continue;
            }
			
			String key = gr.FeatureName();
			nameEntry ne = new nameEntry(key,offset);
			nameEntry ne2 = records.find(ne);
			// An existing entry for the name gets this offset appended instead of a second entry
			// being added.
			if(ne2 == null)
				records.insert(ne);
			
			else {
				ne2.addLocation(offset);
			}
			offset = parser.getCurrentOffset();
	        rec = parser.fetchNext();
			
		}
		
		return records;
	}
	
}
