package v0;

// androidx.compose.ui.semantics.SemanticsProperties under R8's name: b StateDescription
public final class p_2 {
    public static final androidx.compose.ui.semantics.SemanticsPropertyKey b = androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getStateDescription();
}
