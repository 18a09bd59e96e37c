/*
 * Static entry points for compose runtime effects and state. Several go through E.d_2;
 * LaunchedEffect and the composition coroutine scope call the library directly.
 */
package runtime;

/** Merged compose.runtime file facades under a spelled-out holder (see E.d_2). */
public abstract class Effects {
    /**
     * Hands the composer, setter and value to E.d_2.R unchanged.
     */
    public static void setNode(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, Object value) { E.d_2.R(composer, setter, value); }
    /**
     * Value and policy go to E.d_2.K unchanged.
     */
    public static E.StateRef mutableStateOf(Object value, Object policy) { return E.d_2.K(value, policy); }
    public static E.j0_2 mutableIntStateOf(int value) { return E.d_2.J(value); }
    /**
     * Uses a changed mask of 0. The block is cancelled and started again whenever key1 or key2
     * changes between compositions.
     */
    public static void launchedEffect(Object key1, Object key2, kotlin.jvm.functions.Function2 block, androidx.compose.runtime.Composer composer) { androidx.compose.runtime.EffectsKt.LaunchedEffect(key1, key2, block, composer, 0); }
    public static E.StateRef rememberUpdatedState(Object value, androidx.compose.runtime.Composer composer) { return E.d_2.N(value, composer); }
    /**
     * Adds no context of its own (EmptyCoroutineContext); the scope's context comes from the
     * composition.
     */
    public static kotlinx.coroutines.CoroutineScope createCoroutineScope(androidx.compose.runtime.Composer composer) { return androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer); }
}
