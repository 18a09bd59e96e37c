package M;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** androidx.compose.runtime.internal.ComposableLambdaKt under its R8 name: b is rememberComposableLambda. */
public abstract class f_2 {
    public static a_2 b(int key, Object block, Composer composer) { return new a_2(ComposableLambdaKt.rememberComposableLambda(key, true, new a_2.Block(block), composer, 54)); }
}
