package v0;

// androidx.compose.ui.semantics.SemanticsPropertiesKt
public final class r_2 {
    public static void d(androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver, String value) { androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription(receiver, value); }
}
