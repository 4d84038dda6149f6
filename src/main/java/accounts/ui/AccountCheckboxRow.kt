/*
 * Draws a full-width row with a label on the left and a switch on the right, where the whole row
 * handles taps, not the switch. Toggleable passes the flipped value to a CallbackAdapter of kind
 * 0, which casts it to Boolean and hands it to onCheckedChange. The switch is disabled and has no
 * handler, so it only mirrors checked.
 */
package accounts.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
fun AccountCheckboxRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: String
) {
    // The adapter is remembered with onCheckedChange as key, so it is rebuilt only when the
    // callback changes. SpaceBetween pushes the label and the switch to opposite ends.
    Row(
        Modifier
            .fillMaxWidth()
            .toggleable(
                checked,
                role = Role.Switch,
                onValueChange = remember(onCheckedChange) { CallbackAdapter(0, onCheckedChange) }
            )
            .padding(16.dp),
        Arrangement.SpaceBetween
    ) {
        Text(label)
        // The null handler and enabled = false stop the switch from reacting on its own, so a tap
        // anywhere on the row takes the single toggleable path.
        Switch(
            checked,
            null,
            enabled = false,
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colors.primary,
                uncheckedThumbColor = MaterialTheme.colors.surface
            )
        )
    }
}
