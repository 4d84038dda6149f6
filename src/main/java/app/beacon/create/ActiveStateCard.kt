package app.beacon.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.R
import app.beacon.create.AdminItemDetailCard
import app.theme.colors.switchTrackColor
import app.theme.switchColors

/**
 * A detail card with a switch row for the active state and, optionally, a second switch row.
 * @param[isActive] State of the first switch.
 * @param[isEnabled] State of the second switch.
 * @param[showSecondary] Whether the second switch row is shown.
 * @param[onActiveStateChange] Called with the new value when the first row is toggled.
 * @param[onSecondaryChange] Called with the new value when the second row is toggled.
 */
@Composable
fun ActiveStateCard(
    isActive: Boolean,
    isEnabled: Boolean,
    showSecondary: Boolean,
    onActiveStateChange: (Boolean) -> Unit,
    modifier: Modifier,
    onSecondaryChange: ((Boolean) -> Unit)? = null,
) {
    // The whole row handles taps, so the touch target spans the card width and TalkBack announces
    // one switch per row.
    AdminItemDetailCard(modifier, "") {

        // The whole row toggles the active state; the switch only displays it.

        Row(
            modifier = Modifier.fillMaxWidth()
                .toggleable(
                    value = isActive,
                    role = Role.Switch,
                    onValueChange = { onActiveStateChange(it) }
                )
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.station))
            // No handler and disabled, so taps fall through to the row's toggleable and each tap
            // changes the value once. The switch only mirrors isActive.
            Switch(
                checked = isActive,
                onCheckedChange = null,
                enabled = false,
                colors = switchColors(
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.switchTrackColor()
                )
            )
        }

        // Optional second row.

        if(showSecondary) {

            // When onSecondaryChange is null this row still reacts to taps, but the switch keeps
            // showing isEnabled until the caller passes a new value.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .toggleable(
                        value = isEnabled,
                        role = Role.Switch,
                        onValueChange = { onSecondaryChange?.invoke(it) }
                    )
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(R.string.show_dates))
                // Display only, like the first row's switch; isEnabled drives it.
                Switch(
                    checked = isEnabled,
                    onCheckedChange = null,
                    enabled = false,
                    colors = switchColors(
                        MaterialTheme.colorScheme.primary,
                        MaterialTheme.colorScheme.switchTrackColor()
                    )
                )
            }
        }
    }
}
