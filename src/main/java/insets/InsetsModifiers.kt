/*
 * Holds a modifier factory that adds status-bar padding.
 */
package insets

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Modifier factories for composed(): statusBarPadding is Modifier.statusBarsPadding(). */
object InsetsModifiers {
    /**
     * The Composer and int are ignored; the modifier goes through Q.o_2.unwrap before the padding
     * is added.
     */
    @JvmField val statusBarPadding: (Modifier, Composer, Int) -> Modifier = { modifier, _, _ -> Q.o_2.unwrap(modifier).statusBarsPadding() }
}
