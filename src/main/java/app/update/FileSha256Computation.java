/*
 * Coroutine body that computes the SHA-256 of a file and returns it as a hex string. f carries the
 * constructor's file into each fresh instance, and invoke runs that instance at once with Unit, so
 * hashing happens within the call.
 */
package app.update;

import kotlin.coroutines.Continuation;
import app.catalog.ui.ByteArrayFormatter;
import kotlin.io.CloseableKt;
import kotlin.ResultKt;
import app.tree.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public final class FileSha256Computation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public FileSha256Computation(File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Continuation f(Continuation continuation, Object value) {
        return new FileSha256Computation(this.file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FileSha256Computation) f((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            File file = this.file;
            Intrinsics.checkNotNullParameter(file, "file");
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                // Reads in 64 KiB chunks so large files are hashed without loading them whole;
                // read returns -1 at end of stream, and an empty file still yields the digest of
                // zero bytes.
                byte[] buffer = new byte[65536];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    // Only the bytes actually read are fed in, because the last chunk is usually
                    // shorter than the buffer.
                    messageDigest.update(buffer, 0, read);
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    // On a read failure the stream is closed with the original error kept as the
                    // primary one, and that error then propagates.
                    CloseableKt.closeFinally(fileInputStream, error);
                }
            }
            CloseableKt.closeFinally(fileInputStream, null);
            byte[] digest = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            // Each digest byte is rendered with %02x, so every byte takes two hex digits; for
            // example, 10 becomes 0a.
            return ByteArrayFormatter.formatBytes(digest, "", null, null, (kotlin.jvm.functions.Function1) b -> String.format("%02x", b), 30);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
