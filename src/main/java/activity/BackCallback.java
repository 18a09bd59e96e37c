package activity;

// androidx.activity.OnBackPressedCallback's cancellable list as DisposeAction kind 4 reads it (R8 merged; the library keeps its own).
public class BackCallback {
    public final java.util.concurrent.CopyOnWriteArrayList cancellables = new java.util.concurrent.CopyOnWriteArrayList();
}
