package fonts;

// androidx.compose.ui.text.font.FontWeight constants under a spelled-out holder: titleStyle is SemiBold.
public final class TextStyles {
    public static final C0.m_2 titleStyle = C0.m_2.h;
}
