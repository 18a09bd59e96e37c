package app.intrinsics;

/**
 * A float progress value that BrowseAction kind 1 resets to 0.
 */
public final class ProgressState {
    public float value;
}
