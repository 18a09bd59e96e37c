/*
 * Custom View whose onDraw chooses a figure by the step string and strokes it with one Paint,
 * centered and sized from the view's shorter side so that it fits any layout size.
 */
package app.home2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Plain black line drawing for an onboarding tip: an upward swipe for "tip-apps", a left-to-right
 * swipe for "tip-stats" and a grid of four shortcuts for "tip-home".
 */
public final class TipIconView extends View {
    public final String step;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TipIconView(Context context, String step) {
        super(context);
        this.step = step;
        this.paint.setColor(-16777216);
        this.paint.setStyle(Paint.Style.STROKE);
        // The width is four density-independent pixels, so at density 2.0 the stroke is 8 px.
        this.paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        setContentDescription(step);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // r is a quarter of the shorter side, so each figure spans 2r; a 200 by 300 view gives r =
        // 50.
        float r = Math.min(getWidth(), getHeight()) / 4f;
        switch (this.step) {
            case "tip-apps":
                canvas.drawLine(cx, cy + r, cx, cy - r, this.paint);
                // The arrowhead strokes run from the tip r/3 down and r/3 to either side.
                canvas.drawLine(cx, cy - r, cx - r / 3, cy - r * 2 / 3, this.paint);
                canvas.drawLine(cx, cy - r, cx + r / 3, cy - r * 2 / 3, this.paint);
                break;
            case "tip-stats":
                canvas.drawLine(cx - r, cy, cx + r, cy, this.paint);
                canvas.drawLine(cx + r, cy, cx + r * 2 / 3, cy - r / 3, this.paint);
                canvas.drawLine(cx + r, cy, cx + r * 2 / 3, cy + r / 3, this.paint);
                break;
            // Any step other than the two above gets this grid, not only tip-home.
            default:
                // Four squares of side 0.8r in the 2r span leave a 0.4r gap between them.
                float s = r * 0.8f;
                canvas.drawRect(cx - r, cy - r, cx - r + s, cy - r + s, this.paint);
                canvas.drawRect(cx + r - s, cy - r, cx + r, cy - r + s, this.paint);
                canvas.drawRect(cx - r, cy + r - s, cx - r + s, cy + r, this.paint);
                canvas.drawRect(cx + r - s, cy + r - s, cx + r, cy + r, this.paint);
                break;
        }
    }
}
