/*
 * Two shared M.a_2 instances, created once at class load, wrapping the cancel button and
 * no-entries singletons.
 */
package app.opds.ui2;

public abstract class CancelAndEmptyComposables {
    public static final M.a_2 cancelButtonLambda = new M.a_2(-1798997322,
            ServerActionContent.cancelButton, false);

    public static final M.a_2 noEntriesLambda = new M.a_2(1973262069,
            EmptyStateItem.noEntriesItem, false);
}
