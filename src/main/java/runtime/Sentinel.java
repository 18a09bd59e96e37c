package runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** A snapshot mutation policy under a spelled-out name (E.d_2.unwrap takes real out): statePolicy and derivedPolicy are structuralEqualityPolicy(). */
public final class Sentinel {
    public static final Sentinel statePolicy = new Sentinel(SnapshotStateKt.structuralEqualityPolicy());
    public static final Sentinel derivedPolicy = statePolicy;
    public final SnapshotMutationPolicy real;

    public Sentinel(SnapshotMutationPolicy real) { this.real = real; }
}
