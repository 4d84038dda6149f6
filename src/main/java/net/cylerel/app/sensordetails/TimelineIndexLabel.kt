/*
 * Builds a small timeline header label: a row on the onSecondaryContainer color with a decorative
 * icon followed by the index as plain digits. The function returns a composable lambda rather than
 * being composable itself, so callers can create it outside composition and invoke it later as
 * content.
 */
package net.cylerel.app.sensordetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.iconColor

internal fun timelineIndexLabel(
    index: Int
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                shape = RectangleShape
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // size fixes the icon box at 24dp and the end padding is taken from inside that box, so
        // the glyph gets 20dp of width and a 4dp gap before the number.
        Icon(
            painter = painterResource(2131231143),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.iconColor,
            modifier = Modifier
                .size(24.dp)
                .padding(end = 4.dp)
        )
        Text(
            text = index.toString(),
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier,
            color = MaterialTheme.colorScheme.secondary
        )
    }
}
