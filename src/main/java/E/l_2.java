package E;

import androidx.compose.runtime.Composer;

/** androidx.compose.runtime.Composer.Companion under its R8 name: a is Composer.Empty. */
public abstract class l_2 {
    public static final Object a = Composer.Companion.getEmpty();
}
