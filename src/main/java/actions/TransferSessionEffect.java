package actions;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import app.launcher2.UiHelpers;
import app.opds.FileTransferServer;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import transfer.hotspot.CleanupTask;
import transfer.hotspot.HotspotCallback;
import transfer.hotspot.HotspotInfo;
import transfer.hotspot.NoOpRunnable;
import transfer.hotspot.TransferStep;

/**
 * The transfer screen's session for the current step: NETWORK starts the server at once, HOTSPOT
 * asks Android for a local-only hotspot and starts the server from HotspotCallback, PICK starts
 * nothing. Disposing a session (CleanupTask variant 0) closes the hotspot and stops the server.
 */
public final class TransferSessionEffect implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final FileTransferServer server;
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState step;
    public final MutableState serverRunning;
    public final MutableState hotspot;
    public final MutableState localAddress;
    public final MutableState reservation;

    public TransferSessionEffect(FileTransferServer server, CoroutineScope scope, Context context, MutableState step, MutableState serverRunning, MutableState hotspot, MutableState localAddress, MutableState reservation) {
        this.server = server;
        this.scope = scope;
        this.context = context;
        this.step = step;
        this.serverRunning = serverRunning;
        this.hotspot = hotspot;
        this.localAddress = localAddress;
        this.reservation = reservation;
    }

    @Override
    public final DisposableEffectResult invoke(DisposableEffectScope disposableEffectScope) {
        TransferStep current = (TransferStep) this.step.getValue();
        if (current == TransferStep.NETWORK) {
            this.localAddress.setValue(UiHelpers.getLocalIpAddress());
            this.server.startServer(this.scope);
            this.serverRunning.setValue(Boolean.TRUE);
        } else if (current == TransferStep.HOTSPOT) {
            this.hotspot.setValue(null);
            try {
                WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                wifiManager.startLocalOnlyHotspot(new HotspotCallback(this.server, this.scope, this.reservation, this.hotspot, this.localAddress, this.serverRunning), new Handler(Looper.getMainLooper()));
            } catch (Throwable th) {
                // Android refuses while location is off or the permission is missing; the screen
                // then offers the location settings and a retry.
                this.hotspot.setValue(new HotspotInfo(3, null, null, UiHelpers.isLocationEnabled2(this.context)
                        ? "Hotspot failed: " + th.getMessage() : "Turn on Location to create a hotspot."));
            }
        } else {
            return new NoOpRunnable();
        }
        return new CleanupTask(this.server, this.reservation, this.serverRunning, 0);
    }
}
