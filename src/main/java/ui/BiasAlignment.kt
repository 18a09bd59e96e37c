// androidx.compose.ui.BiasAlignment (a two-way Alignment) under a spelled-out name, around the library's.
package ui

import androidx.compose.ui.Alignment

class BiasAlignment(@JvmField val real: Alignment) : Alignment by real
