package widgets;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The contentType lambda of the reader apps list (kind 7): the index is looked up in list and no
 * content type (null) is given.
 */
public final class ReaderListLambda extends Lambda implements Function1 {
    public final int kind;
    public final List list;

    public ReaderListLambda(int i, List list) {
        super(1);
        this.kind = i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        this.list.get(((Number) obj).intValue());
        return null;
    }
}
