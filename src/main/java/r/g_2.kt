// androidx.compose.foundation.layout.Arrangement.SpacedAligned (HorizontalOrVertical) under its R8 name.
@file:Suppress("ClassName", "unused")

package r

import androidx.compose.foundation.layout.Arrangement

class g_2(@JvmField val real: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by real
