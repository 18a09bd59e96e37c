/*
 * Forwards calls to the app's BookUiKt composables, passing each argument through unchanged and in
 * the same order: text goes to bodyText, and both button overloads go to clickableContainer.
 */
package material;

// The app's text and clickable container (app.ui2.BookUiKt bodyText, clickableContainer) under a spelled-out holder.
public final class Widgets {
    public static void text(String value, ui.Modifier modifier, int fontSize, text.FontWeight fontWeight, boolean muted, int maxLines, graphics.ColorHolder color, app.compose.Composer composer, int changed, int defaults) { app.ui2.BookUiKt.bodyText(value, modifier, fontSize, fontWeight, muted, maxLines, color, composer, changed, defaults); }
    public static void button(functions.Function0 onClick, ui.Modifier modifier, functions.Function0 onLongClick, float cornerRadius, functions.Function2 content, app.compose.Composer composer, int changed, int defaults) { app.ui2.BookUiKt.clickableContainer(onClick, modifier, onLongClick, cornerRadius, content, composer, changed, defaults); }
    /**
     * This overload takes a ui.UiModifier and M.a_2 content. The modifier is cast to ui.Modifier,
     * so a UiModifier that is not also a ui.Modifier throws ClassCastException.
     */
    public static void button(functions.Function0 onClick, ui.UiModifier modifier, functions.Function0 onLongClick, float cornerRadius, M.a_2 content, app.compose.Composer composer, int changed, int defaults) { app.ui2.BookUiKt.clickableContainer(onClick, (ui.Modifier) modifier, onLongClick, cornerRadius, content, composer, changed, defaults); }
}
