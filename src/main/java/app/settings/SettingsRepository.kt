package app.settings

import android.content.Context
import app.json.JsonMapCodec
import app.loader.SettingsCollector
import app.opds.LauncherSettings
import app.opds.launcherDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * The launcher settings as LauncherSettings values, read from the launcher DataStore on every
 * change.
 */
class SettingsRepository(val context: Context) : JsonMapCodec {

    val settingsFlow: Flow<LauncherSettings> = flow {
        context.launcherDataStore.data.collect(SettingsCollector(this, 2, this@SettingsRepository))
    }

    /**
     * A JSON object of strings; absent or unreadable text gives an empty map.
     */
    override fun parseLabelMap(json: String?): Map<String, String> {
        if (json.isNullOrBlank()) return emptyMap()
        return runCatching {
            val obj = JSONObject(json)
            obj.keys().asSequence().associateWith { obj.getString(it) }
        }.getOrDefault(emptyMap())
    }
}
