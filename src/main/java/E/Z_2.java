/*
 * Holds a snapshot mutation policy. The shared i holds structural equality, and d_2.unwrap hands
 * the inner policy to mutableStateOf through d_2.K.
 */
package E;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** androidx.compose.runtime.StructuralEqualityPolicy under its R8 name: i is structuralEqualityPolicy(). */
public final class Z_2 {
    public static final Z_2 i = new Z_2(SnapshotStateKt.structuralEqualityPolicy());
    public final SnapshotMutationPolicy real;

    public Z_2(SnapshotMutationPolicy real) { this.real = real; }
}
