/*
 * Holds the arguments of one ReaderComposables.ToolbarScaffold call and repeats it whenever
 * invoked with a composer. Modifier, lazyState, flingBehavior, overscroll and content are passed
 * on unchanged.
 */
package app.ui.graphics;

import E.d_2;
import E.p_2;
import Q.o_2;
import app.reader.compose.ReaderComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import r.K_2;
import r.h_2;
import s.v_2;

public final class ScrollbarLambda implements Function2 {
    public final o_2 modifier;
    public final v_2 lazyState;
    public final K_2 flingBehavior;
    public final h_2 overscroll;
    public final Function1 content;
    public final int changed; // $changed
    public final int changed1; // $changed1

    public ScrollbarLambda(o_2 modifier, v_2 lazyState, K_2 flingBehavior, h_2 overscroll, Function1 content, int changed, int changed1) {
        this.modifier = modifier;
        this.lazyState = lazyState;
        this.flingBehavior = flingBehavior;
        this.overscroll = overscroll;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2)obj;
        ((Number)obj2).intValue();
        // Only changed is altered, by setting its lowest bit before updateChangedFlags; changed1
        // is passed exactly as stored.
        ReaderComposables.ToolbarScaffold(this.modifier, this.lazyState, this.flingBehavior, this.overscroll, this.content, composer, d_2.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
