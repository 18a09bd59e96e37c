package C0;

import androidx.compose.ui.text.font.FontWeight;

/**
 * androidx.compose.ui.text.font.FontWeight under its R8 name, around the library's weight. The
 * four constants R8 kept, in FontWeight's order: f Normal, g Medium, h SemiBold, i Bold.
 */
public final class m_2 extends text.FontWeight {
    public static final m_2 f = new m_2(FontWeight.Companion.getNormal());
    public static final m_2 g = new m_2(FontWeight.Companion.getMedium());
    public static final m_2 h = new m_2(FontWeight.Companion.getSemiBold());
    public static final m_2 i = new m_2(FontWeight.Companion.getBold());

    public m_2(FontWeight real) { super(real); }
}
