package app.reader;

import java.util.function.IntConsumer;

import k2.h_2;
import k2.q_2;
import s2.j_2;

public final class CodePointSearcher implements IntConsumer {
    public final String text;
    public final q_2 cursor;

    public CodePointSearcher(String text, q_2 cursor) {
        this.text = text;
        this.cursor = cursor;
    }

    @Override
    public final void accept(int codePoint) {
        // The code point becomes a string first, so a supplementary character is searched as its
        // surrogate pair.
        char[] chars = Character.toChars(codePoint);
        h_2.d(chars, "toChars(...)");
        String value = new String(chars);
        String text = this.text;
        q_2 cursor = this.cursor;
        // A negative result leaves cursor.d where it was.
        int foundIndex = j_2.X(text, value, cursor.d, false, 4);
        Integer found = foundIndex < 0 ? null : foundIndex;
        if (found != null) {
            int begin = ((Number)found).intValue();
            cursor.d = begin;
        }

    }
}
