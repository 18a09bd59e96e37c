package app.compose;

// androidx.compose.runtime.CompositionLocalMap under a spelled-out name (E.p0_2 implements it).
public interface CompositionLocalMap extends androidx.compose.runtime.CompositionLocalMap {
}
