package c2;

import kotlin.coroutines.Continuation;

// kotlin.coroutines.jvm.internal.SuspendLambda under R8's member names: f = create, r = invokeSuspend
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {

    public i_2(int arity, Continuation parent) {
        super(arity, parent);
    }

    public abstract Continuation f(Continuation continuation, Object value);

    public abstract Object r(Object result);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return f(completion, value);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return r(result);
    }
    public final int g;
}
