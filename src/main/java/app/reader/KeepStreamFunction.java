package app.reader;

import java.io.File;
import java.io.InputStream;

import W1.o_2;
import j2.e_2;
import k2.f_2;
import k2.g_2;
import k2.h_2;
import k2.r_2;

/**
 * Binds a file and a shared size counter. Each call passes an entry path and its stream to
 * ReaderUtils.extractDictFile.
 */
public final class KeepStreamFunction extends f_2 implements e_2 {
    public final int variant;
    public final File file;
    public final r_2 sizeRef;

    public KeepStreamFunction(File file, r_2 sizeRef, int variant) {
        super(2, g_2.class, "keep", "install$keep(Ljava/io/File;Lkotlin/jvm/internal/Ref$LongRef;Ljava/lang/String;Ljava/io/InputStream;)V", 0);
        this.variant = variant;
        this.file = file;
        this.sizeRef = sizeRef;
    }

    @Override
    public final Object k(Object p1, Object p2) {
        // Both variant values do the same work and return o_2.a.
        switch (variant) {
            case 0: {
                String path = (String) p1;
                InputStream stream = (InputStream) p2;
                h_2.e(path, "p0");
                h_2.e(stream, "p1");
                ReaderUtils.extractDictFile(this.file, this.sizeRef, path, stream);
                return o_2.a;
            }
            default: {
                String path = (String) p1;
                InputStream stream = (InputStream) p2;
                h_2.e(path, "p0");
                h_2.e(stream, "p1");
                ReaderUtils.extractDictFile(this.file, this.sizeRef, path, stream);
                return o_2.a;
            }
        }
    }
}
