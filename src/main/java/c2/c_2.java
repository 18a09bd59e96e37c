/*
 * Keeps a context fixed at construction plus a transient continuation slot f. n() returns that
 * context. s() looks at f when it is set and is not this object: it waits on the dispatched
 * continuation's state, calls o() on a u2.f_2 found there, and then always overwrites f with
 * b_2.d.
 */
package c2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class c_2 extends a_2 {

    public transient a2.d_2 f;
    public final a2.i_2 e;


    public c_2(a2.d_2 parent, a2.i_2 context) {
        super(parent);
        this.e = context;
    }


    public c_2(a2.d_2 parent) {
        // A null parent gives a null context here instead of failing at construction.
        this(parent, parent != null ? parent.n() : null);
    }

    @Override
    public a2.i_2 n() {
        a2.i_2 context = this.e;
        k2.h_2.b(context);
        return context;
    }

    @Override
    public void s() {
        a2.d_2 continuation = this.f;
        if (continuation != null && continuation != this) {
            a2.g_2 element = n().d(a2.e_2.d);
            k2.h_2.b(element);
            a2.f_2 parentJob = (a2.f_2) element;
            z2.g_2 dispatched = (z2.g_2) continuation;
            AtomicReferenceFieldUpdater updater;
            // Waits while the continuation is still claimed.
            do {
                updater = z2.g_2.k;
            } while (updater.get(dispatched) == z2.a_2.d);
            // The state is read again after the spin. Only a u2.f_2 is acted on, and any other
            // value is ignored.
            Object state = updater.get(dispatched);
            u2.f_2 cancellable;
            if (state instanceof u2.f_2) {
                cancellable = (u2.f_2) state;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.o();
            }
        }
        this.f = b_2.d;
    }

}
