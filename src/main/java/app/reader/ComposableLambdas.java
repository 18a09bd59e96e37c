/*
 * Holds one M.a_2 for GoToLabelLambda.goToLabel and one for each EmptyStateItem instance. Each is
 * built with an int key equal to the number in its field name and with false as the third
 * argument. The named aliases below refer to the same instances, so code using either name shares
 * one object.
 */
package app.reader;

public abstract class ComposableLambdas {
   public static final M.a_2 lambda_1867710985 = new M.a_2(-1867710985, GoToLabelLambda.goToLabel, false);
   public static final M.a_2 lambda71333605 = new M.a_2(71333605, EmptyStateItem.clippingsEmpty, false);
   public static final M.a_2 lambda1791494268 = new M.a_2(1791494268, EmptyStateItem.clippingsHint, false);
   public static final M.a_2 lambda1448072828 = new M.a_2(1448072828, EmptyStateItem.bookmarksEmpty, false);
   public static final M.a_2 lambda_1343430189 = new M.a_2(-1343430189, EmptyStateItem.bookmarksHint, false);
   public static final M.a_2 lambda1205575201 = new M.a_2(1205575201, EmptyStateItem.footnotesEmpty, false);
   public static final M.a_2 lambda_410164451 = new M.a_2(-410164451, EmptyStateItem.dictionaryHint, false);
   public static final M.a_2 lambda238063006 = new M.a_2(238063006, EmptyStateItem.fontHint, false);
    /** The same lambdas under the names ListContentBuilder reads. */
    public static final M.a_2 lambdaClippingsEmpty = lambda71333605;
    public static final M.a_2 lambdaClippingsHint = lambda1791494268;
    public static final M.a_2 lambdaBookmarksEmpty = lambda1448072828;
    public static final M.a_2 lambdaBookmarksHint = lambda_1343430189;
    public static final M.a_2 lambdaFootnotesEmpty = lambda1205575201;
    public static final M.a_2 lambdaDictionaryHint = lambda_410164451;
    public static final M.a_2 lambdaFontHint = lambda238063006;
}
