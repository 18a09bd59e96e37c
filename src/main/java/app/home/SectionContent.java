/*
 * Replays a stored call into either UiHelpers.WidgetPicker or ReaderComposables.ChapterProgress
 * when invoked with an E.p_2 first argument. The constructor stores an int, a Function0, one
 * untyped payload, a flag value and the kind. The payload is cast to Q.o_2 for the widget picker
 * and to Function1 for chapter progress.
 */
package app.home;

import app.launcher2.UiHelpers;
import app.reader.compose.ReaderComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    public final int kind;

    public final Function0 SectionContent3;

    public final Object SectionContent2;

    public final int SectionContent;

    public final int SectionContent4;

    /**
     * Kind is the last argument and the flag value is the fourth. The payload must match the kind,
     * or the cast in invoke throws ClassCastException.
     */
    public SectionContent(int _param0, Function0 _param1, Object _param2, int _param3, int _kind) {
        this.kind = _kind;
        SectionContent = _param0;
        SectionContent3 = _param1;
        SectionContent2 = _param2;
        SectionContent4 = _param3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0, 1 and 2 make the same WidgetPicker call with the same arguments; every other
        // kind goes to ChapterProgress.
        switch (this.kind) {
            case 0: {
                E.p_2 composer = (E.p_2) obj;
                ((Integer) obj2).intValue();
                // The flag value ORed with 1 goes through E.d_2.U before the call.
                int updateChangedFlags = E.d_2.U(this.SectionContent4 | 1);
                UiHelpers.WidgetPicker(SectionContent, SectionContent3, (Q.o_2) SectionContent2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                E.p_2 composer2 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = E.d_2.U(this.SectionContent4 | 1);
                UiHelpers.WidgetPicker(SectionContent, SectionContent3, (Q.o_2) SectionContent2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 2: {
                E.p_2 composer3 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = E.d_2.U(this.SectionContent4 | 1);
                UiHelpers.WidgetPicker(SectionContent, SectionContent3, (Q.o_2) SectionContent2, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            }
            default: {
                E.p_2 composer4 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                ReaderComposables.ChapterProgress(SectionContent, SectionContent3, (Function1) SectionContent2, composer4, E.d_2.U(this.SectionContent4 | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
