package app.opds;

import kotlin.coroutines.Continuation;
import app.catalog.OpdsServer;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class CoverDownloadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create; it is read back at the start of invokeSuspend.
     */
    public Object result;
    public final ServerStore service;
    public final OpdsServer source;
    public final String coverUrl;

    public CoverDownloadJob(ServerStore serverStore, OpdsServer opdsServer, String str, Continuation continuation) {
        super(2, continuation);
        this.service = serverStore;
        this.source = opdsServer;
        this.coverUrl = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OpdsServer opdsServer = this.source;
        String str = this.coverUrl;
        CoverDownloadJob coverDownloadJob = new CoverDownloadJob(this.service, opdsServer, str, continuation);
        coverDownloadJob.result = obj;
        return coverDownloadJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoverDownloadJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineScope scope = (CoroutineScope) this.result;
            ServerStore serverStore = this.service;
            HttpURLConnection connection = serverStore.serverFiles.fetch(this.source, this.coverUrl, "image/*");
            try {
                // Each call gets a unique file name in the cache, and the returned file is left
                // for the caller to use and delete.
                File file = File.createTempFile("opds-cover-", ".image", serverStore.context.getCacheDir());
                try {
                    InputStream inputStream = connection.getInputStream();
                    try {
                        FileOutputStream outputStream = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[8192];
                            int total = 0;
                            while (true) {
                                u2.x_2.g(scope.getCoroutineContext());
                                int read = inputStream.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                total += read;
                                // 4194304 is 4 × 1024 × 1024; an int is enough because the cap
                                // stops counting long before it could overflow.
                                if (total > 4194304) {
                                    throw new IllegalStateException("Cover exceeds the 4 MB limit");
                                }
                                outputStream.write(buffer, 0, read);
                            }
                        } catch (Throwable th) {
                            H2.g_2.A(outputStream, th);
                            throw th;
                        }
                        H2.g_2.A(outputStream, null);
                    } catch (Throwable th) {
                        H2.g_2.A(inputStream, th);
                        throw th;
                    }
                    H2.g_2.A(inputStream, null);
                } catch (Exception e) {
                    file.delete();
                    throw e;
                }
                return file;
            } finally {
                connection.disconnect();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
