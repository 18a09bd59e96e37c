package platform;

// androidx.compose.runtime.Composition under a spelled-out name.
public interface ViewComposition extends androidx.compose.runtime.Composition {
}
