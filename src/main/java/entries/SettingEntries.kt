package entries

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.ClickableRow

/** A setting row: its title and the chosen value; a tap opens its choices. [tag] names its icon. */
@Composable
fun SettingEntry(title: String, value: String, tag: String, onClick: () -> Unit) {
    ClickableRow(onClick, Modifier.fillMaxWidth()) {
        Text(title, Modifier.weight(1f))
        Text(value, Modifier.padding(start = 8.dp))
    }
}

/** An on/off row: a tap flips it. */
@Composable
fun ToggleEntry(title: String, tag: String, checked: Boolean, onClick: () -> Unit) {
    SettingEntry(title, if (checked) "On" else "Off", tag, onClick)
}
