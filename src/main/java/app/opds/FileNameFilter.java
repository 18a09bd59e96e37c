/*
 * FileFilter that accepts regular files whose h2.j_2.Y value equals expectedName. Both branches of
 * the mode switch run the same test, so mode does not change the result.
 */
package app.opds;

import com.garsavia.launcher.reader.ReaderActivity;

import java.io.File;
import java.io.FileFilter;

public final class FileNameFilter implements FileFilter {
    public final int mode;
    public final String expectedName;

    public FileNameFilter(int mode, String str) {
        this.mode = mode;
        this.expectedName = str;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        boolean z = false;
        String expectedName = this.expectedName;
        switch (this.mode) {
            case 0:
                // isFile is checked first, so a directory never matches, whatever its name.
                if (file.isFile() && h2.j_2.Y(file).equals(expectedName)) {
                    z = true;
                }
                return z;
            default:
                int[] orientationValues = ReaderActivity.orientationValues;
                if (file.isFile() && h2.j_2.Y(file).equals(expectedName)) {
                    z = true;
                }
                return z;
        }
    }
}
