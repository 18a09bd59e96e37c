/*
 * When invoked, draws its text through BookUiKt.bodyText at size 18 in bold, passing null for both
 * modifier and color. The exception is when the changed flags masked with 3 equal 2 while the
 * composer is skipping; then it skips to the group end instead.
 */
package parts;

import app.compose.Composer;
import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import text.FontWeight;

/** Composable text content by kind; kind 2 is the status bar's clickable title, bold at 18. */
public final class TextBlock implements Function2 {
    public final int kind;
    public final String text;

    public TextBlock(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        Composer c = (Composer) composer;
        if ((((Number) changedObj).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BookUiKt.bodyText(this.text, null, 18, FontWeight.bold, false, 0, null, c, 0xd80, 114);
        }
        return Unit.INSTANCE;
    }
}
