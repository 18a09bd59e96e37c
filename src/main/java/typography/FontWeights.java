package typography;

// androidx.compose.ui.text.font.FontWeight constants under a spelled-out holder: HEAVY is Black (W900), MEDIUM Medium.
public final class FontWeights {
    public static final text.FontWeight HEAVY = new text.FontWeight(androidx.compose.ui.text.font.FontWeight.Companion.getBlack());
    public static final text.FontWeight MEDIUM = text.FontWeight.medium;
}
