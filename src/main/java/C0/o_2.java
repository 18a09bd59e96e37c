package C0;

import androidx.compose.ui.text.font.AndroidTypeface_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

/** androidx.compose.ui.text.font.LoadedFontFamily under its R8 name, around the library's family (B.d_2 unwraps it). */
public final class o_2 {
    public final FontFamily real;

    public o_2(A.Z_2 typeface) { this.real = FontFamilyKt.FontFamily(AndroidTypeface_androidKt.Typeface((android.graphics.Typeface) typeface.value)); }
}
