/*
 * Runs a progress sync through the activity's sync manager: k builds a fresh instance through f
 * with the same ReaderActivity, then runs r, which calls syncProgress and returns W1.o_2.a.
 */
package app.reader;

import com.garsavia.launcher.reader.ReaderActivity;

public final class ReaderResetAction extends c2.i_2 implements j2.e_2 {

    public final ReaderActivity activity;

    public ReaderResetAction(ReaderActivity readerActivity, a2.d_2 continuation) {
        super(2, continuation);
        this.activity = readerActivity;
    }

    @Override
    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        return new ReaderResetAction(this.activity, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((ReaderResetAction)f((a2.d_2)obj2, (kotlinx.coroutines.CoroutineScope)obj))
                .r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        this.activity.getSyncManager().syncProgress();
        return W1.o_2.a;
    }
}
