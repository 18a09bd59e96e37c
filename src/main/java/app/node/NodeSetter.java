package app.node;

/** A ComposeUiNode setter (o0.h_2 implements it) under a spelled-out name. */
public interface NodeSetter extends kotlin.jvm.functions.Function2 {
}
