package app.fonts;

/** androidx.compose.ui.text.font.FontWeight under another spelled-out name (a text.FontWeight, as C0.m_2 is): bold is FontWeight.Bold. */
public class FontWeights extends text.FontWeight {
    public static final FontWeights bold = new FontWeights(androidx.compose.ui.text.font.FontWeight.Companion.getBold());

    public FontWeights(androidx.compose.ui.text.font.FontWeight real) { super(real); }
}
