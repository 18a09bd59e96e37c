package app.node;

/** androidx.compose.runtime.Updater under a spelled-out holder: set is Updater.set (see E.d_2.R); also a ComposeUiNode setter's type (o0.h_2 implements it). */
public interface NodeUpdater extends kotlin.jvm.functions.Function2 {
    static void set(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, Object value) { E.d_2.R(composer, setter, value); }
}
