package app.compose;

/** androidx.compose.runtime.DisposableEffectResult under a spelled-out name: dispose() runs when the effect leaves. */
public interface Disposable extends androidx.compose.runtime.DisposableEffectResult {
}
