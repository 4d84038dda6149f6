/*
 * Draws a filter chip as an outlined button: the border colour marks the picked state, and a row
 * holds an optional leading icon, the label with its count, and an optional close mark. The chip
 * helpers in this package all end here, passing their own flags on.
 */
package chips

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * A filter's chip: its label, the number of values picked (shown when above 0), outlined in the
 * primary colour while [selected]; [showClose] adds a close mark, [icon] leads the label.
 */
@Composable
fun FilterChip(
    text: String,
    modifier: Modifier,
    count: Int,
    selected: Boolean,
    showClose: Boolean,
    enabled: Boolean,
    icon: ImageVector?,
    onClick: () -> Unit,
) {
    // The border depends only on [selected]: an unpicked chip gets onSurface at 12% alpha, so a
    // disabled chip keeps whatever border its picked state gives.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        border = BorderStroke(1.dp, if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
    ) {
        // Centres the icons and the label on one line.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp))
            // Example: text "Status" with count 2 reads "Status (2)"; a count of 0 or below shows
            // just "Status".
            Text(if (count > 0) "$text ($count)" else text, modifier = Modifier.padding(horizontal = 4.dp))
            // The close mark is only drawn. A tap on it reaches the whole button's onClick, not a
            // separate clear action.
            if (showClose) Icon(Icons.Default.Close, contentDescription = null, modifier = Modifier.size(16.dp))
        }
    }
}
