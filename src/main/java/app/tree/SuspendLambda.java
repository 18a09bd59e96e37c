/*
 * Routes the coroutine runtime's create(value, completion) call to f with the two arguments
 * swapped; subclasses implement only f.
 */
package app.tree;

import kotlin.coroutines.Continuation;

// kotlin.coroutines.jvm.internal.SuspendLambda with R8's name f for create
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation parent) { super(arity, parent); }
    public abstract Continuation f(Continuation continuation, Object value);
    @Override public Continuation create(Object value, Continuation completion) { return f(completion, value); }
}
