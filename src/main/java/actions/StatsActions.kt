@file:JvmName("StatsActionsKt")
package actions

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import apps.AppEntry
import com.garsavia.launcher.SyncAccountActivity
import eink.ThemeColors
import typography.TextWeight
import widgets.EinkButton
import widgets.EinkText

// A tab's label: bold while its tab is the selected one.
@Composable
fun TabLabel(label: String, showTimeline: MutableState<Boolean>, timeline: Boolean) {
    val selected = showTimeline.value == timeline
    EinkText(label, fontSize = 15, fontWeight = if (selected) TextWeight.Heading else TextWeight.Label, secondary = !selected)
}

// A menu row's title over its subtitle.
@Composable
fun MenuRowLabel(title: String, subtitle: String) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        EinkText(title, fontSize = 16, fontWeight = TextWeight.Label)
        if (subtitle.isNotEmpty()) EinkText(subtitle, fontSize = 13, secondary = true, maxLines = Int.MAX_VALUE)
    }
}


// The app actions dialog's body: the app's name, then pin/unpin, app info and close.
@Composable
fun AppActionsContent(colors: ThemeColors, pinned: Boolean, onTogglePin: () -> Unit, onDismiss: () -> Unit, onAppInfo: () -> Unit, app: AppEntry) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        EinkText(app.label ?: "", fontSize = 18, fontWeight = TextWeight.Heading, color = colors.foreground)
        EinkButton(onTogglePin, Modifier.fillMaxWidth()) { EinkText(if (pinned) "Unpin" else "Pin to Home") }
        EinkButton(onAppInfo, Modifier.fillMaxWidth()) { EinkText("App Info") }
        EinkButton(onDismiss, Modifier.fillMaxWidth()) { EinkText("Close") }
    }
}

// The loading placeholder's one description (kind 9).
class LoadingSemantics(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Loading reading stats"
    }
}

// "Sign In" (kind 10): opens the sync account screen for its result.
class SignInAction(private val launcher: ActivityResultLauncher<Any?>, private val kind: Int, private val context: Context) : () -> Unit {
    override fun invoke() {
        launcher.launch(Intent(context, SyncAccountActivity::class.java))
    }
}
