// androidx.compose.foundation.text.KeyboardActions under its R8 name: (defaults, action); the action answers the IME actions whose bit of defaults is clear (onDone 1, onGo 2, onNext 4, onPrevious 8, onSearch 16, onSend 32). real is the library's actions.
@file:Suppress("ClassName")

package app.textfield

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

class V_2(private val defaults: Int, action: (Any?) -> Any?) {
    private val run: (KeyboardActionScope.() -> Unit) = { action(this) }
    private fun on(bit: Int) = if (defaults and bit == 0) run else null

    @JvmField val real = KeyboardActions(on(1), on(2), on(4), on(8), on(16), on(32))
}
