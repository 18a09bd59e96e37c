/*
 * Five shared M.a_2 instances, created once when the class loads, each pairing a fixed integer key
 * and a false flag with an EmptyStateItem hint or a ServerActionContent button singleton.
 */
package app.opds.ui2;

public abstract class ServerFormComposables {
    public static final M.a_2 addCatalogHintLambda = new M.a_2(260873675,
            EmptyStateItem.addCatalogHintItem, false);

    public static final M.a_2 addServerLambda = new M.a_2(1562695966,
            ServerActionContent.addServerButton, false);

    public static final M.a_2 saveLambda = new M.a_2(2112884431,
            ServerActionContent.saveButton, false);

    public static final M.a_2 signInHintLambda = new M.a_2(-565153215,
            EmptyStateItem.signInHintItem, false);

    public static final M.a_2 deleteServerLambda = new M.a_2(-1486256168,
            ServerActionContent.deleteServerButton, false);
}
