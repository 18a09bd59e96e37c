/*
 * Coroutine body that runs the listener. It calls FileTransferServer.registerMdns, opens a
 * ServerSocket on port 8080 and stores it in the server. It then accepts connections while
 * server.running is true and starts a ConnectionHandler for each through u2.x_2.q in its scope. f
 * must create the instance that runs, because r reads a scope that only f sets.
 */
package app.opds;

import android.util.Log;

import java.net.ServerSocket;
import java.net.Socket;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ServerLoop extends c2.i_2 implements j2.e_2 {
    public Object scope;
    public final FileTransferServer server;

    public ServerLoop(FileTransferServer fileTransferServer, a2.d_2 continuation) {
        super(2, continuation);
        this.server = fileTransferServer;
    }

    @Override // c2.i_2
    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        ServerLoop handleClient = new ServerLoop(this.server, continuation);
        handleClient.scope = obj;
        return handleClient;
    }

    @Override // j2.e_2
    public final Object k(Object obj, Object obj2) {
        ServerLoop handleClient = (ServerLoop) f((a2.d_2) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        handleClient.r(unit);
        return unit;
    }

    @Override // c2.i_2
    public final Object r(Object obj) {
        a.a_2.R(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            FileTransferServer.registerMdns(this.server);
            // The port is fixed. If it cannot be bound, the constructor throws, and the outer
            // catch logs the message and clears running; registerMdns has already run by then.
            ServerSocket serverSocket = new ServerSocket(8080);
            this.server.serverSocket = serverSocket;
            Log.i("FileTransferServer", "listening on port 8080");
            while (this.server.running) {
                Socket clientSocket;
                try {
                    // accept blocks, so running is only rechecked after a client connects or
                    // accept throws, as it does once the ServerSocket is closed.
                    clientSocket = serverSocket.accept();
                } catch (Exception e) {
                    // A failed accept ends the loop without reporting an error.
                    break;
                }
                FileTransferServer fileTransferServer = this.server;
                u2.x_2.q(coroutineScope, u2.D_2.b, 0, new ConnectionHandler(fileTransferServer, clientSocket, null), 2);
            }
        } catch (Exception e2) {
            Log.w("FileTransferServer", "server error: " + e2.getMessage());
            this.server.running = false;
        }
        return W1.o_2.a;
    }
}
