/*
 * Lays out a content-free settings card. It has a 30dp square and a 10dp dot on the left, then a
 * 15dp bar above a 100dp block on the right. Every shape is primary-colored and passed through
 * shimmerEffect, imported here as placeholderEffect. Nothing reads data, so the layout is the same
 * on every call.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import effects.shimmerEffect as placeholderEffect

@Composable
fun SettingsCard(modifier: Modifier? = Modifier) {
    // The two paddings stack. The outer row is inset by 8dp on top, bottom and end, and by 8 + 30
    // = 38dp at the start.
    Row(
        (modifier ?: Modifier).fillMaxWidth().wrapContentHeight().background(MaterialTheme.colors.background).padding(8.dp).padding(start = 30.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Wraps its content to 30 + 8 + 10 = 48dp, which leaves the rest of the width to the
        // column.
        Row(
            Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.width(30.dp).height(30.dp).background(MaterialTheme.colors.primary).placeholderEffect())
            // Clip comes before background, so the dot is painted as a circle rather than a
            // square.
            Box(Modifier.width(10.dp).height(10.dp).clip(CircleShape).background(MaterialTheme.colors.primary).placeholderEffect())
        }
        // fillMaxWidth here takes only the width left after the 48dp leading row and the 8dp gap.
        Column(
            Modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Box(Modifier.fillMaxWidth().height(15.dp).background(MaterialTheme.colors.primary).placeholderEffect())
            // With the 8dp spacing, the column is 15 + 8 + 100 = 123dp tall.
            Box(Modifier.fillMaxWidth().height(100.dp).background(MaterialTheme.colors.primary).placeholderEffect())
        }
    }
}
