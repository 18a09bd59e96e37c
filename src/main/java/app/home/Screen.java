/*
 * Names the screens; DrawerToggleAction switches only between HOME and STATS.
 */
package app.home;

public enum Screen {
    HOME,
    STATS,
    DRAWER,
    SETTINGS,
    BOOKS,
    SEARCH,
    OPDS,
    OPDS_SERVERS,
    TRANSFER
}
