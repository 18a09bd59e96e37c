package app.compose.node;

/** ComposeUiNode.Companion's Constructor and setters under a spelled-out holder (see o0.i_2). */
public abstract class NodeSetters {
    public static final o0.n_2 constructor = o0.i_2.b;
    public static final o0.h_2 measurePolicy = o0.i_2.e;
    public static final o0.h_2 compositionLocals = o0.i_2.d;
    public static final o0.h_2 keyHash = o0.i_2.f;
    public static final o0.h_2 modifier = o0.i_2.c;
}
