// androidx.compose.ui.graphics.ColorKt (with StrokeJoin and StrokeCap equality, and
// AndroidImageBitmap_androidKt: j is asAndroidBitmap) under its R8 name.
@file:Suppress("ClassName", "unused")

package X

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb

object F_2 {
    @JvmStatic fun j(image: ImageBitmap): Bitmap = (image as? f_2)?.bitmap ?: image.asAndroidBitmap()
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun v(color: Long): Int = Color(color.toULong()).toArgb()
    @JvmStatic fun o(a: Int, b: Int): Boolean = a == b /* StrokeJoin.equals */
    @JvmStatic fun n(a: Int, b: Int): Boolean = a == b /* StrokeCap.equals */
}
