package backhandler;

// androidx.activity.Cancellable under a spelled-out name.
public interface Cancellable extends androidx.activity.Cancellable {
}
