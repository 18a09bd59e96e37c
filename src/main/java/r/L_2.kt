// androidx.compose.foundation.layout.PaddingValuesImpl under its R8 name: start, top, end, bottom in dp.
@file:Suppress("ClassName", "unused")

package r

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class L_2(start: Float, top: Float, end: Float, bottom: Float) : PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
