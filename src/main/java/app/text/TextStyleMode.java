package app.text;

/** androidx.compose.ui.text.font.FontWeight (as text.FontWeight) under a spelled-out name: MEDIUM is Medium, EMPHASIZED SemiBold. */
public final class TextStyleMode extends text.FontWeight {
    public static final TextStyleMode MEDIUM = new TextStyleMode(androidx.compose.ui.text.font.FontWeight.Companion.getMedium());
    public static final TextStyleMode EMPHASIZED = new TextStyleMode(androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold());
    private TextStyleMode(androidx.compose.ui.text.font.FontWeight real) { super(real); }
}
