// androidx.compose.material3.TextKt under its R8 name: a is Text(String, ...), called from Java with
// the composer and Text's own $changed and $default flags. Packed longs stand for Color and TextUnit
// (font size, letter spacing, line height), overflow is TextOverflow's int; wrapped modifiers and
// weights are unwrapped.
@file:Suppress("ClassName", "unused")

package B

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object d_2 {
    private const val UNSPECIFIED = 0x7fc00000L

    /** A packed TextUnit: bits 32..39 give the type (1 sp, 2 em), the low 32 bits the float value. */
    @JvmStatic fun unit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
        0x100000000L -> Float.fromBits(packed.toInt()).sp
        0x200000000L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }

    private fun weight(value: Any?): FontWeight? = (value as? text.FontWeight)?.real ?: value as? FontWeight

    private fun overflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    @Composable
    @JvmStatic
    fun a(
        text: String,
        modifier: Modifier? = null,
        color: Long = 16L,
        fontSize: Long = UNSPECIFIED,
        fontStyle: Any? = null,
        fontWeight: Any? = null,
        fontFamily: Any? = null,
        letterSpacing: Long = UNSPECIFIED,
        textDecoration: Any? = null,
        textAlign: Any? = null,
        lineHeight: Long = UNSPECIFIED,
        overflow: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: Any? = null,
    ) {
        Text(
            text, Q.o_2.unwrap(modifier ?: Modifier), Color(color.toULong()), unit(fontSize), fontStyle as? FontStyle,
            weight(fontWeight), (fontFamily as? C0.o_2)?.real ?: fontFamily as? FontFamily, unit(letterSpacing), textDecoration as? TextDecoration,
            textAlign as? TextAlign, unit(lineHeight), overflow(overflow), softWrap, maxLines, minLines,
            onTextLayout ?: {}, style as? TextStyle ?: LocalTextStyle.current,
        )
    }
}
