/*
 * Turns an integer progress callback into a value for a downstream callback. Variant 0 sends a
 * "Downloading… N%" string and any other variant wraps the number in a ChaptersNode. Each call
 * forwards exactly one value.
 */
package app.settings;

import kotlin.Unit;
import app.functions.Callback;
import app.reader.ChaptersNode;

public final class ProgressMapper implements Callback {
    public final int variant;
    public final Callback $downstream;

    public ProgressMapper(int i, Callback function1) {
        this.variant = i;
        this.$downstream = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        Object value = null;
        // A null argument throws a NullPointerException here, when it is unboxed.
        int intValue = (Integer) obj;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            // Integer division rounds toward zero: 47 gives "Downloading… 40%", 100 gives "100%",
            // and -17 gives "-10%".
            case 0:
                // progress is reported in steps of ten percent
                value = "Downloading… " + intValue / 10 * 10 + "%";
                break;
            default:
                value = new ChaptersNode(intValue);
                break;
        }
        this.$downstream.invoke(value);
        return unit;
    }
}
