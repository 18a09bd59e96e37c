/*
 * Builds three shared M.a_2 values once at class load, each pairing a fixed integer with a
 * ScreenTitleItems or DefaultLabelContent instance and false.
 */
package app.settings;

public abstract class ComposableSingletons {
    public static final M.a_2 sleepScreenItemLambda = new M.a_2(-1292162330, ScreenTitleItems.sleepScreenTitle, false);
    public static final M.a_2 shortcutsItemLambda = new M.a_2(-1244341070, ScreenTitleItems.shortcutsHint, false);
    public static final M.a_2 defaultLabelLambda = new M.a_2(1289282460, DefaultLabelContent.INSTANCE, false);
}
