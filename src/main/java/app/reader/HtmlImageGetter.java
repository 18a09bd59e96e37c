/*
 * Image getter for both Html.fromHtml and app.media.ImageGetter. It keeps a chapter index, render
 * parameters, the book, a color and Android resources, and hands all of them with the image source
 * to ChapterResources.loadDrawable. The two-argument overload ignores alt.
 */
package app.reader;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;

import app.reader.ChapterResources;
import k2.h_2;

public final class HtmlImageGetter implements Html.ImageGetter, app.media.ImageGetter {
    public final int index;
    public final RenderParams style;
    public final EpubBook book;
    public final int color;
    public final Resources resources;

    public HtmlImageGetter(int index, RenderParams style, EpubBook book, int color, Resources resources) {
        this.index = index;
        this.style = style;
        this.book = book;
        this.color = color;
        this.resources = resources;
    }

    @Override
    public final Drawable getDrawable(String source) {
        h_2.b(source);
        return ChapterResources.loadDrawable(index, style, book, color, resources, source);
    }

    @Override
    public final Object getDrawable(String source, String alt) {
        return getDrawable(source);
    }
}
