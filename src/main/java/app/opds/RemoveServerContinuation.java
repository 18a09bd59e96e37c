package app.opds;

public final class RemoveServerContinuation extends c2.c_2 {
    public Object firstResult;
    public Object secondResult;
    public Object result;
    public int state;
    public final ServerStore service;

    public RemoveServerContinuation(ServerStore serverStore, c2.c_2 completion) {
        super(completion);
        this.service = serverStore;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sets the top bit of state, then re-enters removeServer with this continuation so it
        // resumes.
        this.state |= Integer.MIN_VALUE;
        return this.service.removeServer(null, this);
    }
}
