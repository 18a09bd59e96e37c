/*
 * Consumer fed code points one at a time that shares a cursor with its caller through a
 * Ref.IntRef; each non-negative index that j_2.X returns for a code point, starting from that
 * cursor, becomes the new cursor.
 */
package app.reader;

import java.util.function.IntConsumer;

import k2.h_2;
import kotlin.jvm.internal.Ref;
import s2.j_2;

public final class CodePointSearcher implements IntConsumer {
    public final String text;
    public final Ref.IntRef cursor;

    public CodePointSearcher(String text, Ref.IntRef cursor) {
        this.text = text;
        this.cursor = cursor;
    }

    @Override
    public final void accept(int codePoint) {
        // Code points above U+FFFF give two chars, so value holds the whole surrogate pair rather
        // than half of one.
        char[] chars = Character.toChars(codePoint);
        h_2.d(chars, "toChars(...)");
        String value = new String(chars);
        String text = this.text;
        Ref.IntRef cursor = this.cursor;
        // A negative result leaves cursor.element where it was.
        int foundIndex = j_2.X(text, value, cursor.element, false, 4);
        Integer found = foundIndex < 0 ? null : foundIndex;
        if (found != null) {
            int begin = ((Number)found).intValue();
            cursor.element = begin;
        }

    }
}
