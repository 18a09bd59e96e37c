package app.node;

/** ComposeUiNode.Constructor (o0.n_2 implements it) under a spelled-out name. */
public interface NodeFactory extends kotlin.jvm.functions.Function0 {
}
