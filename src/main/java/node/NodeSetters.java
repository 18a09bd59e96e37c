package node;

/** ComposeUiNode.Companion's Constructor and setters under a spelled-out holder (see o0.i_2). */
public abstract class NodeSetters {
    public static final o0.n_2 CONSTRUCTOR = o0.i_2.b;
    public static final o0.h_2 SET_MEASURE_POLICY = o0.i_2.e;
    public static final o0.h_2 SET_LOCAL_MAP = o0.i_2.d;
    public static final o0.h_2 SET_COMPOSITE_KEY_HASH = o0.i_2.f;
    public static final o0.h_2 SET_MODIFIER = o0.i_2.c;
}
