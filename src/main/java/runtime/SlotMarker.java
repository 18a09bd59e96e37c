package runtime;

/** Composer.Empty under a spelled-out holder, typed Object: the runtime compares it by identity. */
public abstract class SlotMarker {
    public static final Object EMPTY = app.compose.ComposerEmpty.EMPTY;
}
