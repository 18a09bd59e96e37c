/*
 * Fills a scrolling list with the reading-stats screen from books, sessions, reading days, two
 * JSON objects, per-hour data and the isLoading value. When isLoading holds false, it passes
 * entries to s.f_2.a in a fixed sequence: a summary block, a reading-days item, the weekly chart,
 * the two activity charts when showStats is set, and a Finished Books header. After those come
 * every book sorted by FinishedAtComparator, and a placeholder when there are no sessions and no
 * reading days. When isLoading holds true, it lists the summary's "days" entries instead, with a
 * no-activity message first if there are none.
 */
package app.stats;

import app.loader.DayItemTypeLambda;

import app.opds.ui.ItemTypeLambda;

import app.opds.ui2.HistoryListContent;
import app.opds.ui2.OpdsStatusMessage;
import app.opds.ui2.PageStatusItem;

import app.launcher2.UiHelpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class StatsScreen implements j2.c_2 {
    public final JSONObject activityJson;
    public final ArrayList books;
    public final Object days;
    public final LinkedHashMap hourlyData;
    public final E.f0_2 isLoading;
    public final Set readingDays;
    public final ArrayList sessions;
    public final boolean showStats;
    public final JSONObject summaryJson;
    public final String title;

    public StatsScreen(String title, boolean showStats, ArrayList books, ArrayList sessions, Set readingDays, JSONObject summaryJson, E.f0_2 isLoading, List days, JSONObject activityJson, LinkedHashMap hourlyData) {
        this.title = title;
        this.showStats = showStats;
        this.books = books;
        this.sessions = sessions;
        this.readingDays = readingDays;
        this.summaryJson = summaryJson;
        this.isLoading = isLoading;
        this.days = days;
        this.activityJson = activityJson;
        this.hourlyData = hourlyData;
    }

    @Override
    public final Object o(Object obj) {
        s.f_2 lazyListScope = (s.f_2) obj;
        k2.h_2.e(lazyListScope, "$this$ScrollList");
        String title = this.title;
        if (title != null) {
            // The title entry is added before the branch, so it appears whichever branch runs.
            s.f_2.a(lazyListScope, new M.a_2(-1261366275, new OpdsStatusMessage(1, title), true));
        }
        // getValue() is cast to Boolean and unboxed, so a null value would throw
        // NullPointerException.
        boolean loading = (Boolean) this.isLoading.getValue();
        if (!loading) {
            boolean showStats = this.showStats;
            ArrayList books = this.books;
            ArrayList sessions = this.sessions;
            JSONObject jSONObject = this.summaryJson;
            Object days = this.days;
            JSONObject jSONObject2 = this.activityJson;
            // The activity JSON, not the summary JSON, goes to StatsSummaryItem as the source of
            // its time, streak and session figures.
            M.a_2 composableLambda = new M.a_2(-2079506138, new StatsSummaryItem(sessions, books, (List) days, this.readingDays, showStats, jSONObject2), true);
            s.f_2.a(lazyListScope, composableLambda);
            Set set = this.readingDays;
            s.f_2.a(lazyListScope, new M.a_2(1413182991, new PageStatusItem(2, set), true));
            s.f_2.a(lazyListScope, new M.a_2(1068267246, new ChartItem(jSONObject, 0), true));
            if (showStats) {
                s.f_2.a(lazyListScope, new M.a_2(1827351403, new ChartItem(jSONObject2, 1), true));
                s.f_2.a(lazyListScope, new M.a_2(1410273556, new ChartItem(jSONObject2, 2), true));
            }
            if (!books.isEmpty()) {
                s.f_2.a(lazyListScope, StatsComposables.finishedBooksLambda);
            }
            List sortedWith = X1.n_2.P0(books, new FinishedAtComparator());
            lazyListScope.b(sortedWith.size(), null, new ItemTypeLambda(8, sortedWith), new M.a_2(-632812321, new HistoryListContent(sortedWith, this.hourlyData, 2), true));
            // The placeholder needs both sessions and reading days to be empty; books alone do not
            // suppress it.
            if (sessions.isEmpty() && set.isEmpty()) {
                s.f_2.a(lazyListScope, StatsComposables.readingActivityLambda);
            }
        } else {
            // In this branch summaryJson must be non-null, because optJSONArray is called on it
            // directly.
            List dayItems = UiHelpers.toObjectList(this.summaryJson.optJSONArray("days"));
            X1.z_2 dayList = new X1.z_2(dayItems);
            if (dayList.isEmpty()) {
                s.f_2.a(lazyListScope, StatsComposables.noActivityLambda);
            }
            lazyListScope.b(((List) dayList.e).size(), null, new DayItemTypeLambda(7, dayList), new M.a_2(-632812321, new HistoryListContent(dayList, this.hourlyData, 3), true));
        }
        return W1.o_2.a;
    }
}
