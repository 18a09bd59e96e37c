package o0;

import kotlin.jvm.functions.Function0;

/** androidx.compose.ui.node.LayoutNode.Companion.Constructor (a Function0 of nodes) under its R8 name. */
public final class n_2 implements Function0, node.NodeFactory, node.NodeConstructor, node.ComposeNodeFactory, app.compose.node.NodeConstructor, app.node.NodeFactory {
    public final Function0 real;

    public n_2(Function0 real) { this.real = real; }

    @Override public Object invoke() { return real.invoke(); }
}
