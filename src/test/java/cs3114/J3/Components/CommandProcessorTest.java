/*
 * Checks that indexing maps each feature name to the byte offset of every record carrying it, and
 * that what_is logs one line per stored offset or a no-match line. Each test writes a temporary
 * pipe-delimited file, opens a fresh dbParser on it, builds a hashTable<nameEntry> index, then
 * checks the entries or the log text.
 */
package cs3114.J3.Components;

import cs3114.J3.DS.hashTable;
import cs3114.J3.DS.nameEntry;

import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class CommandProcessorTest {

    private static final String HEADER = "FEATURE_ID|FEATURE_NAME\n";
    /**
     * ALDER is written twice per file; its DMS fields 381530N and 0802345W appear in the expected
     * log as 38d 15m 30s North and 80d 23m 45s West.
     */
    private static final String ALDER = "1|Alder Creek|Stream|VA|51|Ashford|011|381530N|0802345W|||||||100|328|Ashford|01/01/1979|\n";
    /**
     * Only three fields, so BAD is expected to add no name, yet its bytes still push later offsets
     * forward.
     */
    private static final String BAD = "2|Broken|Stream\n";
    private static final String BIRCH = "3|Birch Knob|Summit|VA|51|Ashford|011|371000N|0791500W|||||||900|2953|Ashford|01/01/1979|\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private dbParser<String> parser(File file) throws Exception {
        return new dbParser<String>(new RandomAccessFile(file, "r"));
    }

    @Test
    public void indexesEveryOffsetOfEachName() throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), (HEADER + ALDER + BAD + BIRCH + ALDER).getBytes());
        // All text is ASCII, so string length equals byte count: HEADER is 24 bytes, so alder1 is
        // 24 and birch skips ALDER and BAD.
        long alder1 = HEADER.length(), birch = alder1 + ALDER.length() + BAD.length(), alder2 = birch + BIRCH.length();

        // The same expectations are checked against both index builders.
        for (hashTable<nameEntry> index : Arrays.asList(CommandProcessor.doIndex(parser(file), null),
                tableBuilder.logRecords(parser(file), 16))) {
            // numElements counts distinct names, not records: four data lines, one malformed and
            // Alder twice, give 2.
            assertEquals(Integer.valueOf(2), index.numElements);
            // The probe carries a null location and is matched by name; offsets are expected in
            // file order.
            assertEquals(Arrays.asList(alder1, alder2), index.find(new nameEntry("Alder Creek", null)).locations());
            assertEquals(Arrays.asList(birch), index.find(new nameEntry("Birch Knob", null)).locations());
        }
    }

    @Test
    public void whatIsLogsEachLocationOrNoMatch() throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), (HEADER + ALDER + BIRCH + ALDER).getBytes());
        dbParser<String> db = parser(file);
        // The parser is reused after indexing, so doWhatIs must reach records by offset.
        hashTable<nameEntry> index = CommandProcessor.doIndex(db, null);

        File log = tmp.newFile();
        FileWriter writer = new FileWriter(log);
        // The 80 passed in comes out as the "[80]" prefix on every log line.
        CommandProcessor.doWhatIs(db, index, "Alder Creek", writer, 80);
        CommandProcessor.doWhatIs(db, index, "Cedar Hollow", writer, 80);
        writer.close();

        // The second ALDER copy sits after HEADER, ALDER and BIRCH.
        long alder2 = HEADER.length() + ALDER.length() + BIRCH.length();
        assertEquals(Arrays.asList(
                String.format("[80]  %8d:  Stream  (80d 23m 45s West, 38d 15m 30s North)", HEADER.length()),
                String.format("[80]  %8d:  Stream  (80d 23m 45s West, 38d 15m 30s North)", alder2),
                "[80]  No record matches Cedar Hollow"), Files.readAllLines(log.toPath()));
    }
}
