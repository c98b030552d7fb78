/*
 * Indexes GIS records by feature name and answers name lookups. doIndex reads records sequentially
 * through a dbParser and merges repeated names into one entry that holds every offset. doWhatIs
 * finds a name in that index, re-reads each offset with fetch and logs one line per location.
 */
package cs3114.J3.Components;

import cs3114.J3.DS.hashTable;
import cs3114.J3.DS.nameEntry;
import cs3114.J3.Types.GISRecord;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.DataFormatException;

public class CommandProcessor {

    /**
     * Shared by every call: once any doWhatIs call passes positive points it becomes true and
     * stays true, so later calls with zero points still get the prefix.
     */
    private static boolean profMode = false;

    public static hashTable<nameEntry> doIndex(dbParser<String> dBParser, Integer tableSize) throws IOException {

        hashTable<nameEntry> nameIndexTable = null;
        String fName = null;
        long offset = 0;
        String record = null;


        nameIndexTable = new hashTable(tableSize, 1.0);

        // Fetch the first record and its offset:
        offset = dBParser.getCurrentOffset();
        // The offset is taken before fetchNext, so it is where the record's line begins, which is
        // the value fetch later seeks to.
        record = dBParser.fetchNext();

        // Read all records in the GIS database file,
        // index each one:
        while (record != null && !record.isEmpty()) {
            GISRecord gr = null;
            try {
                gr = new GISRecord(record);
            } catch (DataFormatException ex) {
                System.out.println("Error in record " + record);
                offset = dBParser.getCurrentOffset();
                record = dBParser.fetchNext();
                // An unparseable record is reported and skipped, with the offset refreshed so the
                // next record keeps its own start.
                continue;
            }

            fName = gr.FeatureName();
            nameEntry fEntry = null;

            // Create an index entry for the record's feature name:
            nameEntry entry = new nameEntry(fName, offset);

            // Insert the entry into the hash table:
            fEntry = nameIndexTable.find(entry);
            if (fEntry == null) {
                nameIndexTable.insert(entry);
            } else { // Update the location information
                // A name seen before only gets this offset appended to its existing entry's
                // locations.
                fEntry.addLocation(offset);
            }

            // Fetch the next record to process:
            offset = dBParser.getCurrentOffset();
            record = dBParser.fetchNext();
        }

        return nameIndexTable;
    }

    public static void doWhatIs(dbParser<String> dbParser, hashTable<nameEntry> nameIndex, String params, FileWriter log,
            int callerPoints) {
                if (callerPoints > 0)
                profMode= true;

        try {
            String featureName = params;
            nameEntry entry = new nameEntry(featureName, null);
            nameEntry fEntry = null;

            fEntry = nameIndex.find(entry);

            if (fEntry == null) {
                writePoints(log, callerPoints);
                log.write("No record matches " + featureName + "\n");
                return;
            }

            ArrayList<Long> fLocations = fEntry.locations();
            for (int i = 0; i < fLocations.size(); i++) {
                long fLocation = fLocations.get(i);
                String rawRecString = dbParser.fetch(fLocation);
                GISRecord rawRecord = new GISRecord(rawRecString);
                // Offset 1234 prints as "    1234:  ", followed by the feature class and then the
                // longitude, latitude pair in parentheses.
                String result = String.format("%8d:  %s  (%s, %s)\n", fLocation, rawRecord.FeatureClass(),
                                                    rawRecord.PrimaryLongitude(), rawRecord.PrimaryLatitude());
                writePoints(log,callerPoints);
                log.write(result);
            }

        } catch (DataFormatException E) {
            // A record that fails to parse stops the loop, so the name's later locations are not
            // logged.
            System.out.println("Data format exception parsing GIS record!");
        } catch (IOException e) {
            System.out.println("Error:  IOException during doWhatIs().");
        }
    }

    private static void writePoints(FileWriter log, int callerPoints) throws IOException {
        if (profMode) {
            // Points 80 give "[80]  " and 7 gives "[ 7]  ".
            log.write(String.format("[%2d]  ", callerPoints));
        }
    }
}
