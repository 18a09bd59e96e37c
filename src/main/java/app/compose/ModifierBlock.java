package app.compose;

/** androidx.compose.runtime.CompositionLocalMap under another name (E.p0_2 implements it). */
public interface ModifierBlock extends androidx.compose.runtime.CompositionLocalMap {
}
