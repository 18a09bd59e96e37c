package app.node;

/** ComposeUiNode.Companion's Constructor and setters under another spelled-out holder: node.NodeOps's fields. */
public abstract class NodeOps extends node.NodeOps {
}
