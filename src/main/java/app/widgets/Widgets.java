/*
 * Forwards each call to the matching BookUiKt function, casting the loosely typed Object
 * parameters to the lambda, Modifier and Composer types it expects. A wrong argument type fails
 * with a ClassCastException at the cast, not at compile time.
 */
package app.widgets;

import app.ui2.BookUiKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The launcher's shared widgets under the names LauncherComposables and the OPDS screens call;
 * each is the one in BookUiKt: card and button are clickableContainer, topBar topAppBar, label
 * bodyText, statusHeader statusBar, outlined borderWith, iconButton iconButton, itemIcon
 * appIconItem, appKey appKey and defaultIcon iconForApp.
 */
public final class Widgets {
    /**
     * The composer arrives as E.p_2 and is cast to app.compose.Composer. The changed and defaults
     * masks pass through untouched, so clickableContainer keeps its own skipping and
     * default-argument handling.
     */
    public static void card(Object onClick, Object modifier, Object onLongClick, float cornerRadius, Object content, E.p_2 composer, int changed, int defaults) { BookUiKt.clickableContainer((Function0) onClick, (ui.Modifier) modifier, (Function0) onLongClick, cornerRadius, (Function2) content, (app.compose.Composer) composer, changed, defaults); }

    /**
     * button only delegates to card, so any change to card's forwarding reaches both.
     */
    public static void button(Object onClick, Object modifier, Object onLongClick, float cornerRadius, Object content, E.p_2 composer, int changed, int defaults) { card(onClick, modifier, onLongClick, cornerRadius, content, composer, changed, defaults); }

    public static void topBar(String title, Object onBack, Object titleContent, Object actions, E.p_2 composer, int changed, int defaults) { BookUiKt.topAppBar(title, (Function0) onBack, (Function2) titleContent, (Function3) actions, (app.compose.Composer) composer, changed, defaults); }

    /**
     * A null color stays null. Otherwise the a field of the X.r_2 value is copied into a new
     * graphics.ColorHolder before bodyText is called.
     */
    public static void label(String text, Object modifier, int fontSize, Object fontWeight, boolean muted, int maxLines, Object color, E.p_2 composer, int changed, int defaults) { BookUiKt.bodyText(text, (ui.Modifier) modifier, fontSize, (text.FontWeight) fontWeight, muted, maxLines, color == null ? null : new graphics.ColorHolder(((X.r_2) color).a), (app.compose.Composer) composer, changed, defaults); }

    /**
     * Both change-mask ints go through in order; swapping changed and changed1 would misreport
     * which of the many arguments changed.
     */
    public static void statusHeader(String title, String clock, int battery, boolean charging, boolean wifiConnected, boolean showTitle, boolean showClock, boolean showBattery, boolean showWifi, Object onTitleClick, Object modifier, E.p_2 composer, int changed, int changed1) { BookUiKt.statusBar(title, clock, battery, charging, wifiConnected, showTitle, showClock, showBattery, showWifi, (Function0) onTitleClick, (ui.Modifier) modifier, (app.compose.Composer) composer, changed, changed1); }

    /**
     * This one is not composable: it takes no composer and returns the Modifier from borderWith
     * rewrapped by Q.o_2.wrap.
     */
    public static Q.o_2 outlined(Object modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) { return Q.o_2.wrap(BookUiKt.borderWith((ui.Modifier) modifier, width, color, shape)); }

    public static void iconButton(String icon, Object onClick, Object modifier, float iconSize, E.p_2 composer, int changed, int defaults) { BookUiKt.iconButton(icon, (Function0) onClick, (ui.Modifier) modifier, iconSize, (app.compose.Composer) composer, changed, defaults); }

    /**
     * Takes no defaults int, matching appIconItem, which is given only one change mask.
     */
    public static void itemIcon(app.catalog.AppInfo app, app.opds.LauncherSettings settings, float size, Object modifier, E.p_2 composer, int changed) { BookUiKt.appIconItem(app, settings, size, (ui.Modifier) modifier, (app.compose.Composer) composer, changed); }

    public static String appKey(app.catalog.AppInfo app) { return BookUiKt.appKey(app); }

    public static String defaultIcon(app.catalog.AppInfo app) { return BookUiKt.iconForApp(app); }
}
