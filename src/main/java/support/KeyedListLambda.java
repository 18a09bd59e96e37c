package support;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The key lambda of a lazy items(list, key) call: the key of the list element at the index, as the
 * given key lambda makes it. kind 14 is the home item rows in Settings.
 */
public final class KeyedListLambda extends Lambda implements Function1 {
    public final Function1 key;
    public final int kind;
    public final List list;

    public KeyedListLambda(Function1 function1, int i, List list) {
        super(1);
        this.key = function1;
        this.kind = i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.key.invoke(this.list.get(((Number) obj).intValue()));
    }
}
