package app.reader

import com.garsavia.launcher.reader.ReaderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Reads the installed dictionaries off the main thread. Shows a definition panel from a JSON file,
 * or passes the word to lookUpSelection when no file applies.
 */
internal suspend fun dictionaryLookup(activity: ReaderActivity, selected: String) {
    val dicts = withContext(Dispatchers.IO) {
        SettingsLoader(activity)
    }
    val currentDict = activity.getPreferences().getString("dictionary", null)
    // fall back to the first installed dictionary when the chosen one is missing
    val jsonFile: File? = if (currentDict == "Android dictionary app") null else dicts!!.get(currentDict) ?: dicts.values.firstOrNull()
    if (jsonFile != null) {
        val definition = withContext(Dispatchers.IO) {
            JsonFileLoader(jsonFile, selected)
        }

        activity.setPanel(LookupResult(selected, definition))
    } else {
        activity.lookUpSelection(selected)
    }
}
