package p0;

import androidx.compose.ui.platform.SoftwareKeyboardController;

/** androidx.compose.ui.platform.DelegatingSoftwareKeyboardController under its R8 name, around the library's: a is hide, b show. E.p_2.k hands it out. */
public final class l0_2 implements J0_2 {
    public final SoftwareKeyboardController real;

    public l0_2(SoftwareKeyboardController real) { this.real = real; }

    public final void a() { real.hide(); }

    public final void b() { real.show(); }

    @Override public void show() { real.show(); }
    @Override public void hide() { real.hide(); }
}
