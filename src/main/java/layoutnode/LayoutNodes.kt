package layoutnode

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.IntSize

/**
 * compose-ui's LayoutNode, its node chain and inner coordinator are internal there; these hand on to the
 * node's public layout coordinates.
 */
class LayoutNodeView(val nodes: NodeChainView)

class NodeChainView(val innerCoordinator: LayoutCoordinator)

class LayoutCoordinator(val tail: LayoutCoordinates) {
    val measuredSize: IntSize get() = tail.size

    fun localToRoot(relativeToLocal: Offset): Offset = tail.localToRoot(relativeToLocal)
}

fun requireLayoutNode(target: DelegatableNode): LayoutNodeView =
    LayoutNodeView(NodeChainView(LayoutCoordinator(target.requireLayoutCoordinates())))
