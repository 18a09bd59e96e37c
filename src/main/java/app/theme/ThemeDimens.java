package app.theme;

/**
 * The launcher screens' sizes under the names they read (dp): screenPadding, gridSpacing and
 * appIconSize. Metrics is the set that carries them.
 */
public abstract class ThemeDimens {
    public final float screenPadding;
    public final float gridSpacing;
    public final float appIconSize;

    public ThemeDimens(float screenPadding, float gridSpacing, float appIconSize) {
        this.screenPadding = screenPadding;
        this.gridSpacing = gridSpacing;
        this.appIconSize = appIconSize;
    }
}
