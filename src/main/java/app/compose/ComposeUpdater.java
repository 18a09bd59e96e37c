/*
 * Static entry points for Java code that composes. Most pass their arguments unchanged to E.d_2.
 * The policy-typed mutableStateOf and collectAsState call the Compose runtime themselves, and
 * collectAsState wraps the returned State in an E.StateRef. No state is kept between calls.
 */
package app.compose;

import E.StateRef;
import E.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

// androidx.compose.runtime.SnapshotStateKt and other Compose runtime functions R8 merged into one holder
public final class ComposeUpdater {
    public static androidx.compose.runtime.MutableState mutableStateOf(Object value, androidx.compose.runtime.SnapshotMutationPolicy policy) { return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, policy); }
    /**
     * set, setNode and applyUpdate are three names for one forward: each passes composer, setter
     * and value to the same E.d_2.R call.
     */
    public static void set(Composer composer, Function2 setter, Object value) { d_2.R(composer, setter, value); }
    public static void setNode(Composer composer, Function2 setter, Object value) { d_2.R(composer, setter, value); }
    public static void applyUpdate(Composer composer, Function2 setter, Object value) { d_2.R(composer, setter, value); }
    public static int updateChangedFlags(int flags) { return d_2.U(flags); }
    /**
     * A caller whose policy is typed SnapshotMutationPolicy binds to the more specific overload
     * above; only an Object-typed policy lands here and gets an E.StateRef back.
     */
    public static StateRef mutableStateOf(Object value, Object policy) { return d_2.K(value, policy); }
    public static StateRef rememberState(Object value, Composer composer) { return d_2.N(value, composer); }
    public static StateRef observeAsState(StateFlow flow, Composer composer) { return d_2.v(flow, composer); }
    public static void effect(Composer composer, Function2 block, Object key) { d_2.e(composer, block, key); }
    /** Flow.collectAsState(initial, context);
 bit 2 of defaults leaves context at EmptyCoroutineContext. */
    public static StateRef collectAsState(Flow flow, Object initial, CoroutineContext context, Composer composer, int changed, int defaults) {
        // A null context also falls back to EmptyCoroutineContext. changed & 14 keeps only bits 1
        // to 3, so 22 becomes 6, and the runtime's own defaults argument is passed as 0.
        return new StateRef(SnapshotStateKt.collectAsState(flow, initial, (defaults & 2) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context, composer, changed & 14, 0));
    }
}
