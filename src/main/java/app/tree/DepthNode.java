/*
 * Lets a suspend lambda implement create with the completion first; the runtime's create(value,
 * completion) call is routed to it.
 */
package app.tree;

import kotlin.coroutines.Continuation;

// kotlin.coroutines.jvm.internal.SuspendLambda with create's arguments in R8's order (completion first)
public abstract class DepthNode extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public DepthNode(int arity, Continuation parent) { super(arity, parent); }
    public abstract Continuation create(Continuation continuation, Object value);
    /**
     * The argument types pick the abstract overload.
     */
    @Override public Continuation create(Object value, Continuation completion) { return create(completion, value); }
}
