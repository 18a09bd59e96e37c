package app.compose;

/** androidx.compose.runtime.DisposableEffectResult under a spelled-out name whose cleanup is run(). */
public interface EffectCleanup extends androidx.compose.runtime.DisposableEffectResult, Runnable {
    @Override
    default void dispose() { run(); }
}
