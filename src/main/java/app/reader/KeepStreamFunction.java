/*
 * Kotlin function object of arity two that forwards an entry path and an input stream to
 * ReaderUtils.extractDictionaryEntry, together with the file and Ref.LongRef fixed at
 * construction. The same LongRef object goes to every call, so whatever the callee records in it
 * is visible across calls.
 */
package app.reader;

import java.io.File;
import java.io.InputStream;

import app.opds.FileTransferServer;
import k2.h_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Ref;

/**
 * Binds a file and a shared size counter. Each call passes an entry path and its stream to
 * ReaderUtils.extractDictionaryEntry.
 */
public final class KeepStreamFunction extends FunctionReferenceImpl implements Function2 {
    public final int variant;
    public final File file;
    public final Ref.LongRef sizeRef;

    public KeepStreamFunction(File file, Ref.LongRef sizeRef, int variant) {
        // Supplies the reference metadata: arity 2, owner FileTransferServer, name "keep" and its
        // JVM signature, which Kotlin function references also use in equals and toString.
        super(2, FileTransferServer.class, "keep", "install$keep(Ljava/io/File;Lkotlin/jvm/internal/Ref$LongRef;Ljava/lang/String;Ljava/io/InputStream;)V", 0);
        this.variant = variant;
        this.file = file;
        this.sizeRef = sizeRef;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                // The casts throw ClassCastException if the untyped Function2 interface delivers
                // other types; Unit.INSTANCE is returned as Kotlin's empty result.
                String path = (String) p1;
                InputStream stream = (InputStream) p2;
                h_2.e(path, "p0");
                h_2.e(stream, "p1");
                ReaderUtils.extractDictionaryEntry(this.file, this.sizeRef, path, stream);
                return Unit.INSTANCE;
            }
            default: {
                String path = (String) p1;
                InputStream stream = (InputStream) p2;
                h_2.e(path, "p0");
                h_2.e(stream, "p1");
                ReaderUtils.extractDictionaryEntry(this.file, this.sizeRef, path, stream);
                return Unit.INSTANCE;
            }
        }
    }
}
