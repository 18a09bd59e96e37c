/*
 * An immutable pair of packed text-unit lengths: one for a paragraph's first line and one for
 * every line after it. Equality goes through TextUnit.isEqual, and printing goes through
 * TextUnit.format.
 */
package text.style;

import app.launcher.ui.LauncherComposables;

import ui.density.TextUnit;
import ui.density.TextUnitType;

public final class TextIndent {

    /**
     * Zero sp for both the first line and the rest, so this constant means no indentation.
     */
    public static final TextIndent None = new TextIndent(LauncherComposables.toTextUnitSp(0), LauncherComposables.toTextUnitSp(0));
    /**
     * A packed text-unit long rather than a plain number, so read or compare it only through the
     * TextUnit helpers.
     */
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextIndent)) {
            return false;
        }
        TextIndent textIndent = (TextIndent) other;
        if (!TextUnit.isEqual(this.firstLine, textIndent.firstLine)) {
            return false;
        }
        if (!TextUnit.isEqual(this.restLine, textIndent.restLine)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TextUnitType[] textUnitTypeArr = TextUnit.types;
        // The firstLine hash times 31, plus the restLine hash, following the order equals checks
        // them in.
        return Long.hashCode(this.restLine) + (Long.hashCode(this.firstLine) * 31);
    }

    @Override
    public final String toString() {
        return "TextIndent(firstLine=" + TextUnit.format(this.firstLine) + ", restLine=" + TextUnit.format(this.restLine) + ')';
    }
}
