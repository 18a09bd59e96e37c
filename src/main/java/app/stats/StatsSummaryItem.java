package app.stats;

import app.launcher2.UiHelpers;

// import app.ui2.BookUiKt; (cut, see below)

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Renders the summary grid. Six base stats come first, then four time stats when showTime is set.
 */
public final class StatsSummaryItem implements j2.f_2 {
    public final ArrayList sessions;
    public final ArrayList finishedBooks;
    public final Object booksInProgress;

    public StatsSummaryItem(ArrayList sessions, ArrayList finishedBooks, List booksInProgress, Set readingDays, boolean showTime, JSONObject summaryJson) {
        this.sessions = sessions;
        this.finishedBooks = finishedBooks;
        this.booksInProgress = booksInProgress;
        this.readingDays = readingDays;
        this.showTime = showTime;
        this.summaryJson = summaryJson;
    }

    public final Set readingDays;
    public final boolean showTime;
    public final JSONObject summaryJson;

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        s.c_2 lazyItemScope = (s.c_2) obj;
        E.p_2 composer = (E.p_2) obj2;
        int i = ((Number) obj3).intValue();
        k2.h_2.e(lazyItemScope, "$this$item");
        if ((i & 17) != 16 || !composer.B()) {
            ArrayList arrayList = this.sessions;
            Iterator it = arrayList.iterator();
            long j = 0;
            while (it.hasNext()) {
                // A missing "pages_read" reads as 0, so such sessions add nothing.
                j += ((JSONObject) it.next()).optLong("pages_read");
            }
            W1.h_2 pair = new W1.h_2("Pages Read", String.valueOf(j));
            ArrayList arrayList2 = this.finishedBooks;
            W1.h_2 pair2 = new W1.h_2("Books Finished", String.valueOf(arrayList2.size()));
            Object inProgress = this.booksInProgress;
            Collection collection = (Collection) inProgress;
            int i2 = 0;
            if (!collection.isEmpty()) {
                Iterator it2 = ((Iterable) inProgress).iterator();
                i2 = 0;
                while (it2.hasNext()) {
                    // This counts entries whose status is exactly "reading". Wrapping past
                    // Integer.MAX_VALUE throws rather than showing a negative count.
                    if (k2.h_2.a(((JSONObject) it2.next()).optString("status"), "reading") && ++i2 < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            W1.h_2 pair3 = new W1.h_2("Reading Now", String.valueOf(i2));
            W1.h_2 pair4 = new W1.h_2("Reading Days", String.valueOf(this.readingDays.size()));
            Collection collection2 = (Collection) arrayList2;
            int i3 = 0;
            if (!collection2.isEmpty()) {
                Iterator it3 = ((Iterable) arrayList2).iterator();
                i3 = 0;
                while (it3.hasNext()) {
                    // The year comes from the system time zone on both sides. A missing
                    // "finished_at" reads as 0, which is the 1970 epoch, so that book never counts
                    // as this year.
                    if (Instant.ofEpochSecond(((JSONObject) it3.next()).optLong("finished_at")).atZone(ZoneId.systemDefault()).getYear() == LocalDate.now().getYear() && ++i3 < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            W1.h_2 pair5 = new W1.h_2("Finished This Year", String.valueOf(i3));
            // The average uses session entries, not finishedBooks. Entries with zero or missing
            // "page_count" are dropped, so they cannot drag the figure down.
            Iterable iterable = arrayList;
            Collection withPageCount = new ArrayList();
            Iterator it4 = iterable.iterator();
            while (it4.hasNext()) {
                Object element = it4.next();
                if (((JSONObject) element).optLong("page_count") > 0) {
                    withPageCount.add(element);
                }
            }
            String value = "—";
            if (!withPageCount.isEmpty()) {
                long pageTotal = 0;
                Iterator it5 = withPageCount.iterator();
                while (true) {
                    if (it5.hasNext()) {
                        pageTotal += ((JSONObject) it5.next()).optLong("page_count");
                    } else {
                        // Integer division truncates, for example 300 and 451 give 751 / 2 = 375.
                        // With no qualifying entries the value stays "—".
                        value = String.valueOf(pageTotal / withPageCount.size());
                        break;
                    }
                }
            }
            W1.h_2 pair6 = new W1.h_2("Pages per Book", value);
            List asList = X1.o_2.q0(new W1.h_2[]{pair, pair2, pair3, pair4, pair5, pair6});
            List asList2;
            if (this.showTime) {
                JSONObject jSONObject = this.summaryJson;
                // Missing keys read as 0, so a missing streak shows "0 days".
                asList2 = X1.o_2.q0(new W1.h_2[]{new W1.h_2("Time Read", UiHelpers.formatDuration(jSONObject.optLong("seconds"))), new W1.h_2("Current Streak", jSONObject.optInt("current_streak") + " days"), new W1.h_2("Longest Streak", jSONObject.optInt("streak") + " days"), new W1.h_2("Sessions", String.valueOf(jSONObject.optInt("sessions")))});
            } else {
                asList2 = X1.v_2.d;
            }
            // Stats are laid out two per row, each as a column of value over label.
            Iterator it6 = X1.n_2.x0(X1.n_2.M0(asList, asList2), 2).iterator();
            while (it6.hasNext()) {
                Iterable list = (List) it6.next();
                Q.o_2 rowModifier = androidx.compose.foundation.layout.b_2.b(Q.l_2.a, 1.0F);
                r.P_2 rowPolicy = r.O_2.a(r.j_2.a, Q.b_2.m, composer, 0);
                int rowHash = composer.P_3;
                E.p0_2 rowLocals = composer.m();
                Q.o_2 rowMaterialized = Q.a_2.d(composer, rowModifier);
                o0.n_2 rowFactory = o0.i_2.b;
                composer.Y();
                if (composer.O_3) {
                    composer.l(rowFactory);
                } else {
                    composer.h0();
                }
                E.d_2.R(composer, o0.i_2.e, rowPolicy);
                E.d_2.R(composer, o0.i_2.d, rowLocals);
                o0.h_2 setRowHash = o0.i_2.f;
                if (composer.O_3 || !k2.h_2.a(composer.K(), rowHash)) {
                    A.m_2.o(rowHash, composer, rowHash, setRowHash);
                }
                E.d_2.R(composer, o0.i_2.c, rowMaterialized);
                // Every call from Y() down to p(true) runs once per cell, in this order. The
                // closing p(false) and p(true) run once per row, after its cells.
                composer.U(2141776660);
                Iterator it7 = list.iterator();
                while (it7.hasNext()) {
                    W1.h_2 pair7 = (W1.h_2) it7.next();
                    String label = (String) pair7.d;
                    String statValue = (String) pair7.e;
                    Q.o_2 cellModifier = androidx.compose.foundation.layout.a_2.e(r.Q_2.a(), 0.0F, 10, 1);
                    r.v_2 cellPolicy = r.t_2.a(r.j_2.c, Q.b_2.o, composer, 0);
                    int cellHash = composer.P_3;
                    E.p0_2 cellLocals = composer.m();
                    Q.o_2 cellMaterialized = Q.a_2.d(composer, cellModifier);
                    o0.n_2 cellFactory = o0.i_2.b;
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(cellFactory);
                    } else {
                        composer.h0();
                    }
                    E.d_2.R(composer, o0.i_2.e, cellPolicy);
                    E.d_2.R(composer, o0.i_2.d, cellLocals);
                    o0.h_2 setCellHash = o0.i_2.f;
                    if (composer.O_3 || !k2.h_2.a(composer.K(), cellHash)) {
                        A.m_2.o(cellHash, composer, cellHash, setCellHash);
                    }
                    E.d_2.R(composer, o0.i_2.c, cellMaterialized);
                    // The value is drawn above its label, at size 24 against the label's size 14.
                    // Cut until app/ui2/BookUiKt.java builds:
                    // BookUiKt.bodyText(statValue, null, 24, C0.m_2.i, false, 2, null, composer, 200064, 82);
                    // BookUiKt.bodyText(label, null, 14, null, true, 0, null, composer, 24960, 106);
                    composer.p(true);
                }
                composer.p(false);
                composer.p(true);
            }
        } else {
            composer.P();
        }
        return W1.o_2.a;
    }
}
