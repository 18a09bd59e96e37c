package app.opds;

public final class LoadServersContinuation extends c2.c_2 {
    public ServerStore service;
    public Object result;
    public int state;
    public final ServerStore repository;

    public LoadServersContinuation(ServerStore serverStore, c2.c_2 completion) {
        super(completion);
        this.repository = serverStore;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sets the top bit of state, then re-enters loadServers with this continuation to resume
        // it.
        this.state |= Integer.MIN_VALUE;
        return this.repository.loadServers(this);
    }
}
