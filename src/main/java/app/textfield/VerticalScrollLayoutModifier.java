/*
 * Layout modifier for a text field whose content can be taller than its space: it measures the
 * content with no height limit, reports a height of at most the incoming maximum, and hands the
 * placeable and that clamped height to a PlacementBlock. It holds the scroller position, the
 * cursor offset, the transformed text and a provider of the text layout result, and equals and
 * hashCode use all four.
 */
package app.textfield;

import app.catalog.ui.EmptyMap;
import app.compose.PlacementBlock;
import app.util.HashUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ui.density.Constraints;

public final class VerticalScrollLayoutModifier implements m0.s_2 {
    public final SpanDecorator scrollerPosition;
    public final int cursorOffset;
    public final D0.F_2 transformedText;
    public final Function0 textLayoutResultProvider;

    public VerticalScrollLayoutModifier(SpanDecorator scrollerPosition, int cursorOffset, D0.F_2 transformedText, Function0 textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public final m0.H_2 c(m0.I_2 measureScope, m0.F_2 measurable, long constraints) {
        // Measure with an unbounded max height, then clamp the height to the incoming max height.
        m0.O_2 placeable = measurable.c(Constraints.copy(constraints, 0, 0, 0, Integer.MAX_VALUE, 7));
        // If the content measures 1500 under a maximum height of 600, the layout reports 600;
        // content of 400 keeps 400.
        int height = Math.min(placeable.e, Constraints.maxHeight(constraints));
        // Width comes from the measured placeable unchanged; only the height is clamped.
        int width = placeable.d;
        return measureScope.c0(width, height, EmptyMap.INSTANCE, new PlacementBlock(measureScope, this, placeable, height, 5));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalScrollLayoutModifier)) {
            return false;
        }
        VerticalScrollLayoutModifier verticalScrollLayoutModifier = (VerticalScrollLayoutModifier) obj;
        return Intrinsics.areEqual(this.scrollerPosition, verticalScrollLayoutModifier.scrollerPosition) && this.cursorOffset == verticalScrollLayoutModifier.cursorOffset && Intrinsics.areEqual(this.transformedText, verticalScrollLayoutModifier.transformedText) && Intrinsics.areEqual(this.textLayoutResultProvider, verticalScrollLayoutModifier.textLayoutResultProvider);
    }

    /**
     * Mixes cursorOffset into the scrollerPosition hash through HashUtils.mix, then adds the
     * transformedText and textLayoutResultProvider hashes with a multiply by 31 between them.
     * textLayoutResultProvider is a function object, so its own equals and hashCode decide whether
     * two modifiers match.
     */
    public final int hashCode() {
        return this.textLayoutResultProvider.hashCode() + ((this.transformedText.hashCode() + HashUtils.mix(this.cursorOffset, this.scrollerPosition.hashCode() * 31, 31)) * 31);
    }

    public final String toString() {
        return "VerticalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ')';
    }
}
