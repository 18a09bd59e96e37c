/*
 * Shows a Compose dialog whose body is one column: the theme background, a 2 dp border in the
 * border colour, 16 dp padding, and children 8 dp apart. A bold size-18 title goes first when one
 * is given.
 */
package dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import eink.EinkThemeValues
import widgets.EinkText

// A plain bordered dialog, with an optional title above its content.
@Composable
fun EinkDialog(onDismiss: () -> Unit, title: String?, content: @Composable () -> Unit) {
    // The dialog stays while composed; dismiss requests only call onDismiss, so the caller must
    // stop composing it to close it.
    Dialog(onDismissRequest = onDismiss) {
        val colors = EinkThemeValues.colors
        Column(
            Modifier.background(colors.background).border(2.dp, colors.border).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A null title adds no child, so no 8 dp gap appears above the content.
            if (title != null) EinkText(title, fontSize = 18, fontWeight = FontWeight.Bold)
            content()
        }
    }
}
