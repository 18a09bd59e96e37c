/*
 * Holds three shared M.a_2 wrappers, one around each StatsSectionContent singleton. They are built
 * once in the static initializer, so StatsScreen passes the same instances every time it fills its
 * list.
 */
package app.stats;

public abstract class StatsComposables {
    public static final M.a_2 finishedBooksLambda;
    public static final M.a_2 readingActivityLambda;
    public static final M.a_2 noActivityLambda;

    static {
        M.a_2 composableLambda = new M.a_2(2101863188, StatsSectionContent.FINISHED_BOOKS, false);
        finishedBooksLambda = composableLambda;
        M.a_2 composableLambda2 = new M.a_2(1756947443, StatsSectionContent.READING_ACTIVITY, false);
        readingActivityLambda = composableLambda2;
        M.a_2 composableLambda3 = new M.a_2(1602836482, StatsSectionContent.NO_ACTIVITY, false);
        noActivityLambda = composableLambda3;
    }
}
