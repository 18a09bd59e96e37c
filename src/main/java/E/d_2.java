/*
 * Static entry points that take wrapped values, pass them to Compose runtime calls and wrap what
 * comes back: states come back as StateRef, an int state as j0_2, scopes as z2.d_2 or L_2. unwrap
 * is the shared step that strips the wrappers used elsewhere, and R and K run it before a value
 * reaches the runtime. Every runtime call here passes 0 as its changed flags, except a and b,
 * which pass the caller's.
 */
package E;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

/**
 * R8-merged holder of compose.runtime file facades (SnapshotStateKt, CompositionLocalKt, EffectsKt,
 * Updater.set, RecomposeScopeImplKt). Wrapped values (Q.o_2, p0_2, Z_2, s0_2, r.P_2, r.v_2, X.f_2) are unwrapped on the way in.
 */
public abstract class d_2 {
    /**
     * Tests each known wrapper in turn and returns the first match's inner value. Anything else
     * comes back unchanged, and null does too, since instanceof is false for null.
     */
    public static Object unwrap(Object v) {
        if (v instanceof Q.o_2) return ((Q.o_2) v).real;
        if (v instanceof p0_2) return ((p0_2) v).real;
        if (v instanceof Z_2) return ((Z_2) v).real;
        if (v instanceof runtime.Sentinel) return ((runtime.Sentinel) v).real;
        if (v instanceof X.f_2) return ((X.f_2) v).real;
        if (v instanceof r.P_2) return ((r.P_2) v).real;
        return v instanceof r.v_2 ? ((r.v_2) v).real : v;
    }

    /** Updater.set: the node setter runs when the value is new or the node is being inserted. */
    public static void R(Composer composer, Function2 setter, Object value) {
        // Unwrapping first means the remembered value and the equality test below both use the
        // inner object, not the wrapper.
        value = unwrap(value);
        // While inserting, the setter always runs. Otherwise it runs only when the remembered
        // value is not equal, and the new value is remembered first, so the next call compares
        // against it. For example, setting 5 on a node that is already composed and already holds
        // 5 does not call the setter.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) { composer.updateRememberedValue(value); composer.apply(value, setter); }
    }
    /**
     * Same as updateChangedFlags below, under a second name.
     */
    public static int U(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int updateChangedFlags(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    /**
     * The policy may arrive as a Z_2. After unwrapping it is cast, so an object that is not a
     * SnapshotMutationPolicy fails here with ClassCastException.
     */
    public static StateRef K(Object value, Object policy) { return new StateRef(SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy) unwrap(policy))); }
    /**
     * Returns the int state object itself, not a StateRef, so callers read and write it through g
     * and h.
     */
    public static j0_2 J(int value) { return new j0_2(value); }
    public static StateRef D(Function0 calculation) { return new StateRef(SnapshotStateKt.derivedStateOf(calculation)); }
    public static StateRef v(StateFlow flow, Composer composer) { return new StateRef(SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0)); }
    public static StateRef N(Object value, Composer composer) { return new StateRef(SnapshotStateKt.rememberUpdatedState(value, composer, 0)); }
    public static void g(Function0 effect, Composer composer) { EffectsKt.SideEffect(effect, composer, 0); }
    /** DisposableEffect(key1, key2, effect): the effect gets the scope as L_2. */
    public static void d(Object key1, Object key2, Function1 effect, Composer composer) { EffectsKt.DisposableEffect(key1, key2, (DisposableEffectScope scope) -> (DisposableEffectResult) effect.invoke(new L_2(scope)), composer, 0); }
    /**
     * The arguments come in as composer, block, key, and LaunchedEffect gets them as key, block.
     */
    public static void e(Composer composer, Function2 block, Object key) { EffectsKt.LaunchedEffect(key, block, composer, 0); }
    /** createCompositionCoroutineScope, the scope that rememberCoroutineScope keeps in an A_2. */
    public static z2.d_2 z(Composer composer) { return new z2.d_2(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer).getCoroutineContext()); }
    /**
     * Never returns normally: it always throws IllegalStateException with the message.
     */
    public static void x(String message) { throw new IllegalStateException(message); }
    public static void a(s0_2 provided, Function2 content, Composer composer, int changed) { CompositionLocalKt.CompositionLocalProvider(provided.real, content, composer, changed); }

    /**
     * Copies each inner ProvidedValue into an array of the same length, in the same order; an
     * empty array provides nothing and still runs content.
     */
    public static void b(s0_2[] provided, Function2 content, Composer composer, int changed) {
        ProvidedValue[] values = new ProvidedValue[provided.length];
        for (int i = 0; i < provided.length; i++) values[i] = provided[i].real;
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }
}
