@file:JvmName("HomeScreens")

package app.launcher

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.catalog.AppInfo
import app.catalog.Book
import app.catalog.NavTarget
import app.catalog.SearchGesture
import app.catalog.ui.ComposeHelpersKt
import app.home.ActionCallback
import app.home.BookComparator
import app.home.ClearSearchAction
import app.home.DrawerToggleAction
import app.home.HomeCallbacks
import app.home.HomeUiState
import app.home.LaunchAction
import app.home.LaunchAppHandler
import app.home.MultiActionCallback
import app.home.NavigationHandler
import app.home.Screen
import app.home.ScreenSetup
import app.home.ScrollListBuilder
import app.home.SystemAppLauncher
import app.home.ViewModelActions
import app.home2.HomeViewModel
import app.launcher.ui.LauncherComposables
import app.opds.LauncherSettings
import app.opds.SaveBooksKindEffect
import app.opds.launcherDataStore
import app.opds.ui.StateResetAction
import app.search.DismissEffect
import app.search.LazyListContent
import app.search.SuggestionEffect
import app.search.TextFieldContent
import eink.EinkThemeValues as EinkTheme
import app.launcher2.UiHelpers
import app.ui2.BookUiKt
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * The launcher's root screen (called from LauncherContent as LauncherScreens.HomeScreen). HOME shows
 * the default-launcher banner until the home role is held, then the home page (HomeContent with a
 * HomeUiState snapshot and the HomeCallbacks); a double tap refreshes when that setting is on. Menu
 * items switch the screen through NavigationHandler; a horizontal swipe toggles HOME and STATS
 * (DrawerToggleAction), a swipe up opens the app search when that gesture is chosen. Each new launcher
 * intent and Back return to HOME.
 */
@Composable
fun HomeScreen(viewModel: HomeViewModel, intentCount: Int, homeRoleHeld: Boolean, requestHomeRole: () -> Any?, pickWidget: () -> Any?) {
    val context = LocalContext.current
    val composer = E.p_2.wrap(currentComposer)
    val settings by viewModel.settings.collectAsState()
    val system by viewModel.systemState.collectAsState()
    val apps by viewModel.apps.collectAsState()
    val books by viewModel.books.collectAsState()
    val storageGranted by viewModel.storagePermission.collectAsState()
    val refreshing by viewModel.refreshing.collectAsState()
    val servers by viewModel.servers.collectAsState()
    val reading by viewModel.selectedBook.collectAsState()
    val screen = remember { E.d_2.K(Screen.HOME, E.Z_2.i) }
    val title = remember { E.d_2.K("Library", E.Z_2.i) }
    val settingsState = remember { E.d_2.K(settings, E.Z_2.i) }
    settingsState.value = settings
    val onMenu = remember { NavigationHandler(screen, title, 0) }
    val goHome = { screen.value = Screen.HOME }
    LaunchedEffect(intentCount) { goHome() }
    BackHandler(enabled = screen.value != Screen.HOME) { goHome() }
    val menuBook = remember { E.d_2.K(null, E.Z_2.i) }

    val callbacks = remember(viewModel) {
        HomeCallbacks(
            onMenu,
            ScrollListBuilder(viewModel, context, settingsState, 2),
            ActionCallback(viewModel, 0, context),
            { book: Any? -> menuBook.value = book },
            MultiActionCallback(0, context),
            LaunchAppHandler(2, viewModel),
            // home hands the AppInfo, the drawer's menu (ActionCallback 1) its package name
            { app: Any? -> context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + ((app as? AppInfo)?.packageName ?: app)))) },
            { screen.value = Screen.DRAWER },
            { screen.value = Screen.SETTINGS },
            { pickWidget() },
            SystemAppLauncher(context, 1),
            ViewModelActions(2, viewModel),
        )
    }
    val swipe = remember { Ref.FloatRef() }
    val rise = remember { Ref.FloatRef() }
    val toggle = remember { DrawerToggleAction(swipe, 120f, screen) }
    // One drag's totals: rightwards past the threshold opens STATS, leftwards on STATS returns HOME
    // (DrawerToggleAction); a drag mostly upwards on HOME opens the search when that gesture is chosen.
    val swipes = Modifier.fillMaxSize().pointerInput(settings.searchGesture) {
        detectDragGestures(
            onDragStart = { swipe.element = 0f; rise.element = 0f },
            onDragEnd = {
                if (screen.value == Screen.HOME && -rise.element > maxOf(40f, abs(swipe.element)) && settings.searchGesture == SearchGesture.SWIPE_UP) screen.value = Screen.SEARCH
                else toggle.invoke()
            },
        ) { _, drag -> swipe.element += drag.x; rise.element += drag.y }
    }

    when (screen.value as Screen) {
        Screen.HOME -> {
            val refresh = remember(viewModel) { ViewModelActions(1, viewModel) }
            var bannerDismissed by remember { mutableStateOf(false) }
            Column(
                swipes.pointerInput(settings.doubleTapRefresh) {
                    detectTapGestures(onDoubleTap = { if (settings.doubleTapRefresh) refresh.invoke() })
                }
            ) {
                if (!homeRoleHeld && !bannerDismissed) {
                    LauncherComposables.defaultLauncherBanner(j2.a_2 { requestHomeRole() }, j2.a_2 { bannerDismissed = true; Unit }, composer, 0)
                }
                // One snapshot of the home page (header, cover slot, menu and pinned apps); the last
                // opened book comes first, then the newest (BookComparator variant 0).
                val state = HomeUiState(
                    settings, settings.menuWithOpds(servers.isNotEmpty()), books.sortedWith(BookComparator(settingsState, 0)), reading,
                    HomeViewModel.favoriteApps(settings, apps), system, storageGranted, refreshing,
                )
                ComposeHelpersKt.HomeContent(state, callbacks, composer, 0)
            }
        }
        Screen.STATS -> Box(swipes) { UiHelpers.ReadingStatsScreen(goHome) }
        Screen.TRANSFER -> UiHelpers.FileTransferScreen({ viewModel.refresh() }, goHome)
        Screen.SETTINGS -> LauncherComposables.settingsScreen(viewModel, j2.a_2 { screen.value = Screen.OPDS_SERVERS }, j2.a_2 { pickWidget() },
            j2.a_2 { viewModel.viewModelScope.launch { context.launcherDataStore.edit(SaveBooksKindEffect(2, null) as suspend (MutablePreferences) -> Unit) } },
            j2.a_2 { goHome() }, composer, 0)
        Screen.SEARCH -> LauncherScreens.AppListScreen(apps, settings, settings.autoOpenSingleResult, MultiActionCallback(0, context), j2.a_2 { goHome() },
            NavTarget.entries, onMenu, composer, 0)
        Screen.DRAWER -> LauncherComposables.allAppsScreen(apps, ArrayList(settings.menuWithOpds(servers.isNotEmpty())), onMenu,
            settings.favorites.toSet(), MultiActionCallback(0, context), j2.c_2 { LaunchAppHandler(3, viewModel).invoke(it) }, j2.c_2 { callbacks.onAppInfo.invoke(it) },
            j2.a_2 { screen.value = Screen.SETTINGS }, j2.a_2 { goHome() }, composer, 0)
        Screen.BOOKS -> BookUiKt.bookListScreen(books, refreshing, storageGranted,
            { b: Any? -> callbacks.onOpenBook.invoke((b as app.catalog.Book).filePath) }, callbacks.onOpenBookChooser, callbacks.onBookLongPress, callbacks.onGrantStorage, callbacks.onRefreshBooks,
            goHome, title.value as String, composer as app.compose.Composer, 0)
        Screen.OPDS, Screen.OPDS_SERVERS -> ComposeHelpersKt.ServerBrowserScreen(servers, viewModel.serverStore, j2.a_2 { goHome() },
            j2.a_2 { viewModel.refresh() }, composer, 0)
    }
    // A long-pressed book's menu: Open and Open with, then Rename and Delete, each closes it.
    (menuBook.value as Book?)?.let { book ->
        ScreenSetup(book, ClearSearchAction(callbacks.onOpenBook, book, menuBook, 0), ClearSearchAction(callbacks.onOpenBookChooser, book, menuBook, 1),
            ScrollListBuilder(viewModel, book, menuBook, 1), LaunchAction(viewModel, book, menuBook), StateResetAction(menuBook, 0), 0).invoke(composer, 0)
    }
    // The Java screens above leave their restart block with the wrapper; hand it to the runtime.
    composer.flush()
}

/**
 * Screen.SEARCH's body (LauncherScreens.AppListScreen): the search field (TextFieldContent, whose IME
 * action is ActionsHandler kind 0) over the menu targets and apps whose label holds the query
 * (LazyListContent). DismissEffect shows the keyboard once when that setting is on; SuggestionEffect
 * opens the only match when autoOpen is set.
 */
@Composable
fun SearchScreen(apps: List<AppInfo>, settings: LauncherSettings, autoOpen: Boolean, onLaunch: j2.e_2, onClose: j2.a_2, targets: List<NavTarget>, onOpenTarget: j2.c_2) {
    val composer = E.p_2.wrap(currentComposer)
    val query = remember { E.d_2.K("", E.Z_2.i) }
    val focus = remember { V.p_2() }
    val keyboard = LocalSoftwareKeyboardController.current?.let { p0.l0_2(it) }
    val text = query.value as String
    val foundApps = remember(apps, text) { apps.filter { it.label.contains(text, true) } }
    val foundTargets = remember(targets, text) { targets.filter { it.label.contains(text, true) } }
    E.d_2.e(composer, DismissEffect(settings, focus, keyboard, null), Unit)
    E.d_2.e(composer, SuggestionEffect(autoOpen, foundApps, foundTargets, query, keyboard, onLaunch, onClose, onOpenTarget, null), listOf(foundApps, foundTargets))
    Column(Modifier.fillMaxSize()) {
        val field = M.f_2.b(-1906226571, TextFieldContent(EinkTheme.colors.source, foundTargets, keyboard, onOpenTarget, foundApps, onLaunch, onClose, focus, query), composer)
        app.widgets.Widgets.topBar("Search", onClose, field, null, composer, 0, 8)
        j0.d_2.m(Modifier.fillMaxSize(), null, androidx.compose.foundation.layout.PaddingValues(0.dp), null,
            LazyListContent(foundTargets, foundApps, keyboard, onOpenTarget, onLaunch, onClose, settings), composer, 0, 0)
    }
}
