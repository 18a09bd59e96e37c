/*
 * Holds the widget-title card in a static M.a_2 under its own fixed key.
 */
package app.home;

public abstract class ContentLambdaHolder {
    public static final M.a_2 lambda = new M.a_2(-99988169, ContentComposables.widgetCard, false);
}
