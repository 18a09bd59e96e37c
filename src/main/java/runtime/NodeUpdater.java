package runtime;

/** androidx.compose.runtime.Updater under a spelled-out holder: set is Updater.set (see E.d_2.R). */
public abstract class NodeUpdater {
    public static void set(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, Object value) { E.d_2.R(composer, setter, value); }
}
