package app.stats;

import app.launcher2.UiHelpers;

// import app.ui2.BookUiKt; (cut, see below)

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * kind 0 draws weekly pages, and kind 1 draws time of day through invoke. Any other kind draws day
 * of week.
 */
public final class ChartItem implements j2.f_2 {
    public final int kind;
    public final JSONObject stats;

    public ChartItem(JSONObject stats, int kind) {
        this.kind = kind;
        this.stats = stats;
    }

    public final Object invoke(s.c_2 item, E.p_2 composer, Number index) {
        s.c_2 lazyItemScope = item;
        E.p_2 composer2 = composer;
        int index2 = index.intValue();
        k2.h_2.e(lazyItemScope, "$this$item");
        if ((index2 & 17) != 16 || !composer2.B()) {
            List labels = X1.o_2.q0(new String[]{"Morning", "Afternoon", "Evening", "Night"});
            // The range 0..3 is inclusive, giving one value per label. A missing "tod" array or a
            // short array gives 0 for that slot.
            p2.b_2 range = new p2.d_2(0, 3, 1);
            ArrayList arrayList = new ArrayList(X1.p_2.u0(range, 10));
            Iterator it = range.iterator();
            while (((p2.c_2) it).f) {
                int i = ((p2.c_2) it).a();
                JSONArray tod = stats.optJSONArray("tod");
                arrayList.add(Long.valueOf(tod != null ? tod.optLong(i) : 0L));
            }
            UiHelpers.ReadingBarChart("Time of Day", labels, arrayList, true, composer2, 3126, 0);
        } else {
            composer2.P();
        }
        return W1.o_2.a;
    }

    @Override
    public final Object h(Object item, Object composer, Object index) {
        switch (this.kind) {
            case 0:
                return invoke1((s.c_2) item, (E.p_2) composer, (Number) index);
            case 1:
                return invoke((s.c_2) item, (E.p_2) composer, (Number) index);
            default:
                return invoke2((s.c_2) item, (E.p_2) composer, (Number) index);
        }
    }

    public Object invoke1(s.c_2 item, E.p_2 composer, Number index) {
        s.c_2 lazyItemScope = item;
        E.p_2 composer2 = composer;
        int index2 = index.intValue();
        k2.h_2.e(lazyItemScope, "$this$item");
        if ((index2 & 17) != 16 || !composer2.B()) {
            LocalDate today = LocalDate.now();
            // Monday of the current week
            LocalDate weekStart = today.minusDays(today.getDayOfWeek().getValue() - 1);
            Iterable list = UiHelpers.toObjectList(stats.optJSONArray("days"));
            // Counting from 7 down to 0 gives eight week starts, oldest first, ending with the
            // current week.
            p2.b_2 weeksBack = new p2.b_2(7, 0, -1);
            ArrayList weekStarts = new ArrayList(X1.p_2.u0(weeksBack, 10));
            Iterator it = weeksBack.iterator();
            while (((p2.c_2) it).f) {
                weekStarts.add(weekStart.minusWeeks(((p2.c_2) it).a()));
            }
            ArrayList labels = new ArrayList(X1.p_2.u0(weekStarts, 10));
            Iterator it2 = weekStarts.iterator();
            while (it2.hasNext()) {
                // The month abbreviation follows the default locale.
                labels.add(((LocalDate) it2.next()).format(DateTimeFormatter.ofPattern("MMM d")));
            }
            ArrayList values = new ArrayList(X1.p_2.u0(weekStarts, 10));
            Iterator it3 = weekStarts.iterator();
            while (it3.hasNext()) {
                LocalDate weekStart2 = (LocalDate) it3.next();
                ArrayList weekDays = new ArrayList();
                Iterator it4 = list.iterator();
                while (it4.hasNext()) {
                    Object element = it4.next();
                    JSONObject day = (JSONObject) element;
                    String optString = day.optString("day");
                    String localDate = weekStart2.toString();
                    k2.h_2.d(localDate, "toString(...)");
                    // ISO dates from LocalDate.toString compare in date order as strings. The test
                    // keeps days in the half-open week [start, next start). A missing "day" gives
                    // "", which sorts before every date and is dropped.
                    if (optString.compareTo(localDate) >= 0) {
                        String nextWeek = weekStart2.plusWeeks(1L).toString();
                        k2.h_2.d(nextWeek, "toString(...)");
                        if (day.optString("day").compareTo(nextWeek) < 0) {
                            weekDays.add(element);
                        }
                    }
                }
                Iterator it6 = weekDays.iterator();
                long j = 0;
                while (it6.hasNext()) {
                    // A day without "pages" adds 0.
                    j += ((JSONObject) it6.next()).optLong("pages");
                }
                values.add(Long.valueOf(j));
            }
            UiHelpers.ReadingBarChart("Weekly Pages", labels, values, false, composer2, 6, 8);
            // Cut until app/ui2/BookUiKt.java builds:
            // BookUiKt.bodyText("Print-page estimates based on synced progress and known book lengths.", androidx.compose.foundation.layout.a_2.g(Q.l_2.a, 0.0F, 8, 0.0F, 0.0F, 13), 12, null, true, Integer.MAX_VALUE, null, composer2, 221622, 72);
        } else {
            composer2.P();
        }
        return W1.o_2.a;
    }

    public Object invoke2(s.c_2 item, E.p_2 composer, Number index) {
        s.c_2 lazyItemScope = item;
        E.p_2 composer2 = composer;
        int index2 = index.intValue();
        k2.h_2.e(lazyItemScope, "$this$item");
        if ((index2 & 17) != 16 || !composer2.B()) {
            List labels = X1.o_2.q0(new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"});
            // Seven slots, Monday first, matching the labels. A missing "dow" array yields all
            // zeros.
            p2.b_2 range = new p2.d_2(0, 6, 1);
            ArrayList arrayList = new ArrayList(X1.p_2.u0(range, 10));
            Iterator it = range.iterator();
            while (((p2.c_2) it).f) {
                int i = ((p2.c_2) it).a();
                JSONArray dow = stats.optJSONArray("dow");
                arrayList.add(Long.valueOf(dow != null ? dow.optLong(i) : 0L));
            }
            UiHelpers.ReadingBarChart("Day of Week", labels, arrayList, true, composer2, 3126, 0);
        } else {
            composer2.P();
        }
        return W1.o_2.a;
    }
}
