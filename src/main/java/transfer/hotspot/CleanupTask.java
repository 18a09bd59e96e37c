/*
 * A Compose disposable that tears down state when its effect leaves composition; the variant picks
 * one of two jobs. Variant 0 takes a server, a reservation state and a started-flag state. It
 * closes and clears the hotspot reservation, stops the server along with its socket and job, then
 * sets the flag false. Any other variant takes a cache entry, a cache map and a key. It saves a
 * dirty entry into the map, then drops the key from the pending set.
 */
package transfer.hotspot;

import android.net.wifi.WifiManager;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import app.launcher2.UiHelpers;

import app.opds.FileTransferServer;

import cache.CacheEntry;
import cache.CacheMap;

import kotlinx.coroutines.Job;

import java.net.ServerSocket;
import java.util.Map;

public final class CleanupTask implements DisposableEffectResult {
    // 0: stop the hotspot and the server, otherwise: save a cache entry
    public final int variant;
    /**
     * first is the server or the cache entry, second is the reservation state or the cache map,
     * and third is the started state or the pending key.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public CleanupTask(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void dispose() {
        int i = this.variant;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                MutableState reservation = (MutableState) obj2;
                WifiManager.LocalOnlyHotspotReservation localOnlyHotspotReservation = (WifiManager.LocalOnlyHotspotReservation) reservation.getValue();
                if (localOnlyHotspotReservation != null) {
                    localOnlyHotspotReservation.close();
                }
                // The state is cleared even when nothing was reserved, so observers never keep a
                // reservation that was just closed.
                reservation.setValue(null);
                FileTransferServer fileTransferServer = (FileTransferServer) obj3;
                fileTransferServer.running = false;
                fileTransferServer.stopServer();
                // A failing socket close is wrapped and discarded, so the job cancel and the flag
                // reset below still run.
                try {
                    ServerSocket serverSocket = fileTransferServer.serverSocket;
                    if (serverSocket != null) {
                        serverSocket.close();
                    }
                } catch (Throwable th) {
                    UiHelpers.createFailure(th);
                }
                fileTransferServer.serverSocket = null;
                Job job = fileTransferServer.serverJob;
                if (job != null) {
                    job.cancel(null);
                }
                fileTransferServer.serverJob = null;
                ((MutableState) obj).setValue(Boolean.FALSE);
                return;
            default:
                CacheMap cacheMap = (CacheMap) obj2;
                Map entries = cacheMap.entries;
                CacheEntry cacheEntry = (CacheEntry) obj3;
                if (cacheEntry.dirty) {
                    Map values = cacheEntry.provider.performSave();
                    boolean empty = values.isEmpty();
                    Object key = cacheEntry.key;
                    // An empty save removes the key entirely instead of storing an empty map under
                    // it.
                    if (empty) {
                        entries.remove(key);
                    } else {
                        entries.put(key, values);
                    }
                }
                // This runs whether or not the entry was dirty, so the key always leaves the
                // pending set.
                cacheMap.pending.remove(obj);
                return;
        }
    }
}
