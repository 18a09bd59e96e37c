package components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A row that reacts to a tap and, when given, a long press. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClickableRow(onClick: () -> Unit, modifier: Modifier = Modifier, onLongClick: (() -> Unit)? = null, content: @Composable RowScope.() -> Unit) {
    Row(modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically, content = content)
}

/** A panel's title bar: Back, the title, then [actions] at the end. */
@Composable
fun TopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        ClickableRow(onBack, Modifier.padding(end = 8.dp)) { Text("Back") }
        Text(title, Modifier.weight(1f), fontSize = 20.sp)
        actions()
    }
}
