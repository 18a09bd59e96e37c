/*
 * Composable callback that renders ReaderComposables.FontPreviewText using the font name,
 * typeface, label, bold flag and the two callbacks captured at construction, passing along the
 * composer it is invoked with.
 */
package app.reader;

import android.graphics.Typeface;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.reader.compose.ReaderComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FontApplyAction implements Function2 {
    public final String fontName;

    public final Typeface typeface;

    public final String label;

    public final boolean bold;

    public final Function0 onDismiss;

    public final Function0 onConfirm;

    public final int flags;

    /**
     * parentMode is stored as flags and reused unchanged on every invocation of this wrapper.
     */
    public FontApplyAction(String fontName, Typeface typeface, String label, boolean isBold, Function0 onDismiss, Function0 onConfirm, int parentMode) {
        this.fontName = fontName;
        this.typeface = typeface;
        this.label = label;
        bold = isBold;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        flags = parentMode;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer)composerValue;
        ((Integer)changedValue).intValue();
        // flags | 1 sets the lowest bit before updateChangedFlags adjusts it for the child call;
        // for example, stored flags of 4 become 5, and 1 stays 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ReaderComposables.FontPreviewText(fontName, typeface, label, bold, onDismiss, onConfirm, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
