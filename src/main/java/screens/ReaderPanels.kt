package screens

import androidx.compose.runtime.Composable
import app.reader.compose.ReaderComposables
import com.garsavia.launcher.reader.ReaderActivity

/** The reader's panel host: shows the open panel (contents, settings, fonts, links, ...) over the page. */
@Composable
fun ReaderPanels(activity: ReaderActivity) {
    val panel = activity.panelState.value ?: return
    ReaderComposables.ContentsScreen(activity, panel, activity::setPanel)
}
