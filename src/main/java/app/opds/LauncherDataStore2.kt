package app.opds

import android.content.Context

/** The launcher DataStore under the name the coroutines call it by. */
fun getLauncherDataStore2(context: Context) = context.launcherDataStore
