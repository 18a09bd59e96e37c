package result;

// An activity-result launcher registered under key, as DisposeAction kind 3 unregisters it (R8 merged; the library keeps its own).
public class RegisteredLauncher {
    public interface Registry { void unregister(String key); }

    public Registry registry;
    public String key;
}
