/*
 * Repeats one of two BookUiKt composables with captured arguments. The first constructor records
 * tag 0 and an onClick for iconButton, and the second records tag 1 and a Painter for painterIcon,
 * both in the shared target field. invoke switches on tag and casts target back to the type its
 * constructor stored, so tag and target must stay paired.
 */
package app.ui.graphics;

import E.d_2;
import E.p_2;
import Q.o_2;
import X.f_2;
import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ColorPickerLambda implements Function2 {
    public final int tag;

    public final Object target;
    public final String name;
    public final float size;
    public final o_2 modifier;
    public final int changed;
    public final int changed1;

    // Constructor for IconButton
    public ColorPickerLambda(String contentDescription, Function0 onClick,
            o_2 modifier, float size, int $changed, int $changed1) {
        this.tag = 0;
        this.name = contentDescription;
        this.target = onClick;
        this.modifier = modifier;
        this.size = size;
        this.changed = $changed;
        this.changed1 = $changed1;
    }

    // Constructor for PainterIcon
    public ColorPickerLambda(androidx.compose.ui.graphics.painter.Painter bitmap, String contentDescription, float size,
            o_2 modifier, int $changed, int $changed1) {
        this.tag = 1;
        this.target = bitmap;
        this.name = contentDescription;
        this.size = size;
        this.modifier = modifier;
        this.changed = $changed;
        this.changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        app.compose.Composer composer = (app.compose.Composer) composerObj;
        ((Number) changedObj).intValue();
        int currentChanged = this.changed;
        // Any tag other than 0 takes the painterIcon branch.
        switch (this.tag) {
            case 0:
                // The two calls take the same values in different orders: iconButton wants name
                // before target and modifier before size, and painterIcon reverses both pairs.
                // Each sets the lowest bit of changed and passes changed1 as stored.
                BookUiKt.iconButton(this.name, (Function0) this.target,
                        this.modifier, this.size, composer,
                        d_2.updateChangedFlags(currentChanged | 1),
                        this.changed1);
                break;
            default:
                BookUiKt.painterIcon((androidx.compose.ui.graphics.painter.Painter) this.target, this.name,
                        this.size, this.modifier, composer,
                        d_2.updateChangedFlags(currentChanged | 1),
                        this.changed1);
                break;
        }
        return Unit.INSTANCE;
    }
}
