@file:JvmName("HomeTiles")

package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.catalog.NavTarget
import icons.icon

/**
 * The home grid's rows (LauncherComposables.homeGridLayout): the first and the second row of
 * entries side by side in equal cells, spacing dp apart; each cell is drawn by content (entry,
 * composer, changed).
 */
@Composable
fun gridRows(spacing: Float, firstRow: List<Any?>, secondRow: List<Any?>, content: Function3<Any?, Any?, Any?, Any?>) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
        for (row in listOf(firstRow, secondRow)) {
            if (row.isEmpty()) continue
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
                for (entry in row) {
                    Box(Modifier.weight(1f)) { content.invoke(entry, currentComposer, 0) }
                }
            }
        }
    }
}

/** A home menu entry as a row (LauncherComposables.menuRow): its icon, then its title. */
@Composable
fun menuRowContent(item: NavTarget) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        icon(item.key, Modifier.size(24.dp))
        Spacer(Modifier.width(14.dp))
        Text(item.title, fontSize = 16.sp)
    }
}
