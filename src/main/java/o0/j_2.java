package o0;

import androidx.compose.ui.node.ComposeUiNode;

/** androidx.compose.ui.node.ComposeUiNode under its R8 name: b is its Companion. */
public abstract class j_2 {
    public static final ComposeUiNode.Companion b = ComposeUiNode.Companion;
}
