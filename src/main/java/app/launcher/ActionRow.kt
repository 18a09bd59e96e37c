/*
 * The JvmName puts these composables into LauncherScreensKt, which is the class
 * LauncherScreens.java calls through. ServerEditForm keeps the four server strings in one state
 * list and draws an ActionRow for each of them. Each row shows a value from that list and writes
 * its edits back into it. Save reads the list when it is clicked.
 */
@file:JvmName("LauncherScreensKt")

package app.launcher

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One labelled text field of a settings form (the OPDS server form: name, URL, username,
 * password). The placeholder shows while the value is empty; password hides the typed text.
 */
@Composable
fun ActionRow(label: String, value: String, onValueChange: (String) -> Any?, placeholder: String, password: Boolean = false) {
    // The color is read once and used for the border, the label-free placeholder (at half alpha),
    // the typed text and the cursor, so the whole row follows the surrounding content color.
    val color = LocalContentColor.current
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(label, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        Box(
            Modifier.fillMaxWidth().border(1.5.dp, color, RoundedCornerShape(6.dp)).padding(12.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The placeholder is drawn first, and the field is drawn over it at the same start
            // position. It shows only while value is empty, so typing one character hides it.
            if (value.isEmpty()) Text(placeholder, fontSize = 16.sp, color = color.copy(alpha = 0.5f))
            // The field shows the value it is given and has no text state of its own. Each edit
            // goes to onValueChange, and the text changes only when the caller passes the new
            // value back in, as ServerEditForm does.
            BasicTextField(
                value,
                { onValueChange(it) },
                Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = color, fontSize = 16.sp),
                singleLine = true,
                cursorBrush = SolidColor(color),
                visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
            )
        }
    }
}

/**
 * The server form as one composable (ConfiguredAction kind 2 restarts it): the four fields above,
 * Save with the edited server, Delete while the server is a saved one, and Cancel.
 */
@Composable
fun ServerEditForm(server: app.catalog.OpdsServer, saved: Boolean, onSave: (Any?) -> Any?, onDelete: (Any?) -> Any?, onCancel: () -> Any?) {
    // The state list is remembered per server, so passing a different server rebuilds it and drops
    // unsaved edits. Recompositions with the same server keep the edits. Writing a slot recomposes
    // the row that reads it.
    val fields = androidx.compose.runtime.remember(server) { androidx.compose.runtime.mutableStateListOf(server.name, server.url, server.username, server.password) }
    Column(Modifier.fillMaxWidth()) {
        // The index ties each label to its slot: 0 is the name, 1 is the URL (the only field with
        // a sample placeholder), 2 is the username, and 3 is the password (i == 3 masks it). The
        // labels must stay in the same order as the list.
        listOf("Server Name", "Server URL", "Username", "Password").forEachIndexed { i, label -> ActionRow(label, fields[i], { fields[i] = it }, if (i == 1) "https://example.com/opds" else "", i == 3) }
        // The id is copied from the incoming server, so the saved value keeps the identity of the
        // entry being edited while the four strings come from the current edits.
        app.catalog.ui.LabeledButton("Save") { onSave(app.catalog.OpdsServer(server.id, fields[0], fields[1], fields[2], fields[3])) }
        // Delete hands over the server as it was passed in, not the edited fields.
        if (saved) app.catalog.ui.LabeledButton("Delete") { onDelete(server) }
        app.catalog.ui.LabeledButton("Cancel", onCancel)
    }
}
