/*
 * Wraps an open RandomAccessFile over a GIS file whose first line is a header. Sequential and
 * offset reads share one file pointer, so a fetch moves where the next fetchNext and
 * getCurrentOffset start.
 */
package cs3114.J3.Components;

import java.io.IOException;
import java.io.RandomAccessFile;

//-------------------------------------------------------------------------
/**
 * Reads records, one per line, from a GIS database file, either
 * sequentially or from a given byte offset.
 *
 */
public class dbParser<T> {
    
    //~ Fields ................................................................
    
    private RandomAccessFile rf;
    
    //~ Methods ...............................................................
        
    public dbParser(RandomAccessFile rf) throws IOException {

        this.rf = rf;
        
        // Skipping the header makes the first getCurrentOffset the start of the first data line.
        rf.readLine(); // Skip the first line of the file
    }
    
    public long getCurrentOffset() throws IOException {
        return rf.getFilePointer();
    }

    @SuppressWarnings("unchecked")
    public T fetch(long offset) {
        try {
            if (offset >= rf.length())
                return null;
            rf.seek(offset);
            // Unlike fetchNext, this trims the line.
            return (T)rf.readLine().trim();
        } catch (IOException ex) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public T fetchNext() {
        try {
            if (rf.getFilePointer() >= rf.length())
                return null;
            return (T)rf.readLine();
        } catch (IOException ex) {
            return null;
        }
    }

    public boolean isUnaligned(long offset) {
        try {
            if (offset == 0)
                return false;

            if (offset < 0 || offset >= rf.length())
                return true;
            rf.seek(offset - 1);
            byte b = rf.readByte();
            // Aligned means the previous byte is a newline: offset 57 starts a line when byte 56
            // is 10. Offsets outside the file count as unaligned, and a read error counts as
            // aligned.
            return (b != 10);
        } catch (IOException ex) {
            return false;
        }

    }

    public long getFileLength() throws IOException {
        return rf.length();
    }
}
