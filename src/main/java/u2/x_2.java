/*
 * Forwards cancellation checks and coroutine launching to kotlinx.coroutines.
 */
package u2;

// Stands for kotlinx.coroutines.JobKt.
public final class x_2 {
    public static void g(kotlin.coroutines.CoroutineContext context) { kotlinx.coroutines.JobKt.ensureActive(context); }
    /**
     * Bit 1 of mask swaps context for EmptyCoroutineContext, bit 2 swaps start for DEFAULT;
     * otherwise start indexes CoroutineStart.values().
     */
    public static kotlinx.coroutines.Job q(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, int start, kotlin.jvm.functions.Function2 block, int mask) { return kotlinx.coroutines.BuildersKt.launch(scope, (mask & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? kotlinx.coroutines.CoroutineStart.DEFAULT : kotlinx.coroutines.CoroutineStart.values()[start], block); }
}
