package font;

// androidx.compose.ui.text.font.FontWeight constants under a spelled-out holder: title is SemiBold.
public final class FontWeights {
    public static final C0.m_2 title = C0.m_2.h;
}
