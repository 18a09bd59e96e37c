package node;

/** ComposeUiNode.Constructor (o0.n_2 implements it) under a spelled-out name. */
public interface ComposeNodeFactory extends kotlin.jvm.functions.Function0 {
}
