// androidx.compose.foundation.text.KeyboardOptions under its R8 name: (capitalization, imeAction, defaults); a set bit of defaults keeps that default. real is the library's options.
@file:Suppress("ClassName")

package app.textfield

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction

class W_2(capitalization: Int, imeAction: Int, defaults: Int) {
    @JvmField val real: KeyboardOptions =
            if (defaults and 8 != 0) KeyboardOptions.Default
            else KeyboardOptions(imeAction = listOf(ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send,
                    ImeAction.Previous, ImeAction.Next, ImeAction.Done).firstOrNull { it.hashCode() == imeAction } ?: ImeAction.Unspecified)
}
