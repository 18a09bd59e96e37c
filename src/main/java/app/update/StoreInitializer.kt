/*
 * Passes the store's d method an AppSettingsAction built from the context and 2.
 */
package app.update

import android.content.Context
import app.home.AppSettingsAction
import i0.D_2
import p.d

class StoreInitializer(private val context: Context) {
    suspend operator fun invoke(store: D_2) {
        store.d(AppSettingsAction(context, 2))
    }
}
