package app.node;

/** ComposeUiNode.Constructor and its setters under another spelled-out holder (see app.compose.node.NodeSetters). */
public abstract class NodeSetters {
    public static final o0.n_2 factory = o0.i_2.b;
    public static final o0.h_2 measurePolicySetter = o0.i_2.e;
    public static final o0.h_2 localsSetter = o0.i_2.d;
    public static final o0.h_2 keyHashSetter = o0.i_2.f;
    public static final o0.h_2 modifierSetter = o0.i_2.c;
}
