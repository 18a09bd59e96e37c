package app.opds;

import app.loader.SettingsCollector;

/**
 * Kept as the argument when collectFrom is re-entered.
 */
public final class LoaderContinuation extends c2.c_2 {
    public Object result;
    public int flags;
    public final SettingsCollector loader;

    public LoaderContinuation(SettingsCollector loader, a2.d_2 completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Sets the top bit of flags before calling collectFrom again with null and this object.
        this.flags |= Integer.MIN_VALUE;
        return this.loader.collectFrom(null, this);
    }
}
