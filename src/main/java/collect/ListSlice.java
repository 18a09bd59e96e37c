/*
 * Fixed window over a c_2 source that keeps only an offset and a size; get adds the offset, and
 * subList builds its new slice directly over the original source.
 */
package collect;

import H2.g_2;

import I.c_2;

import X1.f_2;

import java.util.List;

public final class ListSlice extends f_2 {
    public final int offset;
    public final c_2 source;
    public final int size;

    public ListSlice(c_2 source, int fromIndex, int toIndex) {
        this.source = source;
        this.offset = fromIndex;
        g_2.y(fromIndex, toIndex, source.a());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        g_2.v(index, this.size);
        return this.source.get(this.offset + index);
    }

    @Override
    public final int a() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        g_2.y(fromIndex, toIndex, this.size);
        // Example: offset 3 and subList(1, 4) cover source indexes 4 to 7, with size 3.
        return new ListSlice(this.source, fromIndex + this.offset, this.offset + toIndex);
    }
}
