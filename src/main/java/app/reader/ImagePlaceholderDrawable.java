/*
 * Drawable that stands in for an image by drawing "[Image]" in the render color at 80% of the
 * render text size. Its bounds are fixed at construction: the measured text width by 1.2 times the
 * text size, with the baseline at 80% of that height. For text size 20, the paint uses 16, the
 * bounds are 24 high and the baseline sits at 19.2.
 */
package app.reader;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import k2.h_2;

public final class ImagePlaceholderDrawable extends Drawable {
    public final Paint paint;

    public ImagePlaceholderDrawable(RenderParams style) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint textPaint = (new Paint(1));
        float textSize = style.textSize;
        textPaint.setTextSize(textSize * 0.8F);
        textPaint.setColor(style.color);
        this.paint = textPaint;
        this.setBounds(0, 0, (int)this.paint.measureText("[Image]"), (int)(textSize * 1.2F));
    }

    @Override
    public final void draw(Canvas canvas) {
        h_2.e(canvas, "canvas");
        canvas.drawText("[Image]", 0.0F, (float)this.getBounds().height() * 0.8F, this.paint);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
