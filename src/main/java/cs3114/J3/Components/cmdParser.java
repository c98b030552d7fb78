/*
 * Reads the command script line by line and turns each real line into a Command made of a name and
 * its parameter text. Empty lines and lines starting with the comment character are skipped, and
 * null means end of file or a read error.
 */
package cs3114.J3.Components;

import cs3114.J3.Types.Command;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Scanner;

//-------------------------------------------------------------------------
/**
 * This class is used to fetch command/parameter
 * combinations from the command file. The
 * commands and parameters are stored in objects
 * of type Command.
 *
 */
public class cmdParser {
    
    //~ Fields ................................................................

    private RandomAccessFile    raf;
    private char                commentFlag;
    
    //~ Constructor ...........................................................

    public cmdParser(RandomAccessFile raf, char commentFlag) {
        this.raf = raf;
        this.commentFlag = commentFlag;
    }
    
    //~ Methods ...............................................................

    public Command nextCommand() {
        String line = null;
        Scanner scan = null;
        String cmd = null;
        String params = null;

        try {
            line = raf.readLine();
            // Whitespace-only lines are not blank here, so they are parsed as commands.
            while (line != null && (isComment(line) || isBlank(line))) { line = raf.readLine(); }
            if (line == null || line.length() == 0) return null;

            scan = new Scanner(line);
            scan.useDelimiter("\t");
            // With tab as the delimiter, this is the text before the first tab, or the whole line
            // if it has none.
            cmd = scan.next();
            if (cmd.compareTo("quit") == 0) {
                scan.close();
                return new Command(cmd, null);
            }
            
            // The scanner keeps its position, so the next token is the rest of the line, leading
            // tab included, and trim removes the tab. A command other than quit needs text after
            // its name, or next throws NoSuchElementException.
            scan.useDelimiter("\n");
            params = scan.next().trim();
            scan.close();
            return new Command(cmd, params);
        } catch (IOException ex) {
            System.out.println("Error:  IOException reading command.");
            return null;
        }
        
    }

    /**
     * Test for a comment command
     */
    private boolean isComment(String line) {
        return line.length() > 0 && line.charAt(0) == commentFlag;
    }

    /**
     * Test for a blank line
     */
    private boolean isBlank(String line) {
        return (line.length() == 0);
    }
}
