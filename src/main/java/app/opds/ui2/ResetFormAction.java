/*
 * Two reset actions over one pair of state holders, picked by kind: 0 clears both, and any other
 * kind seeds a blank server.
 */
package app.opds.ui2;

import java.util.UUID;

import app.catalog.OpdsServer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResetFormAction implements Function0 {
    public final int kind;
    public final E.f0_2 pendingJob;
    public final E.f0_2 serverState;

    public ResetFormAction(E.f0_2 pendingJob, E.f0_2 serverState, int kind) {
        this.kind = kind;
        this.pendingJob = pendingJob;
        this.serverState = serverState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The job is cancelled with no cause before its holder is cleared, because after
                // clearing the reference is gone; an empty holder skips the cancel.
                kotlinx.coroutines.Job current = (kotlinx.coroutines.Job) pendingJob.getValue();
                if (current != null) {
                    current.cancel(null);
                }
                pendingJob.setValue(null);
                serverState.setValue(null);
                return Unit.INSTANCE;
            }
            default: {
                pendingJob.setValue(Boolean.TRUE);
                String id = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
                OpdsServer server = new OpdsServer(id, "", "https://", "", "");
                serverState.setValue(server);
                return Unit.INSTANCE;
            }
        }
    }
}
