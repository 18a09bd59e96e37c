package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function1 taking a list index. Whatever the mode, every branch makes the same lookup.
 */
public final class IndexAction extends Lambda implements Function1 {
    public final int mode;
    public final kotlin.enums.EnumEntries entries;

    public IndexAction(kotlin.enums.EnumEntries list, int i) {
        super(1);
        this.mode = i;
        this.entries = list;
    }

    // Looks up the entry at the given index; the result is discarded and no value is returned
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument must be a Number, or the cast throws ClassCastException.
                this.entries.get(((Number) obj).intValue());
                return null;
            case 1:
                this.entries.get(((Number) obj).intValue());
                return null;
            default:
                this.entries.get(((Number) obj).intValue());
                return null;
        }
    }
}
