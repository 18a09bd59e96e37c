/*
 * Holds a built SpannableStringBuilder together with its style position index, element list and id
 * map. The constructor stores each reference exactly as given, without copying.
 */
package app.reader;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class RichTextHolder {
    public final ArrayList elements;
    public final TextPositionIndex styles;
    public final HashMap ids;
    public final SpannableStringBuilder text;

    public RichTextHolder(SpannableStringBuilder text, TextPositionIndex styles, ArrayList elements, HashMap ids) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(elements, "elements");
        Intrinsics.checkNotNullParameter(ids, "ids");
        this.text = text;
        // styles is the only argument not checked for null, so the constructor accepts a null
        // index.
        this.styles = styles;
        this.elements = elements;
        this.ids = ids;
    }
}
