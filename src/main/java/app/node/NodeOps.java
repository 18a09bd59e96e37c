package app.node;

/** ComposeUiNode.Companion's Constructor and setters under a spelled-out holder (see o0.i_2). */
public abstract class NodeOps {
    public static final o0.n_2 factory = o0.i_2.b;
    public static final o0.h_2 setPolicy = o0.i_2.e;
    public static final o0.h_2 setLocals = o0.i_2.d;
    public static final o0.h_2 setKeyHash = o0.i_2.f;
    public static final o0.h_2 setModifier = o0.i_2.c;
    public static final o0.h_2 setMeasurePolicy = o0.i_2.e;
    public static final o0.h_2 setLocalMap = o0.i_2.d;
}
