package app.launcher

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home2.HomeViewModel

/**
 * Stand-in for HomeScreens.kt's HomeScreen (still out of the build: LauncherComposables, BookUiKt,
 * UiHelpers): LauncherContent mode 0 calls this with the same arguments. It shows a "Home" title and,
 * while the launcher is not the home app, a "Set as home app" line running requestHomeRole.
 * Delete it and point LauncherContent back to HomeScreen once HomeScreens.kt builds.
 */
object HomeScreenCut {
    @JvmStatic
    @Composable
    fun HomeScreen(model: HomeViewModel, intentCount: Int, homeRoleHeld: Boolean, requestHomeRole: Any, pickWidget: Any) {
        Column {
            BasicText("Home")
            if (!homeRoleHeld) {
                BasicText("Set as home app", Modifier.clickable { (requestHomeRole as Function0<*>).invoke() })
            }
        }
    }
}
