/*
 * companion and COMPANION both hold the one ComposeUiNode.Companion object, so either spelling
 * reaches the same members.
 */
package node;

/** androidx.compose.ui.node.ComposeUiNode under a spelled-out name: its Companion. */
public abstract class UiNode {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion companion = androidx.compose.ui.node.ComposeUiNode.Companion;
    public static final androidx.compose.ui.node.ComposeUiNode.Companion COMPANION = androidx.compose.ui.node.ComposeUiNode.Companion;
}
