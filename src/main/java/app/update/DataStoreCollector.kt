/*
 * Forwards each value to a downstream collector according to variant. Variant 0 emits
 * LauncherSettings.doubleTapRefresh, 1 unwraps an a0_2, and any other value emits
 * LauncherSettings.mode. A value of the wrong type throws ClassCastException.
 */
package app.update

import app.opds.LauncherSettings
import d1.Q_2
import d1.T_2
import d1.a0_2
import d1.c0_2
import d1.c_2
import kotlinx.coroutines.flow.FlowCollector

class DataStoreCollector(
    private val downstream: FlowCollector<Any?>,
    private val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> downstream.emit((value as LauncherSettings).doubleTapRefresh)
            1 -> {
                // Only a c_2 reaches downstream. A T_2 rethrows its b, while Q_2 or c0_2 raise
                // IllegalStateException.
                val state = value as a0_2<*>
                when (state) {
                    is T_2<*> -> throw state.b
                    is c_2<*> -> downstream.emit(state.b)
                    is Q_2, is c0_2<*> ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> downstream.emit((value as LauncherSettings).mode)
        }
    }
}
