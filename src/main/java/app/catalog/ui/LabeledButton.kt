@file:JvmName("LabeledButtonKt")

package app.catalog.ui

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** A button showing its label; the catalog screens' paging, retry, back and borrow buttons. */
@Composable
fun LabeledButton(label: String, onClick: () -> Any?) {
    Button({ onClick() }) { Text(label) }
}
