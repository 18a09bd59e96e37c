/*
 * A disposable result whose dispose does nothing, for effects that need no teardown.
 */
package transfer.hotspot;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpRunnable implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
