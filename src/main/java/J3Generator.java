import cs3114.J3.Components.CommandProcessor;
import cs3114.J3.Components.cmdParser;
import cs3114.J3.Components.dbParser;
import cs3114.J3.DS.hashTable;
import cs3114.J3.DS.nameEntry;
import cs3114.J3.Types.Command;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.LinkedList;
import java.util.Random;

/**
 * Builds a random what_is test script from the features of the db file, then runs that script
 * against a fresh index and logs the results.
 */
public class J3Generator {

    static String dbName               = null;
    static RandomAccessFile dbFile     = null;
    static dbParser<String> dB         = null;
    static dbParser<String> stuDB      = null;
    static String logName              = null;
    static FileWriter logFile          = null;
    static String scriptName           = null;
    static RandomAccessFile cmdFile    = null;
    static cmdParser commands          = null;
    static hashTable<nameEntry> fNameIndex = null;
    static hashTable<nameEntry> stuNameIndex = null;
    static int tableSize               = 128;
    static boolean profMode = true;

    public static void main(String[] args) throws IOException {
        Command command = null;
        boolean finished = false;
        int seqNum;

        // Handle command-line parameters
        if (!handleParameters(args))
            return;

        // Open the db file and create a delimited text file parser;
        // build a feature name index:
        dB = new dbParser<String>(dbFile);
        // This index is only used to pick names for the script; the script's own index command
        // builds the one that lookups use.
        fNameIndex = CommandProcessor.doIndex(dB, null);

        FileWriter fileWriter;
        try {
            File file = new File(scriptName);
            // Any existing script file is replaced, never appended to.
            if (file.exists())
                file.delete();
            file.createNewFile();
            fileWriter = new FileWriter(file);

            if (fileWriter == null) {
                System.out.println("Failed to create script file " + scriptName + "\n");
                return;
            }
        } catch (IOException ex) {
            System.out.println("Error creating script file " + scriptName + "\n");
            return;
        }

        // Generate the command script from the feature name index:
        writeScript(fileWriter, fNameIndex);

        // Reads back the script just written, so writeScript must have closed its writer before
        // this point.
        cmdFile = openCmdFile();
        if (cmdFile == null)
            return;

        // Create a command parser and open the log file;
        // note that we have already verified that the GIS data
        // file has been opened:
        commands = new cmdParser(cmdFile, ';');
        // Replaces the log writer opened in handleParameters, which is closed first.
        logFile.close();
        logFile = openLogFile();
        if (logFile == null) {
            return;
        }
        writeLogHeader();

        // Fetch and process command-script commands:
        seqNum = 0;
        command = commands.nextCommand();
        // The script must start with index, because the what_is and debug cases read stuNameIndex,
        // which only index sets.
        if (command.command().compareTo("index") != 0) {
            System.out.println("The first command in " + scriptName + " is not index!");
            System.out.println("Please correct the command file and retry...");
            return;
        }
        // Stops on quit or when the parser runs out of commands; commands with no matching case
        // are logged but otherwise skipped.
        while (!finished && command != null) {
            seqNum++; // Assign a sequence number to each command
            logFile.write("[ 0]  Cmd " + seqNum + " :  " + command.toString() + "\n");
            switch (command.command()) {
            // Process an index command:
            case "index":
                dbName = command.params();
                RandomAccessFile dbRaf = openDBFile();
                if (dbRaf == null) {
                    System.out.println("Error:  could not open db file " + dbName);
                    return;
                }
                // Create a GISRecord parser:
                stuDB = new dbParser(dbRaf);

                stuNameIndex = CommandProcessor.doIndex(stuDB, null);
                break;

            // Process a what_is command:
            case "what_is":
                // Lookup offsets come from stuNameIndex but records are read through dB, so the
                // two must be built from the same db file for the offsets to land on records.
                CommandProcessor.doWhatIs(dB,stuNameIndex,command.params(),logFile,80);

                break;

            // Display the hash table contents:
            case "debug":
                // Only "debug hash" produces output; other debug parameters are ignored.
                if (command.params().compareTo("hash") == 0) {
                    stuNameIndex.display(logFile, 1000);
                }
                break;

            // Quit command - ends processing
            case "quit":
                logFile.write("[ 0]  Found quit command... ending processing...\n");
                finished = true;
                break;
            }

            logFile.write("[ 0]  -----------------------------------------------------\n");

            // Read the next command from the commands file:
            command = commands.nextCommand();
        }

        // Close the log file and quit:
        logFile.close();
    }

    /**
     * Write out the header for the log
     * @throws IOException
     */
    private static void writeLogHeader() throws IOException {
        logFile.write("[ 0]  Processing script file: " + scriptName + "\n");
        logFile.write("[ 0]\n");
    }

    /**
     * Print out an invocation description if there
     * is a command-line error
     */
    private static void printInvocation() {
        System.out.println("Invocations:  java J3Generator dbFileName scriptfilename logfilename");
    }

    /**
     * Process command-line parameters; open GIS data file and log file
     *
     * @param args
     *            Command-line parameters
     * @return true if the command-line parameters are okay, false otherwise
     */
    private static boolean handleParameters(String args[]) {
        // Exactly three arguments are expected, in the order db file, script file, log file.
        if (args.length != 3) {
            printInvocation();
            return false;
        }

        dbName = args[0];
        // The db file is opened before the log file, so a missing db file ends the run without
        // creating or clearing the log.
        dbFile = openDBFile();
        if (dbFile == null) {
            return false;
        }

        scriptName = args[1];
        logName = args[2];

        logFile = openLogFile();
        if (logFile == null) {
            return false;
        }

        return true;
    }

    /**
     * Open the command file given the script file name
     *
     * @return A pointer to a RandomAccessFile if successful; null otherwise
     */
    private static RandomAccessFile openCmdFile() {
        File file = null;

        cmdFile = null;

        file = new File(scriptName);
        if (!file.exists()) {
            System.out.println("Error: could not find script file " + scriptName);
            return null;
        }

        try {
            cmdFile = new RandomAccessFile(scriptName, "r");
        } catch (IOException ex) {
            System.out.println("Could not open " + scriptName + "\n");
            return null;
        }

        return cmdFile;
    }

    /**
     * Open the GIS data file whose name is contained in the global string
     * "dbName"
     *
     * @return A random access file pointer to the opened file if successful;
     *         null otherwise
     */
    private static RandomAccessFile openDBFile() {
        File file = null;

        file = new File(dbName);
        if (!file.exists()) {
            System.out.println("Error: could not find GIS data file " + dbName);
            return null;
        }

        try {
            RandomAccessFile raf = new RandomAccessFile(dbName, "r");
            return raf;
        } catch (IOException ex) {
            System.out.println("Could not open " + dbName + "\n");
        }

        return null;
    }

    /**
     * Open the log file using the name contained in the logName global string
     *
     * @return A FileWriter stream for log output if successful; null otherwise
     */
    private static FileWriter openLogFile() {
        FileWriter logFile = null;
        File file = null;

        file = new File(logName);
        // An existing log is deleted first, so every run starts with an empty log.
        if (file.exists()) {
            file.delete();
        }

        try {
            logFile = new FileWriter(logName);
        } catch (IOException ex) {
            System.out.println("Could not create " + logName + "\n");
            return null;
        }

        return logFile;
    }

    /**
     * Write a command script that indexes the db file, dumps the hash table
     * and searches for randomly chosen feature names, then close the writer.
     */
    private static int writeScript(FileWriter outFile, hashTable<nameEntry> fNameIndex) throws IOException {
        // Marks table slots already used so that no two what_is lines come from the same bucket.
        boolean[] visitedSet = new boolean[fNameIndex.table.size()];
        for (int i = 0; i < visitedSet.length; i++) {
            visitedSet[i] = false;
        }

        outFile.write("; " + scriptName + "\n");
        outFile.write("; Test of hash table building and feature name searches.\n");
        outFile.write("\n");

        outFile.write("; Index a DB file:\n");
        outFile.write("index\t" + dbName + "\n");
        outFile.write("\n");

        outFile.write("; Check the name index:\n");
        outFile.write("debug\thash\n");
        outFile.write("\n");

        Random rng = new Random(System.currentTimeMillis());

        int seqNum = 10;

        outFile.write("; Try a few feature name searches:\n");
        // At most 28 lines, and no more than there are non-empty slots, so the probe below always
        // finds a free one.
        int nonEmpty = fNameIndex.countNonEmptySlots();
        for (int i = 1; i <= 28 && i <= nonEmpty; i++) {
            int j = rng.nextInt(fNameIndex.table.size());
            while (visitedSet[j] || fNameIndex.table.get(j).isEmpty())
                j = (j+1) % visitedSet.length;
            visitedSet[j] = true;
            LinkedList<nameEntry> list = fNameIndex.table.get(j);
            outFile.write("what_is\t" + list.get(rng.nextInt(list.size())).key() + "\n");
        }

        int i = rng.nextInt(fNameIndex.table.size());
        boolean found = false;
        nameEntry fEntry = null;
        int tries = 0;
        // Look for an unused name that occurs at more than one location; after one pass over the
        // table without one, the last unused name seen is taken, or none if every slot is used:
        while (!found && tries++ < visitedSet.length) {
            if (!visitedSet[i]) {
                LinkedList<nameEntry> list = fNameIndex.table.get(i);
                for (int j = 0; j < list.size(); j++) {
                    fEntry = list.get(j);
                    if (fEntry.locations().size() > 1) {
                        found = true;
                        visitedSet[i] = true;
                        break;
                    }
                }
            }
            i = (i+1) % visitedSet.length;
        }

        if (fEntry != null) {
            String name = fEntry.key();
            outFile.write("what_is\t" + name + "\n");

            // Wrapping a known name yields one that should not be in the index, which tests the
            // no-match output.
            name = "xxx" + name + "zzz";
            outFile.write("what_is\t" + name + "\n");
        }

        outFile.write("\n");
        outFile.write("; Exit\n");
        outFile.write("quit\t\n");
        outFile.close();

        // Always returns 10; the caller ignores the value.
        return seqNum;
    }
}
