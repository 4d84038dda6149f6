/*
 * Renders one sensor row for search results: a 40dp sensor card, a flexible column with the name
 * and an optional location, and an optional trailing checkbox. The row holds no selection state of
 * its own. Taps are reported through onClick with the same ItemSelection the row was given. The
 * checkbox only mirrors the showDivider flag passed in, so a caller that wants a toggle must
 * change that flag itself, for example from inside onClick.
 */
package app.search.ui

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.compose.SensorCard
import net.cylerel.app.R
import sensor.upload.ItemSelection

/**
 * A sensor item is a row that displays a sensor's icon, name and location.
 *
 *  [sensor] is the [ItemSelection] to be displayed.
 *  [modifier] is the [Modifier] to be applied to the row.
 *  [enabled] shows a checkbox at the end of the row.
 *  [showDivider] is the checked state of that checkbox.
 *  [onClick] is the action to be taken when the sensor item is clicked; without it the row shows no click indication.
 */
@Composable
fun SensorItem(
        sensor: ItemSelection,
        modifier: Modifier = Modifier,
        enabled: Boolean = false,
        showDivider: Boolean = false,
        onClick: ((ItemSelection) -> Unit)? = null
) {
    // The clickable modifier is applied whether or not onClick is set, so with a null onClick the
    // row still takes taps but does nothing and shows no ripple. The remembered interaction source
    // keeps the same instance across recompositions.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.i())
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = if (onClick != null) LocalIndication.current else null,
                    onClick = { onClick?.invoke(sensor) }
                )
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fixed 40dp size, so every row's text column starts at the same horizontal offset.
        SensorCard(
            sensor = sensor,
            modifier = Modifier.size(40.dp)
        )
        // weight(1f) gives the text column all width left between the card and the checkbox, so a
        // long name is ellipsized instead of pushing the checkbox off the row.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 16.dp)
        ) {
            // A null name renders as empty text, so the row keeps its layout; names longer than
            // two lines end in an ellipsis.
            Text(
                text = sensor.name ?: "",
                color = MaterialTheme.colors.f(),
                fontWeight = FontWeight.f,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.h
            )
            // Null, empty and whitespace-only locations all skip the icon-and-text row entirely,
            // so no empty pin is drawn.
            if (!sensor.location.isNullOrBlank()) {
                // display location
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Decorative only: contentDescription is null, so accessibility services read
                    // just the location text.
                    Icon(
                        painter = painterResource(R.drawable.ic_location),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 3.dp).height(14.dp).width(14.dp),
                        tint = MaterialTheme.colors.f()
                    )
                    // Kept to a single line so the row height stays bounded by the two-line name
                    // plus one location line.
                    Text(
                        text = sensor.location,
                        color = MaterialTheme.colors.f(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.l
                    )
                }
            }
        }
        if (enabled) {
            // With a null onCheckedChange the checkbox has no toggle handler of its own, so taps
            // on it do not change its state; checked follows showDivider only.
            Checkbox(
                checked = showDivider,
                onCheckedChange = null,
                modifier = Modifier.padding(horizontal = 0.dp),
                colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colors.g())
            )
        }
    }
}
