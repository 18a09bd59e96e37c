package modifiers

// compose-ui's Modifier.Node.
typealias ModifierNode = androidx.compose.ui.Modifier.Node
