/*
 * Builds the activity header for a sensor timeline as a composable lambda. The whole row,
 * including the margin around the pill, passes the captured SensorActionModel to onSelect when
 * tapped. The label is a fixed string resource and shows no data from the item.
 */
package net.cylerel.app.sensordetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.jalrotec.SensorActionModel
import theme.secondaryColor

internal fun timelineTitleRow(
    item: SensorActionModel,
    onSelect: (SensorActionModel) -> Unit
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                shape = RectangleShape
            )
            .clickable { onSelect(item) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Modifier order sets the geometry: the text takes the row's remaining width at 64dp tall,
        // and the first 12dp padding is a margin outside the pill. Clip and the primary background
        // therefore cover 40dp of height, with corners at 30 percent of the shorter side, which is
        // 12dp. The inner 16dp by 10dp padding then leaves 20dp of height for the text.
        Text(
            text = stringResource(R.string.overcontrol_project_activity),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.secondaryColor,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .height(64.dp)
                .padding(12.dp)
                .clip(RoundedCornerShape(30))
                .background(
                    color = MaterialTheme.colorScheme.primary,
                    shape = RectangleShape
                )
                .padding(horizontal = 16.dp, vertical = 10.dp)
        )
    }
}
