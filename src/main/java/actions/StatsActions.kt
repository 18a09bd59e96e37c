@file:JvmName("StatsActionsKt")
@file:Suppress("UNCHECKED_CAST")
package actions

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import app.opds.ui.ActionCallback
import app.opds.ui.OpdsMapper
import app.opds.ui.PinFieldLambda
import app.opds.ui.PinnedInfoContent
import apps.AppEntry
import eink.ThemeColors
import typography.TextWeight
import widgets.EinkText

// A tab's label: bold and underlined while its tab is the selected one (PinFieldLambda kind 1).
@Composable
fun TabLabel(label: String, showTimeline: MutableState<Boolean>, timeline: Boolean) {
    PinFieldLambda(1, label, E.StateRef(showTimeline), timeline).invoke(E.p_2.wrap(currentComposer), 0)
}

// A menu row's title over its subtitle.
@Composable
fun MenuRowLabel(title: String, subtitle: String) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        EinkText(title, fontSize = 16, fontWeight = TextWeight.Label)
        if (subtitle.isNotEmpty()) EinkText(subtitle, fontSize = 13, secondary = true, maxLines = Int.MAX_VALUE)
    }
}


// The app actions dialog's body: the app's name, then pin/unpin and app info (PinnedInfoContent kind 0).
@Composable
fun AppActionsContent(colors: ThemeColors, pinned: Boolean, onTogglePin: () -> Unit, onDismiss: () -> Unit, onAppInfo: () -> Unit, app: AppEntry) {
    val composer = E.p_2.wrap(currentComposer)
    PinnedInfoContent(colors.source, pinned, action(onTogglePin), action(onDismiss), action(onAppInfo), app).invoke(composer, 0)
    composer.flush()
}

private fun action(block: () -> Unit) = object : functions.Function0 { override fun invoke(): Any = block() }

// The loading placeholder's one description (OpdsMapper kind 9).
fun LoadingSemantics(kind: Int) = OpdsMapper(kind) as (SemanticsPropertyReceiver) -> Unit

// "Sign In" (ActionCallback kind 10): opens the sync account screen for its result.
fun SignInAction(launcher: ActivityResultLauncher<Any?>, kind: Int, context: Context) = ActionCallback(c.i_2(launcher), kind, context) as () -> Unit
