package app.compose;

/**
 * androidx.compose.runtime.Composer.Empty under a spelled-out holder. The runtime compares it by
 * identity, so it is typed Object; a line that declares it under another type takes Object.
 */
public abstract class ComposerEmpty {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object INSTANCE = EMPTY;
}
