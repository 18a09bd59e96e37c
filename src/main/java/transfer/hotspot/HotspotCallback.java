/*
 * A platform callback for a local-only hotspot request that publishes its outcome into Compose
 * state. On failure it stores an error-only info with a readable message. On start it keeps the
 * reservation, reads the credentials, records the local IP address, starts the file transfer
 * server in the given scope, and only then marks the flow as started. On stop it just clears the
 * reservation.
 */
package transfer.hotspot;

import androidx.compose.runtime.MutableState;

import app.launcher2.UiHelpers;

import app.loader.PathUtils;

import app.opds.FileTransferServer;

import core.ResultUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import android.net.wifi.WifiManager;
import android.util.Log;

public final class HotspotCallback extends WifiManager.LocalOnlyHotspotCallback {
    public final FileTransferServer owner;
    public final CoroutineScope request;
    public final MutableState reservation;
    public final MutableState hotspotInfo;
    public final MutableState ssid;
    public final MutableState started;

    public HotspotCallback(FileTransferServer owner, CoroutineScope request, MutableState reservation, MutableState hotspotInfo, MutableState ssid, MutableState started) {
        this.owner = owner;
        this.request = request;
        this.reservation = reservation;
        this.hotspotInfo = hotspotInfo;
        this.ssid = ssid;
        this.started = started;
    }

    @Override
    public void onFailed(int i) {
        // Codes 1 to 4 get fixed messages, and any other code is formatted with its number, so 7
        // gives the text with 7 in parentheses. Mask 3 blanks the ssid and password and keeps only
        // the error.
        this.hotspotInfo.setValue(new HotspotInfo(3, null, null, i != 1 ? i != 2 ? i != 3 ? i != 4 ? PathUtils.formatFailure(i, "Hotspot failed to start (", ")") : "Hotspot failed: this device or policy does not allow hotspot mode." : "Hotspot failed: Wi-Fi is currently in an incompatible mode." : "Hotspot failed: Android rejected the request." : "Hotspot failed: Android could not find an available Wi-Fi channel."));
    }

    @Override
    public void onStarted(WifiManager.LocalOnlyHotspotReservation localOnlyHotspotReservation) {
        Intrinsics.checkNotNullParameter(localOnlyHotspotReservation, "reservation");
        // The reservation is stored before reading credentials, so teardown can still close it if
        // that read fails.
        this.reservation.setValue(localOnlyHotspotReservation);
        // Holds either the hotspot info or a failure value
        Object infoOrFailure;
        try {
            infoOrFailure = UiHelpers.toHotspotInfo(localOnlyHotspotReservation);
        } catch (Throwable th) {
            infoOrFailure = UiHelpers.createFailure(th);
        }
        Throwable thExceptionOrNull = ResultUtils.exceptionOrNull(infoOrFailure);
        if (thExceptionOrNull != null) {
            Log.e("TransferScreen", "Failed to read hotspot credentials", thExceptionOrNull);
        }
        // A failed read still yields an info with blank credentials and an error text, so
        // observers get a message instead of nothing.
        HotspotInfo info = (HotspotInfo) (ResultUtils.exceptionOrNull(infoOrFailure) != null
                ? new HotspotInfo(3, null, null, "Hotspot started, but Android did not expose the network credentials.") : infoOrFailure);
        this.hotspotInfo.setValue(info);
        String localIpAddress = UiHelpers.getLocalIpAddress();
        // The state named ssid receives the device's local IP address, not the network name.
        this.ssid.setValue(localIpAddress);
        this.owner.startServer(this.request);
        // This is set last, after the server has been asked to start.
        this.started.setValue(Boolean.TRUE);
    }

    @Override
    public void onStopped() {
        this.reservation.setValue(null);
    }
}
