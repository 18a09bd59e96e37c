@file:JvmName("HomeComposablesKt")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.catalog.AppInfo
import app.catalog.Book
import app.catalog.CoverSlotMode
import app.catalog.ExternalReadingState
import app.catalog.NavTarget
import app.home.HeaderState
import app.home.HomeCallbacks
import app.home.HomeUiState
import app.home.SectionContent
import app.launcher.ui.LauncherComposables
import app.ui2.BookUiKt

/*
 * The home page: the current book card (a local EPUB or the Kindle/Libby book), the next
 * recent books as covers, the home menu and the pinned apps, built from BookUiKt's bookCard and
 * bodyText. Java reaches these through ComposeHelpersKt (ReaderPageAction's modes, ToggleAction,
 * ScreenRender, StateAction).
 */

/** Runs one of BookUiKt's Java composables on the wrapped composer, then hands its restart block on. */
@Composable
private fun java(body: (app.compose.Composer) -> Unit) {
    val composer = E.p_2.wrap(currentComposer) as app.compose.Composer
    body(composer)
    composer.flush()
}

@Composable
private fun text(text: String, size: Int, muted: Boolean = false) =
    java { BookUiKt.bodyText(text, null, size, null, muted, 0, null, it, 0, 106) }

/** The home page: the header (clock, battery, Wi-Fi), the books area, the menu, then the pinned apps, with dividers between them. */
@Composable
fun HomeContent(state: HomeUiState, callbacks: HomeCallbacks) {
    java { LauncherComposables.homeHeader(HeaderState(state.system, state.settings), it as E.p_2, 0) }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        LibraryScreen(state, callbacks)
        SectionDivider()
        ServerContent(state, callbacks)
        if (state.pinnedApps.isNotEmpty()) {
            SectionDivider()
            for (app in state.pinnedApps) {
                app as AppInfo
                Box(Modifier.fillMaxWidth().combinedClickable(onLongClick = { callbacks.onAppInfo.invoke(app) }) { callbacks.onLaunchApp.invoke(app.packageName, app.activityName) }) {
                    text(app.label, 18)
                }
            }
        }
    }
}

/** The books area: the current book, then the next recent books; the storage prompt without access; in Widget mode the widget. */
@Composable
fun LibraryScreen(state: HomeUiState, callbacks: HomeCallbacks) {
    if (state.settings.coverSlotMode == CoverSlotMode.WIDGET) {
        java { SectionContent(state.settings.coverWidgetId, callbacks.onPickWidget, Q.l_2.a, 0, 0).invoke(it, 0) }
        return
    }
    if (!state.hasStorage) {
        EmptyShelfContent(state, callbacks)
        return
    }
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SingleEntryContent(state, callbacks)
        HomeRecentBooks(state, callbacks)
    }
}

/** The current book: the Kindle/Libby book when there is one, else the first (last opened) book. */
@Composable
fun SingleEntryContent(state: HomeUiState, callbacks: HomeCallbacks) {
    val external = state.externalReading
    val first = state.books.firstOrNull() as Book?
    when {
        external != null -> SeriesItem(external, callbacks)
        first != null -> SingleBookItem(first, callbacks)
        else -> EmptyShelfContent(state, callbacks)
    }
}

/** Up to three more books as covers, after the one the current-book card shows. */
@Composable
fun HomeRecentBooks(state: HomeUiState, callbacks: HomeCallbacks) {
    val shown = state.books.drop(if (state.externalReading == null) 1 else 0).take(3)
    if (shown.isEmpty()) return
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        for (book in shown) BookCoverItem(book as Book, !state.booksLoading, callbacks)
    }
}

/**
 * No book to show: without storage access the grant card (LauncherComposables.grantButton), else the
 * empty card, "No open book / Start reading" (ContentComposables.emptyCard), which opens the library.
 */
@Composable
fun EmptyShelfContent(state: HomeUiState, callbacks: HomeCallbacks) {
    if (!state.hasStorage) {
        java { LauncherComposables.PermissionGrantButton(callbacks.onGrantStorage, Q.l_2.a, it, 0) }
        return
    }
    val openLibrary = { callbacks.onMenu.invoke(NavTarget.BROWSE_BOOKS); Unit }
    java { app.widgets.Widgets.card(openLibrary, Q.o_2.wrap(Modifier.fillMaxWidth()), null, 0f, app.home.ContentLambdaPair.secondaryLambda, it, 0x6000, 12) }
}

/** The home menu (Library, Recent Books, OPDS catalogs, transfer, settings): a tap opens the item. */
@Composable
fun ServerContent(state: HomeUiState, callbacks: HomeCallbacks) {
    for (item in state.menuItems) {
        item as NavTarget
        Box(Modifier.fillMaxWidth().clickable { callbacks.onMenu.invoke(item) }.padding(vertical = 8.dp)) {
            text(item.label, 20)
        }
    }
}

/** One book cover; when enabled a tap opens the book and a long press opens its menu. */
@Composable
fun BookCoverItem(book: Book, enabled: Boolean, callbacks: HomeCallbacks) {
    val modifier = Modifier.size(90.dp, 130.dp)
        .combinedClickable(enabled = enabled, onLongClick = { callbacks.onBookLongPress.invoke(book) }) { callbacks.onOpenBook.invoke(book.filePath) }
    java { BookUiKt.bookCard(book.title, book.author, shared.SharedHelpers.loadPainter(book.coverPath, it), Q.o_2.wrap(modifier), it, 0) }
}

/** The current local book: its cover, title and author; a tap continues reading. */
@Composable
fun SingleBookItem(book: Book, callbacks: HomeCallbacks) =
    CurrentCard(book.title, book.author, book.coverPath, { callbacks.onBookLongPress.invoke(book) }) { callbacks.onOpenBook.invoke(book.filePath) }

/** The Kindle or Libby book being read; a tap opens it in its app. */
@Composable
fun SeriesItem(reading: ExternalReadingState, callbacks: HomeCallbacks) =
    CurrentCard(reading.title, reading.author, reading.coverPath, null) { callbacks.onOpenExternalReading.invoke(reading) }

@Composable
private fun CurrentCard(title: String, author: String?, coverPath: String?, onLongClick: (() -> Unit)?, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        java { BookUiKt.bookCard(title, author ?: "", shared.SharedHelpers.loadPainter(coverPath, it), Q.o_2.wrap(Modifier.size(110.dp, 160.dp)), it, 0) }
        Spacer(Modifier.width(16.dp))
        Column {
            text(title, 20)
            if (!author.isNullOrEmpty()) text(author, 15, muted = true)
            text("Continue reading", 15, muted = true)
        }
    }
}

/** A thin rule between home sections. */
@Composable
fun SectionDivider() {
    Box(Modifier.fillMaxWidth().height(1.dp).background(Color.Black))
}
