/*
 * Captures one tile's sizes, app and settings so the card body can be handed around as a
 * two-argument function. Each invoke either skips or draws the tile through AppTiles.appTile.
 */
package app.home;

import app.catalog.AppInfo;
import app.opds.LauncherSettings;

import kotlin.jvm.functions.Function2;

/** The card content of LauncherComposables.appTile: the app's icon and label in the tile's sizes (AppTiles.appTile). */
public final class AppTileContent implements Function2 {
    public final app.theme.ThemeDimens dimens;
    public final float padding;
    public final AppInfo app;
    public final LauncherSettings settings;
    public final float iconSize;
    public final float fontSize;
    public final int labelLimit;
    public final C0.m_2 fontWeight;

    public AppTileContent(app.theme.ThemeDimens dimens, float padding, AppInfo app, LauncherSettings settings, float iconSize, float fontSize, int labelLimit, C0.m_2 fontWeight) {
        this.dimens = dimens;
        this.padding = padding;
        this.app = app;
        this.settings = settings;
        this.iconSize = iconSize;
        this.fontSize = fontSize;
        this.labelLimit = labelLimit;
        this.fontWeight = fontWeight;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        E.p_2 composer = (E.p_2) composerObject;
        // Skips only when the low two bits of changed equal 2 and B(), the call
        // Composer.isSkipping uses, is true. changed 6 gives 6 & 3 = 2, while 0 or 1 always draws.
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            // Passes the underlying Compose weight from fontWeight.real and a changed value of 0.
            AppTiles.appTile(this.padding, this.app, this.settings, this.iconSize, this.fontSize, this.labelLimit, this.fontWeight.real, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
