package app.opds.ui2;

import java.util.List;

import app.ui2.BookUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Item content for a list of text pieces, chosen by kind. Kind 0 draws one chunk of an entry's
 * plain-text description per item (OpdsFeedContent splits it into 280-character pieces).
 */
public final class TextChunkItems extends Lambda implements Function4 {
    public final int kind;
    public final List $items;

    public TextChunkItems(int kind, List list) {
        super(4);
        this.kind = kind;
        this.$items = list;
    }

    @Override
    public final Object invoke(Object obj, Object comparable, Object obj2, Object obj3) {
        lazy.ItemScope itemScope = (lazy.ItemScope) obj;
        int index = ((Number) comparable).intValue();
        E.p_2 composer = (E.p_2) obj2;
        int flags = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$items");
        int dirty = (flags & 48) == 0 ? flags | (composer.d(index) ? 32 : 16) : flags;
        if ((dirty & 145) == 144 && composer.B()) {
            composer.P();
        } else {
            BookUiKt.bodyText((String) this.$items.get(index), null, 15, null, false, 0, null, composer, 0, 106);
        }
        return Unit.INSTANCE;
    }
}
