package A;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** R8-merged holder; o is the composite-key-hash block of ComposeUiNode (Updater.set of an int, once its check passed). */
public abstract class m_2 {
    public static void o(int hash, Composer composer, int value, Function2 setter) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), setter); }
}
