/*
 * Holds the pin card and the empty-book card in two static M.a_2 values, each under its own fixed
 * key.
 */
package app.home;

public abstract class ContentLambdaPair {
    public static final M.a_2 primaryLambda = new M.a_2(-1944128461, ContentComposables.pinCard, false);
    public static final M.a_2 secondaryLambda = new M.a_2(-305783819, ContentComposables.emptyCard, false);
}
