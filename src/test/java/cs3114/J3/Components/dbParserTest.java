/*
 * Checks that dbParser skips the header line, reads records in sequence while tracking the byte
 * offset of the next one, and can fetch a record at a given offset.
 */
package cs3114.J3.Components;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class dbParserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsRecordsInOrderAndByOffset() throws Exception {
        File file = tmp.newFile();
        // "HEADER\n" is 7 bytes, so the first record starts at 7 and the second at 7 + 6 = 13.
        Files.write(file.toPath(), "HEADER\nfirst\nsecond  \n".getBytes());
        dbParser<String> parser = new dbParser<String>(new RandomAccessFile(file, "r"));

        assertEquals(7, parser.getCurrentOffset());
        assertEquals("first", parser.fetchNext());
        assertEquals(13, parser.getCurrentOffset());
        assertEquals("second  ", parser.fetchNext());
        assertNull(parser.fetchNext());

        // fetchNext kept the trailing spaces, but fetch by offset returns "second" trimmed.
        assertEquals("second", parser.fetch(13));
        assertEquals("first", parser.fetch(7));
        // An offset equal to the file length holds no record and gives null.
        assertNull(parser.fetch(file.length()));
    }

    @Test
    public void alignedOnlyAtLineStarts() throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), "HEADER\nfirst\n".getBytes());
        dbParser<String> parser = new dbParser<String>(new RandomAccessFile(file, "r"));

        // Offset 0 and 7 begin lines; 9 falls inside "first" and the file end begins no line.
        assertFalse(parser.isUnaligned(0));
        assertFalse(parser.isUnaligned(7));
        assertTrue(parser.isUnaligned(9));
        assertTrue(parser.isUnaligned(file.length()));
    }
}
