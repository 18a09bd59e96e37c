/*
 * Holds the content of one statistics card: title, subtitle, labels, values, an int index and an
 * icon string.
 */
package app.reader;

import java.util.List;

public final class StatCard {
    public final String title;
    public final String subtitle;
    public final List labels;
    public final List values;
    public final int index;
    public final String icon;

    public StatCard(String title, String subtitle, List labels, int index, List values, String icon) {
        k2.h_2.e(labels, "labels");
        k2.h_2.e(values, "values");
        k2.h_2.e(icon, "icon");
        this.title = title;
        this.subtitle = subtitle;
        this.labels = labels;
        this.index = index;
        this.values = values;
        this.icon = icon;
    }

    /**
     * When bit 16 of i2 is set, values are derived from list through X1.o_2.o0 and X1.n_2.T0 and
     * list2 is not used; otherwise list2 is taken. Worked: i2 = 16 derives the values, i2 = 0 uses
     * list2.
     */
    public StatCard(String str, String str2, List list, int i, List list2, boolean z, String str3, int i2) {
        this(str, str2, list, i, (i2 & 16) != 0 ? X1.n_2.T0(X1.o_2.o0(list)) : list2, str3);
    }
}
