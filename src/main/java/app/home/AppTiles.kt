/*
 * Lays out one home tile as a centered column, with the app's icon above a single-line label whose
 * font size and weight come from the caller. The label is shortened here rather than by the Text,
 * whose Clip overflow adds no ellipsis.
 */
@file:JvmName("AppTiles")

package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.catalog.AppInfo
import app.opds.LauncherSettings
import app.widgets.Widgets

/**
 * A pinned app's home tile (LauncherComposables.appTile): its icon (iconSize dp) over its label,
 * cut to labelLimit characters, padding dp around both.
 */
@Composable
fun appTile(padding: Float, app: AppInfo, settings: LauncherSettings, iconSize: Float, fontSize: Float, labelLimit: Int, fontWeight: FontWeight) {
    Column(Modifier.fillMaxWidth().padding(padding.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Widgets.itemIcon(app, settings, iconSize, null, E.p_2.wrap(currentComposer), 0)
        // Only labels longer than labelLimit are cut: "Calculator" with limit 6 becomes "Calcul…",
        // and "My Books" with limit 3 becomes "My…" because the trailing space is trimmed.
        val label = if (app.label.length > labelLimit) app.label.take(labelLimit).trimEnd() + "…" else app.label
        Text(label, fontSize = fontSize.sp, fontWeight = fontWeight, maxLines = 1, overflow = TextOverflow.Clip, textAlign = TextAlign.Center)
    }
}
