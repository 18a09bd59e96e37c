package modifiers;

// androidx.compose.ui.semantics.SemanticsModifierKt under a spelled-out holder: attach is semantics(modifier, properties) (v0.j_2.a).
public final class BlockModifiers {
    public static Q.o_2 attach(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 properties) { return v0.j_2.a(modifier, properties); }
}
