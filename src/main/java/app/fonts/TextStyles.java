package app.fonts;

// (in app.fonts: a top-level "fonts" package would hide the android-all "fonts/" folder Robolectric loads the system fonts from)
// androidx.compose.ui.text.font.FontWeight constants under a spelled-out holder: headerStyle and titleStyle are SemiBold.
public final class TextStyles {
    public static final C0.m_2 headerStyle = C0.m_2.h;
    public static final C0.m_2 titleStyle = C0.m_2.h;
}
