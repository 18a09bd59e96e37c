/*
 * Passes scope, context, start, block and mask unchanged to u2.x_2.q and returns its Job, adding
 * no logic of its own.
 */
package app.coroutines;

// kotlinx.coroutines.BuildersKt.launch$default under a spelled-out holder (see u2.x_2.q)
public final class CoroutineLauncher {
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, int start, kotlin.jvm.functions.Function2 block, int mask) { return u2.x_2.q(scope, context, start, block, mask); }
}
