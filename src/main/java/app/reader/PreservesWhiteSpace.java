package app.reader;

import java.util.List;

/**
 * The converter's white-space predicate (MultiActionCallback kind 3, whose class is not in the
 * build yet): true only with a builder, when alwaysResolve is set or the inline style names
 * white-space, and the resolved white-space is pre, pre-wrap or break-spaces.
 */
public final class PreservesWhiteSpace implements j2.e_2 {
    private final CssSpanBuilder builder;

    public PreservesWhiteSpace(CssSpanBuilder builder) {
        this.builder = builder;
    }

    public final Object k(Object obj, Object obj2) {
        List list = (List) obj;
        int index = ((Integer) obj2).intValue();
        return Boolean.valueOf(builder != null
                && (builder.hasWhiteSpace || s2.j_2.O(((ElementNode) list.get(index)).style, "white-space", false))
                && X1.n_2.y0(X1.o_2.q0(new String[]{"pre", "pre-wrap", "break-spaces"}), builder.collectStyles(list, index, false).get("white-space")));
    }
}
