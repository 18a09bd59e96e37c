/*
 * Wraps one menu entry as a card body function. Each invoke either skips or draws the entry's icon
 * and title through HomeTiles.menuRowContent.
 */
package app.home;

import app.catalog.NavTarget;

import kotlin.jvm.functions.Function2;

/** The card content of LauncherComposables.menuRow (kind 0): the entry's icon and title (HomeTiles.menuRowContent). */
public final class MenuRowContent implements Function2 {
    public final NavTarget item;
    public final int kind;

    public MenuRowContent(NavTarget item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        E.p_2 composer = (E.p_2) composerObject;
        // Same skip test as AppTileContent: changed with low bits 2, such as 6, together with a
        // true B() skips. Otherwise the row is drawn with changed 0.
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            HomeTiles.menuRowContent(this.item, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
