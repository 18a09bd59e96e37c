// androidx.compose.foundation.BackgroundKt and ClickableKt under their R8 holder: a background(color),
// b clickable, c combinedClickable (long click and click). Colours are packed longs.
@file:Suppress("ClassName", "unused")

package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role

object a_2 {
    /**
     * Color is rebuilt from the packed long by reinterpreting its bits as unsigned. The modifier
     * is unwrapped from Q.o_2, given the background, and wrapped again.
     */
    @JvmStatic fun a(color: Long, modifier: Modifier): Q.o_2 = Q.o_2.wrap(Q.o_2.unwrap(modifier).background(Color(color.toULong())))

    /**
     * Hands every argument to clickable in its own order and wraps the result.
     */
    @JvmStatic @JvmName("b") fun b(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit): Q.o_2 =
        Q.o_2.wrap(Q.o_2.unwrap(modifier).clickable(interactionSource, indication, enabled, onClickLabel, role, onClick))

    /**
     * The indication is always null here. A null onLongClick leaves only the plain click.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic fun c(modifier: Modifier, interactionSource: MutableInteractionSource?, onLongClick: (() -> Unit)?, onClick: () -> Unit): Q.o_2 =
        Q.o_2.wrap(Q.o_2.unwrap(modifier).combinedClickable(interactionSource, null, onLongClick = onLongClick, onClick = onClick))
}
