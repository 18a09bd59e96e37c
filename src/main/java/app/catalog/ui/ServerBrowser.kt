@file:JvmName("ServerBrowserKt")

package app.catalog.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import app.opds.CoverDownloadJob
import java.io.File
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.catalog.OpdsEntry
import app.catalog.OpdsLink
import app.catalog.OpdsServer
import app.launcher.ActionRow
import app.opds.CatalogSignInException
import app.opds.OpdsClient
import app.opds.ServerStore
import app.opds.ui.StateResetAction
import state.OpenHandler
import viewmodel.CatalogViewModel
import app.opds.ui2.CancelAndEmptyComposables
import app.opds.ui2.EmptyStateItem
import app.opds.ui2.OpdsStatusMessage
import app.opds.ui2.ServerFormComposables
import app.opds.ui2.OpdsFeedContent
import app.opds.ui2.OpdsHeaderActions
import app.opds.ui2.OpdsScreenContent
import androidx.compose.foundation.lazy.LazyListScope
import eink.EinkColors
import eink.EinkTheme
import app.ui2.BookUiKt
import com.garsavia.launcher.OpdsAccountActivity
import app.opds.ui2.FeedLoadContinuation
import app.opds.ui2.PageKey
import app.opds.ui2.ResetFormAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The OPDS browser (Screen.OPDS / OPDS_SERVERS) and the feed actions that app/opds/ui2 calls through
 * ComposeHelpersKt. The callers hand the browser's states in by position; read through
 * PageNavigationButtons, PageDetailLoader and ErrorActions they are: server (OpdsServer), searchOpen
 * (Boolean), page (OpdsFeed), detail (OpdsEntry), error (String), retry (the last action, run by
 * StateResetAction kind 17), signIn (CatalogSignInException), status (String) and job (Job).
 */

/** Opens the feed at url for the selected server; push adds a page to the navigator, otherwise the top page is replaced. */
fun loadFeed(server: E.f0_2, searchOpen: E.f0_2, store: ServerStore, navigator: O.u_2, page: E.f0_2, detail: E.f0_2, scope: z2.d_2,
             error: E.f0_2, retry: E.f0_2, signIn: E.f0_2, job: E.f0_2, status: E.f0_2, url: String, push: Boolean) {
    val current = server.value as? OpdsServer ?: return
    val load: suspend CoroutineScope.() -> Unit = {
        val feed = withContext(Dispatchers.IO) { OpdsClient.loadFeed(current, url, store) }
        val key = PageKey(url, feed.searchTemplate)
        if (push || navigator.isEmpty()) navigator.add(key) else navigator[navigator.size - 1] = key
        page.value = feed
        detail.value = null
        searchOpen.value = false
    }
    launchFeedLoad(error, retry, signIn, job, status, load, "Loading…", scope)
}

/** Runs one catalog job on scope with message as the status; a failure becomes the error (and the sign-in request), and the job stays as the retry action. */
@Suppress("UNCHECKED_CAST")
fun launchFeedLoad(error: E.f0_2, retry: E.f0_2, signIn: E.f0_2, job: E.f0_2, status: E.f0_2, work: Any, message: String, scope: z2.d_2) {
    (job.value as? Job)?.cancel()
    error.value = null
    signIn.value = null
    status.value = message
    retry.value = j2.a_2 { launchFeedLoad(error, retry, signIn, job, status, work, message, scope) }
    var launched: Job? = null
    launched = scope.launch {
        try {
            coroutineScope(work as suspend CoroutineScope.() -> Any?)
            retry.value = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: CatalogSignInException) {
            signIn.value = e
            error.value = e.message ?: "This catalog requires sign-in"
        } catch (e: Throwable) {
            error.value = e.message ?: e.toString()
        } finally {
            if (job.value === launched) {
                status.value = null
                job.value = null
            }
        }
    }
    if (launched.isActive) job.value = launched
}

/** A link of a feed or entry: web pages open outside the app, everything else is loaded as the next feed page. */
fun handleLinkClick(signIn: E.f0_2, server: E.f0_2, searchOpen: E.f0_2, page: E.f0_2, detail: E.f0_2, error: E.f0_2, retry: E.f0_2,
                    job: E.f0_2, status: E.f0_2, navigator: O.u_2, context: Context, store: ServerStore, link: OpdsLink, scope: z2.d_2) {
    if (link.mediaType?.contains("html") == true) {
        openCatalogLink(context, link.href)
    } else {
        loadFeed(server, searchOpen, store, navigator, page, detail, scope, error, retry, signIn, job, status, link.href, true)
    }
}

/** Back in the browser (X1.y_2.q; ErrorActions' Back): closes the details or the search form, then the feed pages one by one, then the server, then the screen. */
fun goBack(navigator: O.u_2, servers: List<*>, onBack: () -> Any?, error: E.f0_2, status: E.f0_2, signIn: E.f0_2, job: E.f0_2,
           searchOpen: E.f0_2, detail: E.f0_2, server: E.f0_2, store: ServerStore, page: E.f0_2, scope: z2.d_2, retry: E.f0_2) {
    (job.value as? Job)?.cancel()
    error.value = null
    signIn.value = null
    when {
        detail.value != null -> detail.value = null
        searchOpen.value == true -> searchOpen.value = false
        navigator.size > 1 -> {
            navigator.removeAt(navigator.size - 1)
            loadFeed(server, searchOpen, store, navigator, page, detail, scope, error, retry, signIn, job, status, (navigator.last() as PageKey).path, false)
        }
        server.value != null -> { navigator.clear(); page.value = null; server.value = null }
        else -> onBack.invoke()
    }
}

/** Opens a catalog web page (a sign-up, a loan page) in the browser. */
fun openCatalogLink(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
    }
}

/** LibrarySettingsContent kind 2: one field of the search form, stored in terms under the template's name. */
@Composable
fun SearchTermField(term: String, terms: O.x_2, colors: eink.EinkColors?) {
    ActionRow(if (term == "searchTerms") "Search terms" else term, (terms[term] ?: "") as String, { terms[term] = it }, "Title, author…")
}

/** LibrarySettingsContent kind 3: the entry's cover (CoverDownloadJob, through the catalog's sign-in), title and author. */
@Composable
fun EntryHeader(entry: OpdsEntry, server: OpdsServer, store: ServerStore) {
    val cover = remember(entry.thumbnailHref) { mutableStateOf<ImageBitmap?>(null) }
    LaunchedEffect(entry.thumbnailHref) {
        val href = entry.thumbnailHref ?: return@LaunchedEffect
        @Suppress("UNCHECKED_CAST")
        val job = CoverDownloadJob(store, server, href, null) as suspend CoroutineScope.() -> Any?
        cover.value = try {
            withContext(Dispatchers.IO) {
                val file = job() as File
                BitmapFactory.decodeFile(file.path).also { file.delete() }?.asImageBitmap()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        cover.value?.let { Image(it, entry.title, Modifier.height(160.dp)) }
        Text(entry.title, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        if (entry.author.isNotBlank()) Text(entry.author)
    }
}

@Composable
private fun state(initial: Any?): E.f0_2 = remember { E.StateRef(mutableStateOf(initial)) }

/** The catalog screen: the server list with its form, then a chosen server's feeds, entries and downloads. */
/** The first commit's list bodies (app/opds/ui2 item lambdas), one lazy item each. */
@Composable
private fun Items(vararg bodies: Any) {
    LazyColumn { bodies.forEachIndexed { i, body -> ComposeHelpersKt.lazyItem(this, i, body) } }
}

/** A first-commit button body (ServerActionContent through ServerFormComposables) in BookUiKt's clickable container. */
@Composable
private fun BodyButton(body: M.a_2, onClick: () -> Any?) {
    val container = { c: Any?, _: Any? -> BookUiKt.clickableContainer({ onClick() }, null, null, 0f, body, c as app.compose.Composer, 24576, 14) }
    M.a_2(-1, container, true).invoke(currentComposer, 0)
}

@Composable
fun ServerBrowserScreen(servers: List<OpdsServer>, store: ServerStore, onBack: j2.a_2, onSaved: j2.a_2) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val callbacks = remember(scope) { CatalogViewModel(scope.coroutineContext) }
    val navigator = remember { OpenHandler() }
    val terms = remember { O.x_2() }
    val server = state(null); val searchOpen = state(false); val page = state(null); val detail = state(null)
    val error = state(null); val retry = state(null); val signIn = state(null); val status = state(null); val job = state(null)
    val editing = state(false); val form = state(null)
    val name = state(""); val url = state(""); val username = state(""); val password = state(""); val formError = state(null)
    val selected = server.value as OpdsServer?
    val signInLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) (retry.value as j2.a_2?)?.c()
    }
    LaunchedEffect(selected) {
        @Suppress("UNCHECKED_CAST")
        val open = FeedLoadContinuation(selected, navigator, server, searchOpen, store, page, detail, callbacks, error, retry, signIn, job, status, null)
            as suspend CoroutineScope.() -> Unit
        open()
    }
    val closeForm = { editing.value = false; form.value = null }
    val goBack = {
        if (form.value != null) closeForm()
        else goBack(navigator, servers, { onBack.c() }, error, status, signIn, job, searchOpen, detail, server, store, page, callbacks, retry)
    }
    BackHandler { goBack() }
    val colors = EinkTheme.lightLocal.real.current as EinkColors
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(Modifier.fillMaxWidth()) {
            LabeledButton("Back") { goBack() }
            Text(selected?.name ?: "OPDS Servers", Modifier.padding(12.dp), fontSize = 20.sp)
            val edited = form.value as OpdsServer?
            if (edited != null) {
                // the header's save action (OpdsHeaderActions kind 0): OpdsAccountActions checks the URL, then saves
                val onSave = j2.c_2 { saved -> scope.launch { store.addOrUpdateServer(saved as OpdsServer); closeForm() } }
                M.a_2(-1, OpdsHeaderActions(onSave, edited, url, name, username, password, formError, 0), true).invoke(this, currentComposer, 0)
            }
        }
        (status.value as String?)?.let {
            Items(OpdsStatusMessage(0, it))
            BodyButton(CancelAndEmptyComposables.cancelButtonLambda, ResetFormAction(job, status, 0))
        }
        val editingServer = form.value as OpdsServer?
        if (editingServer != null) {
            LaunchedEffect(editingServer) {
                name.value = editingServer.name; url.value = editingServer.url
                username.value = editingServer.username; password.value = editingServer.password; formError.value = null
            }
            // the form (OpdsScreenContent): the sign-in hint, the check's message, the four fields (SettingsContent 1-4)
            // and, for a saved server, Delete Server (OpdsListItems kind 1 hands the server's id to onDelete)
            val onDelete = j2.c_2 { id -> scope.launch { store.removeServer(id as String); closeForm() } }
            LazyColumn(content = s.f_2.content(OpdsScreenContent(servers.none { it.id == editingServer.id }, formError, name, url, username, password, onDelete, editingServer))
                as LazyListScope.() -> Unit)
            return@Column
        }
        if (selected == null) {
            BodyButton(ServerFormComposables.addServerLambda) { ResetFormAction(editing, form, 1).invoke() }
            if (servers.isEmpty()) Items(EmptyStateItem.addCatalogHintItem)
            LazyRow { items(servers) { item -> LabeledButton("Edit " + item.name.ifBlank { item.url }) { form.value = item; editing.value = true } } }
        } else if (detail.value == null && error.value == null && searchOpen.value != true && (navigator.lastOrNull() as PageKey?)?.search != null) {
            LabeledButton("Search", StateResetAction(searchOpen, 13))
        }
        // the list (OpdsFeedContent): the servers with none chosen (HistoryListContent 0), else the error (ErrorActions),
        // the search form, an entry (header, description, acquisitions, links, availability) or the feed page
        LazyColumn(content = s.f_2.content(OpdsFeedContent(selected, servers, error.value as String?, navigator, detail.value as OpdsEntry?, server,
            signIn.value as CatalogSignInException?, c.i_2(signInLauncher), context, callbacks, store, j2.a_2 { onBack.c() }, retry, error, status,
            signIn, job, searchOpen, detail, page, terms, colors, onSaved)) as LazyListScope.() -> Unit)
    }
}
