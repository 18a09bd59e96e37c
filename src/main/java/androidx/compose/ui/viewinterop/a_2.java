package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** androidx.compose.ui.viewinterop.AndroidView_androidKt under its R8 name: a is AndroidView(factory, modifier, update). */
public abstract class a_2 {
    public static void a(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed) { AndroidView_androidKt.AndroidView(factory, Q.o_2.unwrap(modifier), update, composer, changed, 0); }
}
