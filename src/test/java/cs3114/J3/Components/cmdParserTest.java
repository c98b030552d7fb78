/*
 * Checks that cmdParser reads a script file into Command objects, one per call to nextCommand, and
 * returns null once the file is used up.
 */
package cs3114.J3.Components;

import cs3114.J3.Types.Command;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class cmdParserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsCommandsSkippingCommentsAndBlankLines() throws Exception {
        File file = tmp.newFile();
        // Lines starting with ';' and blank lines are skipped; a tab splits command from params,
        // outer spaces are trimmed and an inner tab is kept.
        Files.write(file.toPath(), ("; a comment\n\nindex\tdb.txt\n;\n\nwhat_is\t  Alder\tCreek  \nquit\t\n").getBytes());
        cmdParser parser = new cmdParser(new RandomAccessFile(file, "r"), ';');

        Command c = parser.nextCommand();
        assertEquals("index", c.command());
        assertEquals("db.txt", c.params());
        c = parser.nextCommand();
        assertEquals("what_is", c.command());
        assertEquals("Alder\tCreek", c.params());
        c = parser.nextCommand();
        assertEquals("quit", c.command());
        // A trailing tab with nothing after it gives null params, not an empty string.
        assertNull(c.params());
        assertNull(parser.nextCommand());
    }
}
