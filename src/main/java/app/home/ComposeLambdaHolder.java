/*
 * Holds the storage-permission card in a static M.a_2 under a fixed integer key.
 */
package app.home;

public abstract class ComposeLambdaHolder {
    public static final M.a_2 lambda = new M.a_2(973098345, ContentComposables.storagePermissionCard, false);
}
