/*
 * FileFilter whose mode picks the test. Mode 0 accepts directories whose names fail the s2.q_2.L
 * check against ".", mode 1 defers to ReaderUtils.isFontFile, mode 2 accepts every directory, and
 * mode 3 or any other value applies the s2.q_2.G check against ".idx" with the flag false.
 */
package app.opds;

import app.reader.ReaderUtils;

import java.io.File;

// File filters selected by mode.
public final class FileListFilter implements java.io.FileFilter {
    public final int mode;

    public FileListFilter(int i) {
        this.mode = i;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        boolean z = false;
        switch (this.mode) {
            case 0:
                if (file.isDirectory()) {
                    String name = file.getName();
                    k2.h_2.d(name, "getName(...)");
                    if (!s2.q_2.L(name, ".", false)) {
                        z = true;
                    }
                }
                return z;
            case 1:
                return ReaderUtils.isFontFile(file);
            case 2:
                return file.isDirectory();
            case 3:
                String name2 = file.getName();
                k2.h_2.d(name2, "getName(...)");
                return s2.q_2.G(name2, ".idx", false);
            // Any mode outside 0 to 3 behaves exactly like mode 3.
            default:
                String name3 = file.getName();
                k2.h_2.d(name3, "getName(...)");
                z = s2.q_2.G(name3, ".idx", false);
                return z;
        }
    }
}
