package nodes

// compose-ui's DelegatableNode.
typealias NodeTarget = androidx.compose.ui.node.DelegatableNode
