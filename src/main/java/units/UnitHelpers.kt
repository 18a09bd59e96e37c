package units

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.LocalEinkColors


/**
 * TextUnit packing (TextUnitKt.pack: the unit type in the high bits, the value's float bits in the
 * low 32) and the library's storage permission prompt.
 */
object UnitHelpers {
    @JvmStatic fun pack(unitType: Long, value: Float): Long = unitType or (value.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic fun sp(value: Int): Long = pack(0x100000000L, value.toFloat())

    /** Shown by the library instead of the book list until storage access is granted. */
    @JvmStatic
    @Composable
    fun storagePrompt(onGrant: () -> Unit, modifier: Modifier?) {
        val colors = LocalEinkColors.current
        Column(Q.o_2.unwrap(modifier ?: Modifier), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Storage access is needed to find the EPUB books on this device.", color = colors.foreground, fontSize = 15.sp)
            Button(onGrant) { Text("Grant Storage Access", color = colors.foreground) }
        }
    }
}
