package app.home2;

import java.io.File;

public final class FileDeleteJob extends c2.i_2 implements j2.e_2 {
    public Object scope;
    public final String path;

    public FileDeleteJob(String str, a2.d_2 continuation) {
        super(2, continuation);
        this.path = str;
    }

    @Override
    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        FileDeleteJob fileDeleteJob = new FileDeleteJob(this.path, continuation);
        fileDeleteJob.scope = obj;
        return fileDeleteJob;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((FileDeleteJob) f((a2.d_2) obj2, (kotlinx.coroutines.CoroutineScope) obj)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        String str = this.path;
        Object createFailure;
        // File.delete returns false when the file is missing or cannot be removed. A Throwable is
        // caught, so it never escapes this job.
        try {
            createFailure = Boolean.valueOf(new File(str).delete());
        } catch (Throwable th) {
            createFailure = a.a_2.C(th);
        }
        return new W1.k_2(createFailure);
    }
}
