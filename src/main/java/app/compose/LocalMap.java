package app.compose;

/** androidx.compose.runtime.CompositionLocalMap under another name (E.p0_2 implements it). */
public interface LocalMap extends androidx.compose.runtime.CompositionLocalMap {
}
