package c2;

import kotlin.coroutines.Continuation;

// kotlin.coroutines.jvm.internal.SuspendLambda; R8's f and r are create and invokeSuspend.
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {

    public i_2(int g, Continuation parent) {
        super(g, parent);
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
