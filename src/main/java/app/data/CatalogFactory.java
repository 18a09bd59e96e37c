package app.data;

// Builds the settings source the reader's panel reads its theme from (app.settings.SettingsRepository's flow).
public final class CatalogFactory {
    public final Object catalog;

    public CatalogFactory(android.content.Context context) { catalog = new app.opds.OpdsCatalog(new app.settings.SettingsRepository(context).getSettingsFlow()); }
}
