/*
 * Deletes the file at a given path as a job body. invoke builds a copy bound to the continuation
 * and scope, then r tries File.delete and wraps the outcome in W1.k_2 as the result.
 */
package app.home2;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class FileDeleteJob extends c2.i_2 implements Function2 {
    public Object scope;
    public final String path;

    public FileDeleteJob(String str, Continuation continuation) {
        super(2, continuation);
        this.path = str;
    }

    @Override
    public final Continuation f(Continuation continuation, Object obj) {
        FileDeleteJob fileDeleteJob = new FileDeleteJob(this.path, continuation);
        fileDeleteJob.scope = obj;
        return fileDeleteJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileDeleteJob) f((Continuation) obj2, (CoroutineScope) obj)).r(Unit.INSTANCE);
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        String str = this.path;
        Object createFailure;
        try {
            // File.delete returns false when nothing was deleted, for example on a missing path,
            // and that false is returned as a normal value; a thrown Throwable, such as a
            // SecurityException, is caught and passed to a.a_2.C instead.
            createFailure = Boolean.valueOf(new File(str).delete());
        } catch (Throwable th) {
            createFailure = a.a_2.C(th);
        }
        return new W1.k_2(createFailure);
    }
}
