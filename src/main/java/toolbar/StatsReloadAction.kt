@file:JvmName("StatsReloadActionKt")
package toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import widgets.EinkIconButton

// The stats top bar's reload button: bumps the reload key unless a load is running.
@Composable
fun StatsReloadAction(loading: MutableState<Boolean>, reloadKey: MutableIntState) {
    EinkIconButton("rotate_cw") {
        if (!loading.value) reloadKey.intValue = reloadKey.intValue + 1
    }
}
