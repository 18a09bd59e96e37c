/*
 * Renders one of four header or menu controls, chosen by kind, and wires each to the same
 * callback: kind 0 is a settings icon button, kind 1 is a button showing HeaderIcons.ACTION_ICON,
 * kind 2 is a "Choose Widget" menu item, and any other kind is a "Clear Widget" menu item. invoke
 * ignores its first argument. It reads the composer from the second argument and a change mask
 * from the third, and returns Unit whether it draws or skips.
 */
package app.opds.ui;

import app.compose.Composer;
import app.func.Action0;
import kotlin.jvm.functions.Function3;
import app.header.HeaderIcons;
import app.lang.Unit;
import app.launcher.ui.LauncherComposables;
import app.widgets.Widgets;

public final class HeaderLambda implements Function3 {
    public final int kind;
    public final Action0 callback;

    public HeaderLambda(int i, Action0 callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        switch (this.kind) {
            case 0:
                // Skips drawing only when the masked bits equal 16 and the composer reports
                // skipping. For example, mask 16 may skip, while mask 17 masks to 17 and always
                // redraws.
                if ((iIntValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Widgets.iconButton("settings", this.callback, null, 20, composer, 3078, 4);
                }
                return Unit.INSTANCE;
            case 1:
                if ((iIntValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Widgets.button(this.callback, null, null, 0.0f, HeaderIcons.ACTION_ICON, composer, 24576, 14);
                }
                return Unit.INSTANCE;
            case 2:
                if ((iIntValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    LauncherComposables.menuItem("Choose Widget", "", "app_window", this.callback, composer, 438);
                }
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 lands here, so an out-of-range kind still draws the
            // Clear Widget item.
            default:
                if ((iIntValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    LauncherComposables.menuItem("Clear Widget", "", "x", this.callback, composer, 438);
                }
                return Unit.INSTANCE;
        }
    }
}
