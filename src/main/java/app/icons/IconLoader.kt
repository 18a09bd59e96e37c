package app.icons

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.util.LruCache
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.graphics.drawable.toBitmap
import app.catalog.AppInfo

/**
 * Finds the apps that answer an intent (LauncherAppsLoader, EpubViewerAppsLoader) and turns each
 * into an AppInfo with its label, category and icon. Icons are kept in a cache of
 * memoryCacheSize entries, keyed by "package/activity".
 */
class IconLoader {
    @JvmField var context: Any? = null
    @JvmField var memoryCacheSize: Int = 48
    @JvmField var excludedPackages: Any? = emptySet<String>()
    private val icons by lazy { LruCache<String, Painter>(memoryCacheSize) }

    companion object {
        @JvmStatic
        fun queryIntent(loader: IconLoader, intent: Intent): List<ResolveInfo> =
            (loader.context as Context).packageManager.queryIntentActivities(intent, 0)

        @JvmStatic
        fun toAppInfo(loader: IconLoader, info: ResolveInfo): AppInfo {
            val manager = (loader.context as Context).packageManager
            val activity = info.activityInfo
            val key = activity.packageName + "/" + activity.name
            // An icon that cannot be drawn leaves the app with its named glyph.
            val icon = loader.icons.get(key) ?: runCatching {
                BitmapPainter(info.loadIcon(manager).toBitmap().asImageBitmap())
            }.getOrNull()?.also { loader.icons.put(key, it) }
            return AppInfo(activity.packageName, activity.name, info.loadLabel(manager).toString(), icon, activity.applicationInfo.category)
        }
    }
}
