package app.toggle;

/**
 * A switch whose value LibraryUpdateHandler (variant 1) writes.
 */
public final class ToggleState {
    public boolean enabled;
}
