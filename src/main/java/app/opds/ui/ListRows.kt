/*
 * The JvmName fixes the facade class as ListRowsKt, the name through which the Java list code
 * calls IconChoiceRow, so renaming either breaks that call.
 */
@file:JvmName("ListRowsKt")

package app.opds.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One icon of the icon picker (ItemContentLambda kind 4): the glyph and its name, the current one bold and checked; a tap chooses it. */
@Composable
fun IconChoiceRow(name: String, selected: Boolean, onSelect: (Any?) -> Any?) {
    // clickable comes before padding, so the padded area also takes taps; every tap hands the
    // row's name to onSelect, whether it is selected or not.
    Row(Modifier.fillMaxWidth().clickable { onSelect(name) }.padding(horizontal = 8.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        icons.icon(name, Modifier.size(24.dp))
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the name all the width left after the fixed icon and spacer, which
        // pushes the check mark to the row's end.
        Text(name, Modifier.weight(1f), fontSize = 16.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        if (selected) icons.icon("check", Modifier.size(18.dp))
    }
}
