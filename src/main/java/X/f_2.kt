// androidx.compose.ui.graphics.AndroidImageBitmap under its R8 name: an ImageBitmap around a
// Bitmap. The library draws only its own ImageBitmap, so facades hand it `real`.
@file:Suppress("ClassName", "unused")

package X

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

class f_2(@JvmField val bitmap: Bitmap) : ImageBitmap by bitmap.asImageBitmap() {
    @JvmField val real: ImageBitmap = bitmap.asImageBitmap()

    fun painter(): androidx.compose.ui.graphics.painter.Painter = androidx.compose.ui.graphics.painter.BitmapPainter(real)
}
