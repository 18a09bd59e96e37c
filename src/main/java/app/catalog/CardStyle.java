package app.catalog;

/**
 * Style of the home book card; MINIMAL drops the cover. Only PinnedInfoContent's book card (kind 1,
 * which nothing creates) reads it, from LauncherSettings.style, which no setting stores yet.
 */
public enum CardStyle {
    MINIMAL
}
