package c2;

import kotlin.coroutines.Continuation;

// kotlin.coroutines.jvm.internal.SuspendLambda, with R8's names: f = create, k = invoke,
// r = invokeSuspend, d = arity. It extends ContinuationImpl, not SuspendLambda, and leaves
// Function2 to its subclasses, raw or as j2.e_2. Subclasses override either
// f(Continuation, Object) and invoke, or f(a2.d_2, Object) and k, which receive the library's
// continuations wrapped as a2.d_2.
public abstract class i_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl
        implements kotlin.coroutines.jvm.internal.SuspendFunction, a2.d_2 {

    /**
     * Set once by the constructor and returned unchanged by d().
     */
    public final int g;

    public i_2(int g, Continuation parent) {
        super(parent);
        this.g = g;
    }

    public final int d() {
        return this.g;
    }

    public Continuation f(Continuation continuation, Object value) { return f(a2.d_2.of(continuation), value); }

    public a2.d_2 f(a2.d_2 continuation, Object value) { throw new UnsupportedOperationException("create"); }

    public Object k(Object first, Object second) { throw new UnsupportedOperationException("invoke"); }

    public abstract Object r(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) { return f(completion, value); }

    @Override
    public final Object invokeSuspend(Object result) { return r(result); }

    public Object invoke(Object first, Object second) { return k(first, a2.d_2.of((Continuation) second)); }
}
