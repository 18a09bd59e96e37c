/*
 * Wraps a no-argument callback as a Runnable for posting or scheduling; run invokes the callback
 * once and returns, and every value of kind, including unlisted ones, does exactly the same.
 */
package app.update;

import kotlin.jvm.functions.Function0;

public final class CompletionRunnable implements Runnable {
    public final Function0 callback;
    public final int kind;

    public CompletionRunnable(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return;
            case 1:
                this.callback.invoke();
                return;
            default:
                this.callback.invoke();
                return;
        }
    }
}
