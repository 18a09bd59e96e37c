package app.loader;

// A subscription that DisposeAction's last kind ends.
public interface Subscription {
    void unsubscribe();
}
