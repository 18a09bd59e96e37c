package c;

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.runtime.ProvidableCompositionLocal;

// androidx.activity.compose.LocalOnBackPressedDispatcherOwner: a is its composition local (private in the library, read once).
public final class h_2 {
    public static final E.B_2 a = new E.B_2(local());

    private static ProvidableCompositionLocal local() {
        try { java.lang.reflect.Field field = LocalOnBackPressedDispatcherOwner.class.getDeclaredField("LocalOnBackPressedDispatcherOwner"); field.setAccessible(true); return (ProvidableCompositionLocal) field.get(null); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }
}
