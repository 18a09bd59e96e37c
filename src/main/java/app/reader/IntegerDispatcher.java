/*
 * Binds an int to a callback, so that a later call to c passes that int, boxed, to the callback.
 */
package app.reader;

public final class IntegerDispatcher implements j2.a_2 {
    public final j2.c_2 callback;
    public final int value;

    public IntegerDispatcher(int i8, j2.c_2 function1) {
        this.callback = function1;
        this.value = i8;
    }

    @Override
    public final Object c() {
        this.callback.o(Integer.valueOf(this.value));
        return W1.o_2.a;
    }
}
