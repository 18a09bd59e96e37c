/*
 * Adjusts the text paint in one of two ways. The same change is made for measuring and for
 * drawing, so measured and drawn text agree. Kind 0 shifts the baseline by a fraction of the
 * ascent; any other kind adds amount to the skew.
 */
package text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextShiftSpan extends MetricAffectingSpan {

    public final float amount;
    public final int kind;

    public TextShiftSpan(float amount, int kind) {
        this.kind = kind;
        this.amount = amount;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        switch (kind) {
            case 0: {
                // The ascent is negative, so a positive amount gives a negative shift. For
                // example, ascent -21 with amount 0.5 gives ceil(-10.5) = -10.
                int ceil = (int) ((float) Math.ceil(tp.ascent() * this.amount));
                tp.baselineShift += ceil;
                return;
            }
            default:
                tp.setTextSkewX(tp.getTextSkewX() + this.amount);
                return;
        }
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        switch (kind) {
            case 0: {
                int ceil = (int) ((float) Math.ceil(tp.ascent() * this.amount));
                tp.baselineShift += ceil;
                return;
            }
            default:
                tp.setTextSkewX(tp.getTextSkewX() + this.amount);
                return;
        }
    }
}
