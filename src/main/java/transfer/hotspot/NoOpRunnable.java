package transfer.hotspot;

import app.compose.EffectCleanup;

/**
 * Cleanup for effects that have nothing to release.
 */
public final class NoOpRunnable implements EffectCleanup {
    @Override
    public final void run() {
    }
}
