package c2;

import kotlin.coroutines.Continuation;

// kotlin.coroutines.jvm.internal.SuspendLambda; R8's f and r are create and invokeSuspend. It extends
// ContinuationImpl, not SuspendLambda, so that subclasses may implement the raw Function2.
// Subclasses that implement j2.e_2 instead (k for invoke) get the library's continuation wrapped
// as a2.d_2 in k and in f(a2.d_2, Object).
public abstract class i_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements kotlin.coroutines.jvm.internal.SuspendFunction, a2.d_2 {

    public final int g;

    public i_2(int g, Continuation parent) {
        super(parent);
        this.g = g;
    }

    public Continuation f(Continuation continuation, Object obj) { return f(a2.d_2.of(continuation), obj); }

    public a2.d_2 f(a2.d_2 continuation, Object obj) { throw new UnsupportedOperationException("create"); }

    public Object k(Object first, Object second) { throw new UnsupportedOperationException("invoke"); }

    public Object invoke(Object first, Object second) { return k(first, a2.d_2.of((Continuation) second)); }

    public abstract Object r(Object obj);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return f(completion, value);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return r(result);
    }
}
