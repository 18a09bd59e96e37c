package support;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The contentType lambda of a lazy items(list) call: the index is looked up in list and no content
 * type (null) is given. The kind tells the callers apart (7 sleep screen modes, 8 home item rows,
 * 9 device settings panels, 10 home themes); every kind makes the same lookup.
 */
public class ListLambda extends Lambda implements Function1 {
    public final int kind;
    public final List list;

    public ListLambda(int i, List list) {
        super(1);
        this.kind = i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number, or the cast throws ClassCastException.
        this.list.get(((Number) obj).intValue());
        return null;
    }
}
