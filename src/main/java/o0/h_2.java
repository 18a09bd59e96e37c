package o0;

import kotlin.jvm.functions.Function2;

/** A ComposeUiNode setter (Function2 of node and value) under its R8 name. */
public final class h_2 implements Function2, node.NodeSetter, app.compose.node.NodeSetter, app.node.NodeSetter, app.node.NodeUpdater {
    public final Function2 real;

    public h_2(Function2 real) { this.real = real; }

    @Override public Object invoke(Object node, Object value) { return real.invoke(node, value); }
}
