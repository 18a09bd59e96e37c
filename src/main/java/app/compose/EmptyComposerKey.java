/*
 * Holds three shared constants: the runtime's structural-equality mutation policy, E.Z_2.i, and
 * the very object ComposerEmpty.EMPTY holds, so identity checks against either agree.
 */
package app.compose;

// androidx.compose.runtime.StructuralEqualityPolicy (INSTANCE), merged by R8 with Composer.Empty
public final class EmptyComposerKey {
    public static final androidx.compose.runtime.SnapshotMutationPolicy INSTANCE = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
    public static final E.Z_2 statePolicy = E.Z_2.i;
    public static final Object empty = ComposerEmpty.EMPTY;
}
