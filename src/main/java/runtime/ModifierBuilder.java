package runtime;

/** androidx.compose.runtime.CompositionLocalMap under another name (E.p0_2 implements it). */
public interface ModifierBuilder extends androidx.compose.runtime.CompositionLocalMap {
}
