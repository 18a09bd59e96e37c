/*
 * Top-level semantics helpers, which Java sees as class r_2: a content description setter, a role
 * chosen by index, and a stateDescription property reference.
 */
@file:JvmName("r_2")

package v0

// androidx.compose.ui.semantics.SemanticsPropertiesKt under R8's name: a its delegated properties, d contentDescription, e role
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import kotlin.reflect.KProperty

@JvmField val a: Array<KProperty<*>> = arrayOf(SemanticsPropertyReceiver::stateDescription)
fun d(receiver: SemanticsPropertyReceiver, description: String) { receiver.contentDescription = description }
/**
 * 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList; any other index
 * throws IndexOutOfBoundsException.
 */
fun e(receiver: SemanticsPropertyReceiver, role: Int) { receiver.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[role] }
