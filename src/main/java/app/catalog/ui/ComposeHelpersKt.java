package app.catalog.ui;

// kotlin.collections.MapsKt (toMap, mapOf)
public final class ComposeHelpersKt {
    public static java.util.Map listToMap(Iterable pairs) { return kotlin.collections.MapsKt.toMap(pairs); }
    public static java.util.Map mapOfPairs(kotlin.Pair[] pairs) { return kotlin.collections.MapsKt.mapOf(pairs); }
    public static void LabeledButton(String label, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) { LabeledButtonKt.LabeledButton(label, onClick, composer, changed); }
    public static void openCatalogLink(android.content.Context context, String url) { context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)).addFlags(268435456)); }
    // the home page composables (HomeComposables.kt)
    public static void HomeContent(app.home.HomeUiState state, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.HomeContent(state, callbacks, composer, changed); }
    public static void HomeRecentBooks(app.home.HomeUiState state, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.HomeRecentBooks(state, callbacks, composer, changed); }
    public static void LibraryScreen(app.home.HomeUiState state, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.LibraryScreen(state, callbacks, composer, changed); }
    public static void SingleEntryContent(app.home.HomeUiState state, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.SingleEntryContent(state, callbacks, composer, changed); }
    public static void EmptyShelfContent(app.home.HomeUiState state, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.EmptyShelfContent(state, callbacks, composer, changed); }
    public static void ServerContent(app.home.HomeUiState state, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.ServerContent(state, callbacks, composer, changed); }
    public static void BookCoverItem(app.catalog.Book book, boolean enabled, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.BookCoverItem(book, enabled, callbacks, composer, changed); }
    public static void SingleBookItem(app.catalog.Book book, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.SingleBookItem(book, callbacks, composer, changed); }
    public static void SeriesItem(app.catalog.ExternalReadingState reading, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.SeriesItem(reading, callbacks, composer, changed); }
    public static void SectionDivider(androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.SectionDivider(composer, changed); }
}
