/*
 * Runs J3Generator end to end, once against the sample GIS file and again against small databases
 * built from it. Each run then checks the script the generator writes and the log produced by
 * running that script. Every run passes three paths: the database, the script to write and the
 * log. The expected what_is output is rebuilt here from the database's own lines and their
 * offsets. runOn reuses the same three file names, so a second call within one test overwrites the
 * first call's files.
 */
import cs3114.J3.Types.Latitude;
import cs3114.J3.Types.Longitude;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class J3GeneratorTest {

    private static final String DB = "data/sample_db.txt";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesAndRunsTheScript() throws Exception {
        File script = new File(tmp.getRoot(), "script.txt");
        File log = new File(tmp.getRoot(), "log.txt");
        J3Generator.main(new String[] { DB, script.getPath(), log.getPath() });

        // The expected what_is lines, built from the sample file itself: name -> record lines.
        Map<String, List<String>> expected = new LinkedHashMap<>();
        List<String> db = Files.readAllLines(new File(DB).toPath(), StandardCharsets.UTF_8);
        // Offsets count from the start of the file, so the header line and its newline come first.
        // Each line is taken to end in exactly one newline character, and a record's offset is
        // where its line begins. For example, a 100-character header puts the first record at 101.
        long offset = db.get(0).length() + 1;
        for (String line : db.subList(1, db.size())) {
            // Fields are pipe-separated. Field 1 is the name used as the key, and fields 8 and 7
            // supply the longitude and latitude, printed longitude first.
            String[] f = line.split("\\|");
            // Records sharing a name collect under one key in file order, which is the order the
            // log is expected to list them.
            expected.computeIfAbsent(f[1], k -> new ArrayList<>()).add(String.format("[80]  %8d:  %s  (%s, %s)",
                    offset, f[2], new Longitude(f[8]).toString2(), new Latitude(f[7]).toString2()));
            offset += line.length() + 1;
        }

        List<String> commands = new ArrayList<>();
        for (String line : Files.readAllLines(script.toPath()))
            if (!line.isEmpty() && !line.startsWith(";"))
                commands.add(line);
        // The 33 commands are: index, debug, 28 drawn what_is lines, one more name with several
        // records, its xxx/zzz form that matches nothing, and quit.
        assertEquals(33, commands.size());
        assertEquals("index\t" + DB, commands.get(0));
        assertEquals("debug\thash", commands.get(1));
        String multi = commands.get(30).substring("what_is\t".length());
        assertTrue(expected.get(multi).size() > 1);
        assertEquals("what_is\txxx" + multi + "zzz", commands.get(31));
        assertEquals("quit\t", commands.get(32));

        List<String> out = Files.readAllLines(log.toPath());
        // The table holds one entry per distinct name, so its element count equals the number of
        // map keys.
        assertTrue(out.contains("[ 5]  Number of elements: " + expected.size()));
        assertTrue(out.contains("[80]  No record matches xxx" + multi + "zzz"));
        assertTrue(out.contains("[ 0]  Found quit command... ending processing..."));
        for (int i = 0; i < commands.size(); i++) {
            // The log echoes each command numbered from 1 and trimmed, so "quit\t" appears as
            // "quit"; indexOf takes the first such line.
            int at = out.indexOf("[ 0]  Cmd " + (i + 1) + " :  " + commands.get(i).trim());
            assertTrue(commands.get(i), at >= 0);
            // Commands 2 through 30 are what_is lines for real names. Their record lines must
            // follow the echo directly and in file order.
            if (i >= 2 && i < 31) {
                String name = commands.get(i).substring("what_is\t".length());
                assertTrue(name, expected.containsKey(name));
                assertEquals(expected.get(name), out.subList(at + 1, at + 1 + expected.get(name).size()));
            }
        }
    }

    /**
     * Writes the given lines as a database and runs the generator on it. It requires that the
     * script ran through to quit, then returns the names searched by what_is, in script order.
     */
    private List<String> runOn(List<String> db) throws Exception {
        File dbFile = new File(tmp.getRoot(), "db.txt");
        Files.write(dbFile.toPath(), db);
        File script = new File(tmp.getRoot(), "script.txt");
        File log = new File(tmp.getRoot(), "log.txt");
        J3Generator.main(new String[] { dbFile.getPath(), script.getPath(), log.getPath() });
        assertTrue(Files.readAllLines(log.toPath()).contains("[ 0]  Found quit command... ending processing..."));
        List<String> commands = new ArrayList<>();
        for (String line : Files.readAllLines(script.toPath()))
            if (line.startsWith("what_is"))
                commands.add(line.substring("what_is\t".length()));
        return commands;
    }

    /**
     * The timeout makes a run that keeps looking for more names fail instead of hanging.
     */
    @Test(timeout = 20000)
    public void smallDbFilesStillGetAScript() throws Exception {
        List<String> db = Files.readAllLines(new File(DB).toPath(), StandardCharsets.UTF_8);
        // Three names, so fewer non-empty slots than the 28 what_is lines; each is searched once.
        assertEquals(3, runOn(db.subList(0, 4)).size());

        // Each name only once: after the 28 drawn names comes an unused single-record name.
        Map<String, String> byName = new LinkedHashMap<>();
        for (String line : db)
            byName.putIfAbsent(line.split("\\|")[1], line);
        List<String> names = runOn(new ArrayList<>(byName.values()));
        // The 30 names are the 28 drawn names, the extra name, and its xxx/zzz form.
        assertEquals(30, names.size());
        assertFalse(names.subList(0, 28).contains(names.get(28)));
        assertTrue(byName.containsKey(names.get(28)));
        assertEquals("xxx" + names.get(28) + "zzz", names.get(29));
    }

    @Test
    public void reportsBadArguments() throws Exception {
        File log = new File(tmp.getRoot(), "log.txt");
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Console output is captured because both argument errors are reported on standard output,
        // not in the log.
        System.setOut(new PrintStream(console, true));
        try {
            J3Generator.main(new String[] { DB, "script.txt" });
            J3Generator.main(new String[] { "no_such_db.txt", "script.txt", log.getPath() });
        } finally {
            // Restoring in finally keeps later tests printing to the real console even if main
            // throws.
            System.setOut(stdout);
        }
        String text = console.toString();
        assertTrue(text.contains("Invocations:  java J3Generator dbFileName scriptfilename logfilename"));
        assertTrue(text.contains("Error: could not find GIS data file no_such_db.txt"));
        // With the database missing, no log file is created.
        assertFalse(log.exists());
    }
}
