package app.tree;

// kotlin.coroutines.jvm.internal.SuspendLambda (the same bridge as c2.i_2)
public abstract class i_2 extends c2.i_2 {
    public i_2(int arity, kotlin.coroutines.Continuation parent) { super(arity, parent); }
}
