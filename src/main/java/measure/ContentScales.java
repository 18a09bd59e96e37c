package measure;

import androidx.compose.ui.layout.ContentScale;

/** androidx.compose.ui.layout.ContentScale.Companion under a spelled-out holder. */
public abstract class ContentScales {
    public static final ContentScale crop = ContentScale.Companion.getCrop();
}
