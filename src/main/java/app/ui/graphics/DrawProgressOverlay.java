/*
 * Draws the content and then a scroll indicator over it, with mode choosing how state is read.
 * Mode 0 casts it to v_2 and sums item overlaps from its layout info, and any other mode casts it
 * to t0_2 and uses its integer values. Both paths pass a thumb size, a position and the captured
 * size to ReaderComposables.drawScrollIndicator. Callers must pass a state whose type matches the
 * mode.
 */
package app.ui.graphics;

import java.util.Collection;
import java.util.List;

import app.reader.compose.ReaderComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.t0_2;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import p.n0_2;
import s.n_2;
import s.o_2;
import s.v_2;

public final class DrawProgressOverlay implements Function1 {
    public final int mode;
    public final n0_2 state;
    public final long size;

    public DrawProgressOverlay(n0_2 state, long size, int mode) {
        this.mode = mode;
        this.state = state;
        this.size = size;
    }

    @Override
    public final Object invoke(Object drawScope) {
        switch (this.mode) {
            case 0: {
                ContentDrawScope drawWithContent = (ContentDrawScope) drawScope;
                Intrinsics.checkNotNullParameter(drawWithContent, "$this$drawWithContent");
                // Content is drawn first so the indicator lands on top of it.
                drawWithContent.drawContent();
                v_2 lazyState = (v_2) this.state;
                n_2 layoutInfo = lazyState.g();
                Object lines = layoutInfo.j;
                // Without a() or d() true and a non-empty list, only the content is drawn.
                if (((lazyState.a() || lazyState.d()) &&
                        !((Collection) lines).isEmpty())) {
                    double readSum = 0.0;
                    for (Object item : (Iterable) lines) {
                        o_2 line = (o_2) item;
                        // Each entry adds the part of [k, k + l) that overlaps [layoutInfo.k,
                        // layoutInfo.l), as a fraction of l. With k = 100, l = 50 and a range of
                        // 120..400 the overlap is 30, adding 0.6. The max with 1 stops a zero l
                        // from dividing by zero.
                        int lineEnd = line.k + line.l;
                        long span = Math.min(lineEnd, layoutInfo.l) -
                                Math.max(line.k, layoutInfo.k);
                        readSum += (double) Math.max(span, 0L) / Math.max(line.l, 1);
                    }
                    float totalRead = (float) readSum;

                    o_2 currentLine = (o_2) X1.n_2.C0((List) lines);
                    int startOffset = layoutInfo.k - currentLine.k;
                    long startDisplacement = Math.max(startOffset, 0L);
                    float lineProgress = currentLine.a +
                            (float) startDisplacement / Math.max(currentLine.l, 1);

                    // Position is 0 when d() is false, 1 when a() is false, and otherwise
                    // lineProgress over m - totalRead floored at 0.01. With m = 10, totalRead =
                    // 2.5 and lineProgress = 3.75 it is 0.5.
                    float thumbPosition = !lazyState.d() ? 0.0f :
                            !lazyState.a() ? 1.0f :
                            lineProgress / l0.a_2.coerceAtLeast(layoutInfo.m - totalRead, 0.01f);

                    float visibleFraction = totalRead / layoutInfo.m;
                    // Thumb size is totalRead / m kept within 0.001 to 0.99, so 2.5 of 10 gives
                    // 0.25.
                    float thumbSize = l0.a_2.coerceIn(visibleFraction, 0.001f, 0.99f);
                    ReaderComposables.drawScrollIndicator(drawWithContent, this.size, thumbSize, thumbPosition);
                }
                return Unit.INSTANCE;
            }
            default: {
                ContentDrawScope drawWithContent = (ContentDrawScope) drawScope;
                Intrinsics.checkNotNullParameter(drawWithContent, "$this$drawWithContent");
                drawWithContent.drawContent();
                t0_2 scrollState = (t0_2) this.state;
                // The indicator is drawn only when d.g() is positive and not Integer.MAX_VALUE,
                // which also keeps the divisions below from dividing by zero.
                if (scrollState.d.g() > 0 && scrollState.d.g() != 0x7fffffff) {
                    Z.d_2 sizeProvider = new Z.d_2(drawWithContent);
                    // If the measured b value is 600 and d.g() is 1800, the visible fraction is
                    // 600 / 2400 = 0.25. An a.g() of 900 then gives a scroll fraction of 900 /
                    // 1800 = 0.5.
                    float visibleFraction = W.f_2.b(sizeProvider.d()) /
                            (W.f_2.b(sizeProvider.d()) + scrollState.d.g());
                    float scrollFraction = (float) scrollState.a.g() / scrollState.d.g();
                    ReaderComposables.drawScrollIndicator(drawWithContent, this.size, visibleFraction, scrollFraction);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
