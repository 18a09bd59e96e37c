/*
 * Holds the launcher home screen's state as StateFlows and starts the background work that fills
 * them. Construction registers one receiver for clock, battery and connectivity broadcasts and
 * another for package changes, fills the status header, then starts the list load, the periodic
 * job, the book scan (only with storage access), the Kindle folder watch and the timer. Each kind
 * of background work has its own Job field, and its start method launches a new coroutine only
 * when no earlier job of that kind is still active. The work itself is done by helper classes that
 * are handed this view model. onCleared unregisters both receivers and stops the file observer,
 * while the coroutines end with viewModelScope.
 */
package app.home2

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.icons.IconLoader
import app.catalog.AppInfo
import app.model.DockStyle
import app.model.DrawerGesture
import app.model.HomeTab
import app.model.RefreshMode
import app.model.ThemeMode
import app.model.ThemeStyle
import app.books.AppHolder
import app.catalog.Book as BookMetadata
import app.catalog.ExternalReadingState
import app.opds.KindleLibbyScanner
import app.opds.LauncherSettings
import app.opds.ServerStore
import app.rms.RmsNode
import app.settings.SettingsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class HomeViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Set at most once, by watchKindleFolder; a non-null value also keeps that method from
     * creating a second observer.
     */
    private var fileObserver: ConfigFileObserver? = null
    /**
     * One handle per kind of background work; each start method returns early while its handle is
     * still active, so repeated calls never stack up duplicate coroutines.
     */
    private var timerJob: Job? = null
    private var refreshJob: Job? = null
    private var listJob: Job? = null
    private var periodicJob: Job? = null
    private var fetchJob: Job? = null

    val repository = SettingsRepository(app)
    val iconLoader: IconLoader = IconLoader().apply {
        context = app
        // The test is strict: a memory class of exactly 128 gets 48 entries, while 256 on a device
        // that is not low-RAM gets 96.
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Devices with plenty of memory get a larger icon cache
        memoryCacheSize = if (!manager.isLowRamDevice && manager.memoryClass > 128) 96 else 48
        excludedPackages = setOf("com.android.settings")
    }
    val kindleScanner = KindleLibbyScanner(app)
    val appHolder = AppHolder(app, kindleScanner)
    val rmsNode = RmsNode(app, kindleScanner)
    /**
     * Starts empty; SetDisconnectedJob writes "Disconnected" into it after flushing.
     */
    val connectionStatus = MutableStateFlow("")
    /**
     * While true, checkNetwork starts no cover fetch and SetDisconnectedJob returns without doing
     * anything.
     */
    val isLoading = MutableStateFlow(false)
    val serverStore = ServerStore(app)
    /**
     * Collected eagerly from construction, so the value is an empty list until the store first
     * emits.
     */
    val servers = serverStore.servers.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * These defaults are what readers see until the repository's first emission replaces them;
     * collection starts eagerly with the view model.
     */
    @JvmField val settings = repository.settingsFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        LauncherSettings(
            ThemeStyle.LYRA, ThemeMode.LIGHT, null, emptyList(), LauncherSettings.DEFAULT_LAYOUT, null, emptyList(),
            DrawerGesture.SWIPE_UP, true, false, true, true, true, true, true, false,
            DockStyle.ICONS, emptyMap(), HomeTab.BOOKS, RefreshMode.OFF, "", -1, null, 0L
        )
    )
    /**
     * The mutable flows are internal so the helper jobs in this module can write them; each public
     * property beside it is a read-only view of the same flow.
     */
    internal val _books = MutableStateFlow(emptyList<BookMetadata>())
    val books = _books.asStateFlow()
    internal val _recentBooks = MutableStateFlow(emptyList<AppInfo>())
    val recentBooks = _recentBooks.asStateFlow()
    internal val _apps = MutableStateFlow(emptyList<AppInfo>())
    val apps = _apps.asStateFlow()
    internal val _selectedBook = MutableStateFlow<ExternalReadingState?>(null)
    val selectedBook = _selectedBook.asStateFlow()
    internal val _refreshing = MutableStateFlow(false)
    val refreshing = _refreshing.asStateFlow()
    /**
     * Placeholder shown until updateStatus runs in init: empty time and date, a level of 100, not
     * charging and no Wi-Fi.
     */
    internal val _systemState = MutableStateFlow(SystemState("", "", 100, false, false))
    val systemState = _systemState.asStateFlow()
    /**
     * Read once during construction; this works because the AndroidViewModel constructor has
     * already stored the application.
     */
    internal val _storagePermission = MutableStateFlow(hasStoragePermission())
    val storagePermission = _storagePermission.asStateFlow()

    /**
     * The state above under the names the screens and jobs read it by: the scanned books, the
     * status line, the newest Kindle or Libby book, the launcher apps, the EPUB reader apps, the
     * scan flag, the settings and the catalog servers.
     */
    @JvmField val categoriesState = _books
    @JvmField val searchQueryState = connectionStatus
    @JvmField val selectedBookState = _selectedBook
    @JvmField val appsState = _apps
    @JvmField val recentState = _recentBooks
    @JvmField val menuOpenState = _refreshing
    @JvmField val storagePermissionState = _storagePermission
    @JvmField val displaySettingsFlow = settings
    @JvmField val appsFlow = apps
    @JvmField val installedApps = apps
    @JvmField val readerApps = recentBooks
    @JvmField val opdsServers = servers
    @JvmField val filteredAppsFlow = servers
    @JvmField val bookRepository = appHolder
    @JvmField val cacheSettings = iconLoader
    @JvmField val libraryLoader = kindleScanner
    @JvmField val viewModelScanner = kindleScanner
    @JvmField val appRepository = kindleScanner.settings
    /**
     * The library folders the book scan reads (Settings, "Library").
     */
    @JvmField val libraryFolders = settings.map { it.bookFolders }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * The sync busy flag and the sync status line under the names the settings screen reads them by
     * (LauncherComposables.settingsScreen hands both to the sync section).
     */
    @JvmField val homeWidget = isLoading
    @JvmField val homeItems = connectionStatus

    /**
     * SimpleDateFormat is not thread-safe; both formatters are only used inside updateStatus.
     * "h:mm" is a 12-hour clock without an AM/PM marker, so a quarter past three in the afternoon
     * reads 3:15.
     */
    private val timeFormat = SimpleDateFormat("h:mm", Locale.getDefault())
    private val dateFormat = SimpleDateFormat("EEE, MMM d", Locale.getDefault())

    /**
     * The two receivers differ only in the integer passed in; timeReceiver is registered for
     * clock, battery and connectivity broadcasts and packageReceiver for package changes.
     */
    private val timeReceiver = HomeReceiver(1, this)
    private val packageReceiver = HomeReceiver(0, this)

    companion object {
        /**
         * Resolves the saved favorites ("package/activity" entries) against the installed apps,
         * falling back to a match on the package name alone.
         */
        @JvmStatic
        fun selectApps(settings: LauncherSettings, apps: List<AppInfo>) = favoriteApps(settings, apps)

        @JvmStatic
        fun favoriteApps(settings: LauncherSettings, apps: List<AppInfo>): ArrayList<AppInfo> {
            // Worked trace: the entry "com.a/com.a.Main" matches that component directly; if the
            // app now exposes a different activity, the fallback looks up "com.a" alone. An entry
            // without a slash is used whole as a package name. Results follow the order of the
            // favorites, entries that resolve to nothing are dropped, and a duplicated entry is
            // added twice.
            val byComponent = apps.associateBy { it.packageName + "/" + it.activityName }
            val byPackage = apps.associateBy { it.packageName }
            val result = ArrayList<AppInfo>()
            for (entry in settings.favorites) {
                val app = byComponent[entry] ?: byPackage[entry.substringBefore("/", entry)]
                if (app != null) {
                    result.add(app)
                }
            }
            return result
        }
    }

    init {
        // TIME_TICK is only delivered to receivers registered at runtime like this one, and
        // because BATTERY_CHANGED is sticky, the last battery broadcast arrives right after
        // registration.
        IntentFilter().apply {
            addAction("android.intent.action.TIME_TICK")
            addAction("android.intent.action.TIME_SET")
            addAction("android.intent.action.TIMEZONE_CHANGED")
            addAction("android.intent.action.BATTERY_CHANGED")
            addAction("android.net.conn.CONNECTIVITY_CHANGE")
        }.let { filter ->
            @Suppress("UnspecifiedRegisterReceiverFlag")
            getApplication<Application>().registerReceiver(timeReceiver, filter)
        }

        IntentFilter().apply {
            addAction("android.intent.action.PACKAGE_ADDED")
            addAction("android.intent.action.PACKAGE_REMOVED")
            addAction("android.intent.action.PACKAGE_CHANGED")
            addAction("android.intent.action.PACKAGE_REPLACED")
            addAction("android.intent.action.PACKAGE_FULLY_REMOVED")
            // Package broadcasts carry a "package:" data URI, so without this scheme the filter
            // would match none of them.
            addDataScheme("package")
        }.let { filter ->
            @Suppress("UnspecifiedRegisterReceiverFlag")
            getApplication<Application>().registerReceiver(packageReceiver, filter)
        }

        // Fills the header first so the clock and battery show before any job runs.
        updateStatus()
        loadRecentBooks()
        startPeriodicRefresh()
        if (_storagePermission.value) loadBooks()
        watchKindleFolder()
        // startPeriodicRefresh has just launched a timer job with a 1500 ms delay, so this call
        // starts nothing while that job is still active; both calls do nothing without storage
        // access.
        startTimer(0L)
    }

    /**
     * Each cleanup step has its own runCatching, so an exception from one (unregisterReceiver
     * throws for a receiver that is not registered) does not skip the others. Coroutines in
     * viewModelScope are cancelled by the ViewModel itself.
     */
    override fun onCleared() {
        runCatching {
            getApplication<Application>().unregisterReceiver(timeReceiver)
        }

        runCatching {
            getApplication<Application>().unregisterReceiver(packageReceiver)
        }

        runCatching {
            fileObserver?.stopWatching()
        }
    }

    /**
     * Starts at most one cover fetch at a time, and none while isLoading is true.
     */
    fun checkNetwork() {
        if (!isLoading.value) {
            val job = fetchJob
            if (job != null && job.isActive) return
            fetchJob = viewModelScope.launch { CoverFetcher(this@HomeViewModel).fetchCovers() }
        }
    }

    fun hasStoragePermission(): Boolean {
        // From Android 11 the check is for all-files access; earlier versions check
        // READ_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            getApplication<Application>().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun loadRecentBooks() {
        val job = listJob
        if (job != null && job.isActive) return
        listJob = viewModelScope.launch { ListLoader(this@HomeViewModel).load() }
    }

    fun loadBooks() {
        // Permission is checked on every call, so a scan can start after access is granted later.
        if (!hasStoragePermission()) return
        val job = refreshJob
        if (job != null && job.isActive) return
        refreshJob = viewModelScope.launch { DataRefresher(this@HomeViewModel).refresh() }
    }

    /**
     * Schedules the timer with a 1500 ms delay only when a new periodic job is actually launched;
     * an early return leaves the timer alone.
     */
    fun startPeriodicRefresh() {
        val job = periodicJob
        if (job != null && job.isActive) return
        periodicJob = viewModelScope.launch { CoverSaver(this@HomeViewModel).save() }
        startTimer(1500L)
    }

    fun updateStatus() {
        val ctx = getApplication<Application>()
        val now = Date()
        val bm = ctx.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // The clamp keeps out-of-range readings between 0 and 100: a negative value becomes 0 and
        // is then shown as 100, and 150 becomes 100.
        val level = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).coerceIn(0, 100)
        val charging = bm.isCharging
        val time = timeFormat.format(now)
        val date = dateFormat.format(now)
        // A level of 0 means the capacity could not be read
        val displayLevel = if (level == 0) 100 else level
        // Wi-Fi or Ethernet counts as connected; cellular, no active network, missing capabilities
        // or any exception (such as a refused permission) all give false.
        val wifi = runCatching {
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork ?: return@runCatching false
            val caps = cm.getNetworkCapabilities(network) ?: return@runCatching false
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }.getOrDefault(false)
        _systemState.value = SystemState(time, date, displayLevel, charging, wifi)
    }

    /**
     * Synchronized so that checking the old job and storing the new one cannot interleave when two
     * threads call it at once.
     */
    @Synchronized
    fun startTimer(delayMs: Long) {
        if (!hasStoragePermission()) return
        val job = timerJob
        if (job != null && job.isActive) return
        timerJob = viewModelScope.launch { TimerJob(delayMs, this@HomeViewModel)() }
    }

    /**
     * The job onPause stops: the delayed reload of the external reading card.
     */
    val mediaJob: Job? get() = timerJob

    fun getContext(): Context = getApplication<Application>()

    /**
     * Sends the reading progress still waiting in the sync queue (runs off the main thread).
     */
    fun syncRefresh() = appRepository.syncProgress()

    fun appContext(): Context = getApplication<Application>()

    /**
     * Re-reads the header status, the app lists, the external reading card and the book files
     * (the double-tap header refresh and the refresh buttons).
     */
    fun refresh() {
        // Every step below has its own permission or active-job guard, so repeated refresh taps do
        // not start duplicate work.
        updateStatus()
        loadBooks()
        loadRecentBooks()
        startPeriodicRefresh()
    }

    fun watchKindleFolder() {
        // The observer is created once for the view model's lifetime; a missing folder or missing
        // permission leaves it null, so a later call can try again.
        if (fileObserver != null || !hasStoragePermission()) return
        val path = File(Environment.getExternalStorageDirectory(), "Android/data/com.amazon.kindle/files")
        if (!path.isDirectory) return
        fileObserver = ConfigFileObserver(this, path.absolutePath).also { it.startWatching() }
    }

}
