/*
 * Holds the arguments of one BookUiKt.clickableContainer call, namely two Function0 callbacks, a
 * modifier, a float value and a Function2 thumb, and repeats the call each time it is invoked with
 * a composer.
 */
package app.ui.graphics;

import E.d_2;
import E.p_2;
import Q.o_2;
import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
    public final Function0 onValueChange;
    public final o_2 modifier;
    public final Function0 onValueChangeFinished;
    public final float value;
    public final Function2 thumb;
    public final int changed; // $changed
    public final int changed1; // $changed1

    public SliderLambda(Function0 onValueChange, o_2 modifier, Function0 onValueChangeFinished, float value, Function2 thumb, int changed, int changed1) {
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.onValueChangeFinished = onValueChangeFinished;
        this.value = value;
        this.thumb = thumb;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.compose.Composer composer = (app.compose.Composer) obj;
        ((Number)obj2).intValue();
        // Arguments follow constructor order. changed gets its lowest bit set before
        // updateChangedFlags, and changed1 goes through as stored.
        BookUiKt.clickableContainer(this.onValueChange, this.modifier, this.onValueChangeFinished, this.value, this.thumb, composer, d_2.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
