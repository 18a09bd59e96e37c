package app.compose;

/** Merged holder: INSTANCE and statePolicy are structuralEqualityPolicy() (as E.Z_2.i); empty is Composer.Empty. */
public abstract class EmptyComposerKey {
    public static final E.Z_2 INSTANCE = E.Z_2.i;
    public static final E.Z_2 statePolicy = E.Z_2.i;
    public static final Object empty = ComposerEmpty.EMPTY;
}
