/*
 * Renders one row of a lazily composed list of TocEntry items. The click action is a
 * ReaderNavigationActions built from host, the entry and callback, and it is reused until an f or
 * h check on those inputs returns true. The row body is a ChapterRowContent given the entry, the
 * row's own index and the index field.
 */
package app.reader;

import app.opds.ui2.ReaderNavigationActions;
import app.ui2.BookUiKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemRowLambda extends Lambda<Object> implements j2.g_2 {
    public final /* synthetic */ List items;
    public final /* synthetic */ ReaderHost host;
    public final /* synthetic */ Function1 callback;
    /**
     * This is not the row position: g receives that as its second argument, and both values are
     * passed to ChapterRowContent.
     */
    public final /* synthetic */ int index;

    public ItemRowLambda(List items, ReaderHost host, Function1 callback, int index) {
        // Arity 4 matches the four parameters of g.
        super(4);
        this.items = items;
        this.host = host;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object g(Object o1, Comparable comparable, Object o2, Object o3) {
        s.c_2 itemScope = (s.c_2) o1;
        int itemIndex = ((Number) comparable).intValue();
        E.p_2 composer = (E.p_2) o2;
        int changedFlags = ((Number) o3).intValue();
        int dirty;
        // The scope bits are added only when both bits of 6 in changedFlags are clear: 4 when f
        // returns true, 2 otherwise.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Skip the row when neither the scope nor the index changed
        if ((((changedFlags & 0x30) == 0 ? dirty | (composer.d(itemIndex) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
            // Worked case: changedFlags 0x80 with f false and d true gives 0x80|2|32 = 0xA2, and
            // 0xA2 & 0x93 = 0x82, which is not 146, so the row is composed.
            composer.P();
        } else {
            // items must contain TocEntry objects; an index beyond the list size throws.
            TocEntry chapter = (TocEntry) this.items.get(itemIndex);
            composer.U(-823788518);
            composer.U(250520830);
            ReaderHost readerHost = this.host;
            boolean invalid = composer.h(readerHost) | composer.h(chapter);
            Function1 onSelect = this.callback;
            boolean invalidAny = invalid | composer.f(onSelect);
            Object remembered = composer.K();
            if (invalidAny || remembered == E.l_2.a) {
                // The value 2 goes to ReaderNavigationActions, while case 1 of FontListRowLambda
                // uses the same class with 3.
                remembered = new ReaderNavigationActions(readerHost, chapter, onSelect, 2);
                composer.e0(remembered);
            }
            Function0 action = (Function0) remembered;
            composer.p(false);
            // ChapterRowContent is created on each composition of the row and is not remembered;
            // only the click action is cached.
            BookUiKt.clickableContainer(action, androidx.compose.foundation.layout.b_2.b(Q.l_2.a, 1.0F), null, 0.0F,
                    M.f_2.b(1803397169, new ChapterRowContent(chapter, itemIndex, this.index), composer), composer, 24624, 12);
            composer.p(false);
        }
        return Unit.INSTANCE;
    }
}
