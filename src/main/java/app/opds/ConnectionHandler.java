/*
 * Coroutine body that serves one accepted socket by calling FileTransferServer.handleClient;
 * ServerLoop creates one per connection. f makes a fresh copy bound to a continuation and a scope
 * object, k builds that copy and runs r with Unit, and r does the work.
 */
package app.opds;

import java.net.Socket;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ConnectionHandler extends c2.i_2 implements j2.e_2 {
    public Object scope;
    public final FileTransferServer server;
    public final Socket socket;

    public ConnectionHandler(FileTransferServer fileTransferServer, Socket socket, a2.d_2 continuation) {
        super(2, continuation);
        this.server = fileTransferServer;
        this.socket = socket;
    }

    @Override // c2.i_2
    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        ConnectionHandler connectionHandler = new ConnectionHandler(this.server, this.socket, continuation);
        connectionHandler.scope = obj;
        return connectionHandler;
    }

    @Override // j2.e_2
    public final Object k(Object obj, Object obj2) {
        ConnectionHandler connectionHandler = (ConnectionHandler) f((a2.d_2) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        connectionHandler.r(unit);
        return unit;
    }

    @Override // c2.i_2
    public final Object r(Object obj) {
        a.a_2.R(obj);
        FileTransferServer fileTransferServer = this.server;
        Socket socket = this.socket;
        try {
            k2.h_2.b(socket);
            FileTransferServer.handleClient(fileTransferServer, socket);
        } catch (Throwable th) {
            a.a_2.C(th);
        }
        return W1.o_2.a;
    }
}
