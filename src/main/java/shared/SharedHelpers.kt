package shared

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

/** loadPainter: the image file at path as a Painter, remembered per path (null for no path or an unreadable file). */
object SharedHelpers {
    @JvmStatic
    fun loadPainter(path: String?, composer: Composer): Painter? {
        composer.startReplaceGroup(-1431209570)
        val changed = composer.changed(path)
        var value = composer.rememberedValue()
        if (changed || value === Composer.Empty) {
            value = path?.let { BitmapFactory.decodeFile(it) }?.let { BitmapPainter(it.asImageBitmap()) }
            composer.updateRememberedValue(value)
        }
        composer.endReplaceGroup()
        return value as Painter?
    }

    /** An ImageBitmap (the app's X.f_2 or the library's) as a Painter, or null. */
    @JvmStatic
    fun painterOf(image: androidx.compose.ui.graphics.ImageBitmap?): Painter? = image?.let { BitmapPainter(if (it is X.f_2) it.real else it) }
}
