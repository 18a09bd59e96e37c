/*
 * Static entry points through which Java code reaches the Kotlin composables and catalog functions
 * of the OPDS browser and the home page, plus map, JSON and lazy-list helpers. Each composable
 * forward hands the Composer and changed flags on unchanged, so it must run inside a composition.
 * The feed functions share the browser's state holders, passed by position, and ServerBrowserKt
 * decides what each holds.
 */
package app.catalog.ui;
// (also the OPDS browser: ServerBrowserScreen and the feed actions, in ServerBrowser.kt)

// kotlin.collections.MapsKt (toMap, mapOf)
public final class ComposeHelpersKt {
    /**
     * When two pairs share a key the later value wins; an empty iterable gives an empty map.
     */
    public static java.util.Map listToMap(Iterable pairs) { return kotlin.collections.MapsKt.toMap(pairs); }
    /**
     * Repeated keys keep the last pair's value.
     */
    public static java.util.Map mapOfPairs(kotlin.Pair[] pairs) { return kotlin.collections.MapsKt.mapOf(pairs); }
    /**
     * Makes the same call as actionRow below: a Material button showing label.
     */
    public static void LabeledButton(String label, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) { LabeledButtonKt.LabeledButton(label, onClick, composer, changed); }
    /**
     * onBack runs once Back finds no form, entry details, search form, extra feed page or chosen
     * server left to close.
     */
    public static void ServerBrowserScreen(java.util.List servers, app.opds.ServerStore store, j2.a_2 onBack, j2.a_2 onSaved, androidx.compose.runtime.Composer composer, int changed) { ServerBrowserKt.ServerBrowserScreen(servers, store, onBack, onSaved, composer, changed); }
    /**
     * push true adds the loaded page to navigator and false replaces the top one. Nothing loads
     * without a selected server, and any running load is cancelled first.
     */
    public static void loadFeed(E.f0_2 server, E.f0_2 searchOpen, app.opds.ServerStore store, O.u_2 navigator, E.f0_2 page, E.f0_2 detail, z2.d_2 scope, E.f0_2 error, E.f0_2 retry, E.f0_2 signIn, E.f0_2 job, E.f0_2 status, String url, boolean push) { ServerBrowserKt.loadFeed(server, searchOpen, store, navigator, page, detail, scope, error, retry, signIn, job, status, url, push); }
    /**
     * work must be a suspend CoroutineScope lambda. On success retry is cleared; on failure error
     * gets the message and retry keeps a closure that relaunches the same work. status and job are
     * cleared only while this launch is still the current job.
     */
    public static void launchFeedLoad(E.f0_2 error, E.f0_2 retry, E.f0_2 signIn, E.f0_2 job, E.f0_2 status, Object work, String message, z2.d_2 scope) { ServerBrowserKt.launchFeedLoad(error, retry, signIn, job, status, work, message, scope); }
    /**
     * A media type containing "html" opens outside the app; any other link, including one with no
     * media type, is pushed as a new feed page.
     */
    public static void handleLinkClick(E.f0_2 signIn, E.f0_2 server, E.f0_2 searchOpen, E.f0_2 page, E.f0_2 detail, E.f0_2 error, E.f0_2 retry, E.f0_2 job, E.f0_2 status, O.u_2 navigator, android.content.Context context, app.opds.ServerStore store, app.catalog.OpdsLink link, z2.d_2 scope) { ServerBrowserKt.handleLinkClick(signIn, server, searchOpen, page, detail, error, retry, job, status, navigator, context, store, link, scope); }
    /**
     * Starts ACTION_VIEW in a new task; with no app to handle it, nothing happens.
     */
    public static void openCatalogLink(android.content.Context context, String url) { ServerBrowserKt.openCatalogLink(context, url); }
    // the home page composables (HomeComposables.kt)
    public static void HomeContent(app.home.HomeUiState state, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.HomeContent(state, callbacks, composer, changed); }
    /**
     * Skips the book the current-book card shows and takes at most three more, disabled while
     * books load. With five books and no external reading, books two to four appear.
     */
    public static void HomeRecentBooks(app.home.HomeUiState state, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.HomeRecentBooks(state, callbacks, composer, changed); }
    /**
     * Widget mode shows the widget in place of books, and without storage access the grant button
     * shows instead.
     */
    public static void LibraryScreen(app.home.HomeUiState state, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.LibraryScreen(state, callbacks, composer, changed); }
    /**
     * External reading wins over local books; with neither, the empty-shelf card is shown.
     */
    public static void SingleEntryContent(app.home.HomeUiState state, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.SingleEntryContent(state, callbacks, composer, changed); }
    /**
     * Without storage access shows the grant button; otherwise a card whose tap opens the Library
     * menu entry.
     */
    public static void EmptyShelfContent(app.home.HomeUiState state, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.EmptyShelfContent(state, callbacks, composer, changed); }
    /**
     * One clickable row for each menuItems entry, which sends its NavTarget to onMenu.
     */
    public static void ServerContent(app.home.HomeUiState state, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.ServerContent(state, callbacks, composer, changed); }
    /**
     * enabled false turns off both tap and long press; a tap passes the file path to onOpenBook.
     */
    public static void BookCoverItem(app.catalog.Book book, boolean enabled, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.BookCoverItem(book, enabled, callbacks, composer, changed); }
    /**
     * A tap opens the file, and a long press goes to onBookLongPress.
     */
    public static void SingleBookItem(app.catalog.Book book, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.SingleBookItem(book, callbacks, composer, changed); }
    /**
     * Has no long-press action; a tap hands the whole reading state to onOpenExternalReading.
     */
    public static void SeriesItem(app.catalog.ExternalReadingState reading, app.home.HomeCallbacks callbacks, androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.SeriesItem(reading, callbacks, composer, changed); }
    /**
     * A full-width black rule one dp high.
     */
    public static void SectionDivider(androidx.compose.runtime.Composer composer, int changed) { HomeComposablesKt.SectionDivider(composer, changed); }
    /**
     * Adds one lazy item with no list key or content type; key goes only to the body wrapper.
     */
    public static void lazyItem(androidx.compose.foundation.lazy.LazyListScope scope, int key, Object body) { scope.item(null, null, new M.a_2(key, body, true)); }
    public static void actionRow(String label, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) { LabeledButtonKt.LabeledButton(label, onClick, composer, changed); }
    /**
     * A null array gives an empty list. optString turns missing or non-string elements into text,
     * so every index yields an entry.
     */
    public static java.util.List toStringList(org.json.JSONArray array) { java.util.ArrayList list = new java.util.ArrayList(); if (array != null) for (int i = 0; i < array.length(); i++) list.add(array.optString(i)); return list; }
    /**
     * Adds count items with no keys and a null content type, and the same body draws every index.
     */
    public static void lazyItems(androidx.compose.foundation.lazy.LazyListScope scope, int count, int key, Object body) { scope.items(count, null, index -> null, new M.a_2(key, body, true)); }
    /**
     * Clips the modifier's content to shape.
     */
    public static Q.o_2 clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) { return collections.DrawUtils.clip(modifier, shape); }
}
