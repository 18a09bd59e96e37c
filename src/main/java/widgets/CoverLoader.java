package widgets;

import androidx.compose.ui.graphics.painter.Painter;
import app.compose.MutableValue;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import unit.IntSize;

/**
 * The LaunchedEffect of BookUiKt.bookCard: once the card has been measured (a size other than 0),
 * its cover painter goes into the image state, so the card shows the cover instead of the title
 * placeholder. A card with no cover keeps the placeholder.
 */
public final class CoverLoader implements Function2 {
    public final Painter cover;
    public final MutableValue sizeState;
    public final MutableValue imageState;

    public CoverLoader(Painter cover, MutableValue sizeState, MutableValue imageState, Continuation continuation) {
        this.cover = cover;
        this.sizeState = sizeState;
        this.imageState = imageState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (((IntSize) this.sizeState.getValue()).packed != 0L) {
            this.imageState.setValue(this.cover);
        }
        return Unit.INSTANCE;
    }
}
