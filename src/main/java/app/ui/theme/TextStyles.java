package app.ui.theme;

// The app's caption text weight under a spelled-out holder (FontWeight.Medium, C0.m_2.g).
public final class TextStyles {
    public static final C0.m_2 caption = C0.m_2.g;
}
