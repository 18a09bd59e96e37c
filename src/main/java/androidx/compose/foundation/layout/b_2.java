/*
 * Static Modifier size helpers that forward their arguments unchanged to SizeDp, plus one shared
 * fillMaxSize element built once from Modifier.Companion.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/** androidx.compose.foundation.layout.SizeKt under its R8 name: c is fillMaxSize(); the Dp calls are in SizeDp. */
public abstract class b_2 {
    /**
     * A fraction of 1f fills all the available width and height.
     */
    public static final FillElement c = (FillElement) SizeKt.fillMaxSize(Modifier.Companion, 1f);

    public static Q.o_2 b(Modifier modifier, float fraction) { return SizeDp.b(modifier, fraction); }
    public static Q.o_2 c(Modifier modifier, float height) { return SizeDp.c(modifier, height); }
    public static Q.o_2 d(Modifier modifier, float min, float max) { return SizeDp.d(modifier, min, max); }
    public static Q.o_2 f(Modifier modifier, float size) { return SizeDp.f(modifier, size); }
    public static Q.o_2 i(Modifier modifier, float width) { return SizeDp.i(modifier, width); }
    /**
     * Fills the full width, the same as b with fraction 1f.
     */
    public static Q.o_2 j(Modifier modifier) { return SizeDp.b(modifier, 1f); }
}
