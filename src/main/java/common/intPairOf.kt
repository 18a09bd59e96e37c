@file:JvmName("IntPairKt")
package common

import app.launcher2.UiHelpers

// Two ints packed into a long, first in the high half (UiHelpers.packInts).
fun intPairOf(first: Int, second: Int): Long = UiHelpers.packInts(first, second)
