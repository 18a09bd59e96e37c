package r;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** R8-merged holder of compose.foundation.layout file facades under its R8 name: b is Spacer. */
public abstract class c_2 {
    public static void b(Composer composer, Modifier modifier) { SpacerKt.Spacer(Q.o_2.unwrap(modifier), composer, 0); }
}
