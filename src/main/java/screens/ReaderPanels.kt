package screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.reader.SettingsNode
import com.garsavia.launcher.reader.ReaderActivity

/** The reader's panel host: shows the open panel (contents, settings, lookup, ...) over the page. */
@Composable
fun ReaderPanels(activity: ReaderActivity) {
    val panel = activity.panelState.value ?: return
    PanelFrame(panel, activity::setPanel)
}

/**
 * The frame of an open panel: its title and a way back (to the parent panel, or closed).
 * The panel bodies are ReaderComposables.ContentsScreen, which is not in the build yet
 * (app/reader/compose/ReaderComposables.kt); until it is, the frame stands alone.
 */
@Composable
fun PanelFrame(panel: SettingsNode, navigate: (SettingsNode?) -> Unit) {
    BackHandler { navigate(panel.parent) }
    Column {
        Text(panel.title)
        Button(onClick = { navigate(panel.parent) }) { Text("Back") }
    }
}
