package r;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

/** androidx.compose.foundation.layout.WindowInsetsHolder under its R8 name: e(composer) is current(), f its statusBars. */
public final class b_2 {
    public final WindowInsetsHolder real;
    public final WindowInsets f;

    public b_2(WindowInsetsHolder real) { this.real = real; this.f = real.getStatusBars(); }

    public static b_2 e(Composer composer) { return new b_2(WindowInsetsHolder.Companion.current(composer, 0)); }
}
