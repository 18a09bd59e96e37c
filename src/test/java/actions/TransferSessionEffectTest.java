/*
 * Robolectric tests of the transfer session. A TransferSessionEffect built over shared Compose
 * states starts the file server at once when the step is NETWORK. For HOTSPOT it waits until a
 * HotspotCallback reports the started hotspot, which fills in the credentials and starts the
 * server, while a failed start records an error text. The MutableState fields are shared by the
 * effect, the callback and the cleanup, so each test reads its results back from them. After each
 * test a CleanupTask runs over the same server and states, and get polls the server until it
 * answers on port 8080.
 */
package actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiManager;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.test.core.app.ApplicationProvider;
import app.opds.FileTransferServer;
import java.net.HttpURLConnection;
import java.net.URL;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import transfer.hotspot.CleanupTask;
import transfer.hotspot.HotspotCallback;
import transfer.hotspot.HotspotInfo;
import transfer.hotspot.TransferStep;

/** The transfer screen's session: the server for "Join Network", the local-only hotspot for "Create Hotspot". */
@RunWith(RobolectricTestRunner.class)
public class TransferSessionEffectTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * The server's second argument is a one-argument callback, and here it ignores its value and
     * returns Unit.
     */
    private final FileTransferServer server = new FileTransferServer(context, name -> Unit.INSTANCE);
    /**
     * A scope with an empty context, passed to both the effect and the callback.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
    private final MutableState running = state(false);
    private final MutableState hotspot = state(null);
    private final MutableState address = state(null);
    private final MutableState reservation = state(null);

    /**
     * Runs after every test, so each test starts from a cleanup over the same server, reservation
     * and running state.
     */
    @After
    public void stop() {
        new CleanupTask(server, reservation, running, 0).dispose();
    }

    @Test
    public void joinNetworkRunsTheServerUntilTheSessionIsDisposed() throws Exception {
        // The effect is run with a null argument and returns the result whose dispose ends the
        // session.
        DisposableEffectResult session = new TransferSessionEffect(server, scope, context, state(TransferStep.NETWORK),
                running, hotspot, address, reservation).invoke(null);
        assertTrue((Boolean) running.getValue());
        assertEquals(200, get());

        // Disposing the session must clear the running state, drop the server socket and stop the
        // server loop.
        session.dispose();
        assertFalse((Boolean) running.getValue());
        assertNull(server.serverSocket);
        assertFalse(server.running);
    }

    @Test
    public void startedHotspotShowsItsCredentialsAndRunsTheServer() throws Exception {
        // For HOTSPOT the effect alone shows no credentials, because they only arrive through the
        // callback below.
        new TransferSessionEffect(server, scope, context, state(TransferStep.HOTSPOT), running, hotspot, address, reservation).invoke(null);
        assertNull(hotspot.getValue());

        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        SoftApConfiguration config = new SoftApConfiguration.Builder().setSsid("Reader-AP")
                .setPassphrase("secret123", SoftApConfiguration.SECURITY_TYPE_WPA2_PSK).build();
        // Built as an inner instance of the WifiManager with a WPA2 config, so the callback can
        // read its SSID and passphrase.
        WifiManager.LocalOnlyHotspotReservation started = wifi.new LocalOnlyHotspotReservation(config);
        // onStarted copies the SSID and passphrase into a HotspotInfo, keeps the reservation in
        // the state that the cleanup also receives, and starts the server.
        new HotspotCallback(server, scope, reservation, hotspot, address, running).onStarted(started);

        assertEquals(new HotspotInfo("Reader-AP", "secret123"), hotspot.getValue());
        assertEquals(started, reservation.getValue());
        assertTrue((Boolean) running.getValue());
        assertEquals(200, get());
    }

    @Test
    public void failedHotspotNamesTheReason() {
        HotspotCallback callback = new HotspotCallback(server, scope, reservation, hotspot, address, running);
        // Reason 1 maps to its own message, while 9 has no wording and falls back to a generic
        // text carrying the number. Neither failure sets running.
        callback.onFailed(1);
        assertEquals("Hotspot failed: Android could not find an available Wi-Fi channel.", ((HotspotInfo) hotspot.getValue()).error);
        callback.onFailed(9);
        assertEquals("Hotspot failed to start (9)", ((HotspotInfo) hotspot.getValue()).error);
        assertFalse((Boolean) running.getValue());
    }

    private static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Returns the HTTP status of a GET on the server root. It first polls up to 200 times at 25
     * ms, about 5 s, for the socket to be bound or the server to stop. It then retries the
     * connection every 50 ms and rethrows the ConnectException after the 102nd refused attempt (i
     * from 0 to 101).
     */
    private int get() throws Exception {
        // ServerLoop sets serverSocket once port 8080 is bound, or clears running when it is taken.
        for (int i = 0; i < 200 && server.running && server.serverSocket == null; i++) {
            Thread.sleep(25);
        }
        // A loop that ended on a cleared running flag, or on timeout, leaves the socket null and
        // fails here.
        assertNotNull("port 8080 is taken", server.serverSocket);
        for (int i = 0; ; i++) {
            try {
                // The timeouts keep a server that accepts but never answers from hanging the test.
                HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080/").openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                return connection.getResponseCode();
            } catch (java.net.ConnectException notYet) {
                if (i > 100) {
                    throw notYet;
                }
                Thread.sleep(50);
            }
        }
    }
}
