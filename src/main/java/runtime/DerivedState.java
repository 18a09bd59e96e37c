/*
 * A read-only State whose value is computed from other snapshot state through derivedStateOf,
 * using the given comparison policy.
 */
package runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/** androidx.compose.runtime.DerivedSnapshotState under a spelled-out name: derivedStateOf(policy, calculation). */
public final class DerivedState implements State {
    /**
     * The derived state made by the library.
     */
    public final State real;

    /**
     * The policy is passed through E.d_2.unwrap and then cast, so it must come out as a
     * SnapshotMutationPolicy or the cast throws.
     */
    public DerivedState(Function0 calculation, Object policy) { this.real = SnapshotStateKt.derivedStateOf((SnapshotMutationPolicy) E.d_2.unwrap(policy), calculation); }

    /**
     * Reading the value recomputes the calculation only when state it read earlier has changed.
     */
    @Override public Object getValue() { return real.getValue(); }
}
