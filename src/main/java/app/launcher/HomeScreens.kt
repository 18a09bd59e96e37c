@file:JvmName("HomeScreens")

package app.launcher

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import app.catalog.AppInfo
import app.catalog.CoverSlotMode
import app.catalog.NavTarget
import app.catalog.SearchGesture
import app.catalog.ui.ComposeHelpersKt
import app.home.BookComparator
import app.home.DrawerToggleAction
import app.home.ContentComposables
import app.home.EventDispatchAction
import app.home.HomeCallbacks
import app.home.LaunchAction
import app.home.LaunchAppHandler
import app.home.MultiActionCallback
import app.home.NavigationHandler
import app.home.PinnedApp
import app.home.Screen
import app.home.SystemAppLauncher
import app.home.ViewModelActions
import app.home2.HomeViewModel
import app.launcher.ui.LauncherComposables
import app.launcher2.UiHelpers
import app.ui2.BookUiKt
import kotlin.jvm.internal.Ref

/**
 * The launcher's root screen (called from LauncherContent as LauncherScreens.HomeScreen). HOME shows
 * the status header (date, clock, battery, Wi-Fi; a tap on the date opens the calendar, a double tap
 * refreshes when that setting is on), the default-launcher banner until the home role is held, the
 * cover slot (current book or widget) and the home menu with the pinned apps. Menu items switch the
 * screen through NavigationHandler; a horizontal swipe toggles HOME and STATS (DrawerToggleAction),
 * a swipe up opens the drawer when that gesture is chosen. Each new launcher intent returns to HOME.
 */
@Composable
fun HomeScreen(viewModel: HomeViewModel, intentCount: Int, homeRoleHeld: Boolean, requestHomeRole: () -> Any?, pickWidget: () -> Any?) {
    val context = LocalContext.current
    val composer = E.p_2.wrap(currentComposer)
    val settings by viewModel.settings.collectAsState()
    val system by viewModel.systemState.collectAsState()
    val apps by viewModel.apps.collectAsState()
    val books by viewModel.books.collectAsState()
    val recentBooks by viewModel.recentBooks.collectAsState()
    val storageGranted by viewModel.storagePermission.collectAsState()
    val refreshing by viewModel.refreshing.collectAsState()
    val servers by viewModel.servers.collectAsState()
    val screen = remember { E.d_2.K(Screen.HOME, E.Z_2.i) }
    val title = remember { E.d_2.K("Library", E.Z_2.i) }
    val settingsState = remember { E.d_2.K(settings, E.Z_2.i) }
    settingsState.value = settings
    val onMenu = remember { NavigationHandler(screen, title, 0) }
    val goHome = { screen.value = Screen.HOME }
    LaunchedEffect(intentCount) { goHome() }
    BackHandler(enabled = screen.value != Screen.HOME) { goHome() }

    val callbacks = remember(viewModel) {
        HomeCallbacks(
            onMenu,
            { path: Any? -> LaunchAction(context, path, settingsState, 3).invoke() },
            { _: Any? -> onMenu.o(NavTarget.BROWSE_BOOKS) },
            { _: Any? -> Unit },
            MultiActionCallback(0, context),
            LaunchAppHandler(2, viewModel),
            { app: Any? -> context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + (app as AppInfo).packageName))) },
            { screen.value = Screen.DRAWER },
            { screen.value = Screen.SETTINGS },
            { pickWidget() },
            { context.startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)) },
            { viewModel.loadBooks() },
        )
    }

    when (screen.value as Screen) {
        Screen.HOME -> {
            val swipe = remember { Ref.FloatRef() }
            val toggle = remember { DrawerToggleAction(swipe, 120f, screen) }
            val refresh = remember(viewModel) { ViewModelActions(1, viewModel) }
            Column(
                Modifier.fillMaxSize().pointerInput(settings.searchGesture) {
                    detectDragGestures(
                        onDragStart = { swipe.element = 0f },
                        onDragEnd = { toggle.invoke() },
                    ) { change, drag ->
                        swipe.element -= drag.x
                        if (drag.y < -40f && settings.searchGesture == SearchGesture.SWIPE_UP) screen.value = Screen.DRAWER
                    }
                }
            ) {
                BookUiKt.statusBar(
                    system.date, system.time, system.batteryLevel, system.charging, system.wifi,
                    settings.showLauncherDate, settings.showLauncherClock, settings.showLauncherBattery, settings.showLauncherWifi,
                    SystemAppLauncher(context, 0),
                    Q.o_2.wrap(Modifier.fillMaxWidth().pointerInput(settings.doubleTapRefresh) {
                        detectTapGestures(onDoubleTap = { if (settings.doubleTapRefresh) refresh.invoke() })
                    }),
                    composer as app.compose.Composer, 0, 0,
                )
                if (!homeRoleHeld) {
                    LauncherComposables.defaultLauncherBanner({ requestHomeRole() }, { Unit }, composer, 0)
                }
                if (settings.coverSlotMode == CoverSlotMode.WIDGET) {
                    UiHelpers.WidgetSlot(settings.coverWidgetId, { pickWidget() })
                } else {
                    // The last opened book first, then the newest (BookComparator variant 0).
                    val current = books.sortedWith(BookComparator(settingsState, 0)).firstOrNull()
                    if (current != null) ComposeHelpersKt.SingleBookItem(current, callbacks, composer, 0)
                    else ContentComposables.emptyCard.k(composer, 0)
                }
                // Up to five home items: the menu (with OPDS when a server is saved) and the pinned
                // apps, in the saved order; each one dispatches through EventDispatchAction.
                val pinned = HomeViewModel.favoriteApps(settings, apps)
                val menu = settings.menuWithOpds(servers.isNotEmpty())
                for (key in settings.filterHomeItems(menu, ArrayList(pinned.map { it.packageName + "/" + it.activityName }))) {
                    val target = NavTarget.fromKey(key.removePrefix("menu:"))
                    val app = pinned.firstOrNull { it.packageName + "/" + it.activityName == key }
                    if (key.startsWith("menu:") && target != null) {
                        LauncherComposables.MenuItemRow(target, onMenu, composer, 0)
                    } else if (app != null) {
                        LauncherComposables.appListRow(app, true, j2.a_2 { EventDispatchAction(PinnedApp(app), callbacks, 0).invoke() },
                            j2.a_2 { EventDispatchAction(PinnedApp(app), callbacks, 1).invoke() }, j2.a_2 { Unit }, composer, 0)
                    }
                }
            }
        }
        Screen.STATS -> UiHelpers.ReadingStatsScreen(goHome)
        Screen.TRANSFER -> UiHelpers.FileTransferScreen({ viewModel.loadBooks() }, goHome)
        Screen.SETTINGS -> LauncherComposables.settingsScreen(viewModel, { screen.value = Screen.OPDS_SERVERS }, { pickWidget() }, { Unit }, { goHome() }, composer, 0)
        Screen.BOOKS -> BookUiKt.bookListScreen(if (title.value == "Recent Books") recentBooks else books, refreshing, storageGranted,
            callbacks.onOpenBook, callbacks.onOpenBookChooser, callbacks.onBookLongPress, callbacks.onGrantStorage, callbacks.onRefreshBooks,
            goHome, title.value as String, composer as app.compose.Composer, 0)
        else -> ComposeHelpersKt.ServerBrowserScreen(screen.value, goHome, composer, 0)
    }
}
