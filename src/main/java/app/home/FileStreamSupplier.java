/*
 * Supplies a new FileInputStream on the captured file each time invoke runs. Every variant opens
 * the same file in the same way, and the caller owns the returned stream and must close it.
 */
package app.home;

import java.io.File;
import java.io.FileInputStream;

public final class FileStreamSupplier implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final File file;

    public FileStreamSupplier(File file, int i) {
        this.variant = i;
        this.file = file;
    }

    public final Object invoke() {
        try {
            switch (this.variant) {
                case 0:
                    return new FileInputStream(this.file);
                case 1:
                    return new FileInputStream(this.file);
                default:
                    return new FileInputStream(this.file);
            }
        } catch (Throwable throwable) {
            // Failures such as FileNotFoundException leave invoke unchecked, and this throw is
            // never reached because sneakyThrow throws first.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
