/*
 * Runs progress sync in a loop, coordinated through SyncClient's static state. Each pass clears
 * SyncClient.sizeLimit, runs syncProgress on a new SyncClient, and then checks whether the flag
 * was set again meanwhile. If it was, the loop runs another pass; otherwise it clears
 * SyncClient.proxy and ends.
 */
package app.opds;

import android.content.Context;

public final class RebuildIndexLoop extends c2.i_2 implements j2.e_2 {
    public final Context $context9;
    public Object L$0;

    public RebuildIndexLoop(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context9 = context;
    }

    @Override
    public final kotlin.coroutines.Continuation f(kotlin.coroutines.Continuation continuation, Object obj) {
        RebuildIndexLoop rebuildIndexLoop = new RebuildIndexLoop(this.$context9, continuation);
        rebuildIndexLoop.L$0 = obj;
        return rebuildIndexLoop;
    }

    public final Object k(Object obj, Object continuation) {
        return ((RebuildIndexLoop) f((kotlin.coroutines.Continuation) continuation, obj)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        boolean l;
        // Repeats the sync while another run was requested during the current one
        do {
            // The flag is cleared under the SyncClient.digests lock, so a request from another
            // thread is either cleared now or left set for the check after the sync.
            synchronized (SyncClient.digests) {
                l = false;
                SyncClient.sizeLimit = false;
            }
            Context context = this.$context9;
            try {
                k2.h_2.b(context);
                new SyncClient(context).syncProgress();
            } catch (Throwable th) {
                a.a_2.C(th);
            }
            synchronized (SyncClient.digests) {
                if (SyncClient.sizeLimit) {
                    l = true;
                } else {
                    SyncClient.proxy = null;
                }
            }
        } while (l);
        return W1.o_2.a;
    }
}
