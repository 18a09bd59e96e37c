/*
 * Holds a file with an int index and a boolean flag, all set once in the constructor.
 */
package app.reader;

import java.io.File;

public final class FileRecord {
    public final File file;
    public final int index;
    public final boolean flag;

    public FileRecord(File file, int index, boolean flag) {
        this.file = file;
        this.index = index;
        this.flag = flag;
    }
}
