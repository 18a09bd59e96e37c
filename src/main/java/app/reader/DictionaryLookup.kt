/*
 * Looks up a selected word in the dictionary file chosen in preferences, or otherwise through the
 * activity's own selection lookup. Listing the dictionaries and loading the definition run on the
 * IO dispatcher, and the panel update happens back on the caller's context.
 */
package app.reader

import com.garsavia.launcher.reader.ReaderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun dictionaryLookup(activity: ReaderActivity, selected: String) {
    val dicts = withContext(Dispatchers.IO) {
        ReaderUtils.listDictionaries(activity) as Map<String, File>
    }
    val currentDict = activity.getPreferences().getString("dictionary", null)
    // fall back to the first installed dictionary when the chosen one is missing
    val jsonFile: File? = if (currentDict == "Android dictionary app") null else dicts!!.get(currentDict) ?: dicts.values.firstOrNull()
    if (jsonFile != null) {
        val definition = withContext(Dispatchers.IO) {
            (JsonFileLoader(jsonFile, selected, null) as suspend CoroutineScope.() -> WordDefinition?).invoke(this)
        }

        // The panel is still set when no definition was found, with a null definition.
        activity.setPanel(LookupResult(selected, definition))
    } else {
        activity.lookUpSelection(selected)
    }
}

/** Starts [dictionaryLookup] for the selected word on the activity's lifecycle scope. */
fun launchDictionaryLookup(activity: ReaderActivity, selected: String) = activity.lifecycleScope.launch { dictionaryLookup(activity, selected) }
