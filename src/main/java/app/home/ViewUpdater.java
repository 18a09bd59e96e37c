/*
 * Applies one of four single-argument actions, chosen by variant, using a stored int and object
 * whose meaning depends on the variant. The int serves as a widget id, a position limit, a chapter
 * index or a text colour. The four actions bind a widget to a host view, bound a line-end lookup,
 * turn style or stylesheet tags into cache-key pairs, and fill a definition TextView.
 */
package app.home;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.text.Html;
import android.widget.TextView;

import app.loader.PathUtils;
import app.reader.CssSpanBuilder;
import app.reader.EpubBook;
import app.reader.ListLruMap;
import app.reader.ReaderUtils;
import app.reader.WordDefinition;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import text.StringUtils;
import text.TextMatching;

public final class ViewUpdater implements Function1 {
    public final int variant;
    public final int value;
    public final Object target;

    /**
     * The two constructors differ only in argument order.
     */
    public ViewUpdater(int value, Object target, int variant) {
        this.variant = variant;
        this.value = value;
        this.target = target;
    }

    public ViewUpdater(Object target, int value, int variant) {
        this.variant = variant;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        int value = this.value;
        switch (this.variant) {
            case 0:
                ((AppWidgetHostView) p1).setAppWidget(value, ((AppWidgetManager) target).getAppWidgetInfo(value));
                return unit;
            case 1:
                int index = CssSpanBuilder.findLineEnd((Integer) p1, (String) target);
                Object num = Integer.valueOf(index);
                // Results at or past the limit become null: with a value of 100, an index of 40 is
                // returned, while an index of 100 gives null.
                if (index >= value) {
                    num = result;
                }
                return num;
            case 2:
                MatchResult tag = (MatchResult) p1;
                // Inline <style> blocks are keyed by content hash, linked stylesheets by book path and href
                if (TextMatching.startsWith(tag.getValue(), "<style", true)) {
                    // The key and the value both come from capture group 1; the key is
                    // PathUtils.withPrefix applied to its hashCode and "inline:".
                    String key = PathUtils.withPrefix(((String) tag.getGroupValues().get(1)).hashCode(), "inline:");
                    Object css = tag.getGroupValues().get(1);
                    return new Pair(key, css);
                }
                ListLruMap prefixPool = CssSpanBuilder.cache;
                String rel = ReaderUtils.findAttribute(tag.getValue(), "rel");
                String href = ReaderUtils.findAttribute(tag.getValue(), "href");
                // Only a rel of "stylesheet", ignoring case, with a non-empty href yields a pair;
                // every other tag returns null. The key is the book's file path, a colon, and the
                // href resolved against the chapter at index value.
                if (StringUtils.equals(rel, "stylesheet", true) && href.length() != 0) {
                    EpubBook epubBook = (EpubBook) target;
                    StringBuilder sb = new StringBuilder();
                    sb.append(epubBook.file.getPath());
                    sb.append(':');
                    sb.append(EpubBook.resolvePath((String) epubBook.chapters.get(value), href));
                    result = new Pair(sb.toString(), href);
                }
                return result;
            default:
                TextView textView = (TextView) p1;
                textView.setTextColor(value);
                WordDefinition wordDefinition = (WordDefinition) target;
                // Primary definitions are parsed as HTML; all others are set as plain text.
                textView.setText(wordDefinition.primary ? Html.fromHtml(wordDefinition.definition, 63) : wordDefinition.definition);
                return unit;
        }
    }
}
