package c2;

import kotlin.coroutines.Continuation;

// kotlin.coroutines.jvm.internal.SuspendLambda; R8's f and r are create and invokeSuspend. It extends
// ContinuationImpl, not SuspendLambda, so that subclasses may implement the raw Function2.
public abstract class i_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements kotlin.coroutines.jvm.internal.SuspendFunction {

    public final int g;

    public i_2(int g, Continuation parent) {
        super(parent);
        this.g = g;
    }

    public abstract Continuation f(Continuation continuation, Object obj);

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
