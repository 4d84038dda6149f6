/*
 * Shows the localised help row with an info icon, spacing below and the given tint, and passes
 * taps to the caller's handler.
 */
package app.tabroot

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import net.cylerel.app.R

@Composable
fun HelpActionItem(onClick: () -> Unit, bottomPadding: Dp, tint: androidx.compose.material3.adaptive.WindowAdaptiveInfo){
    val title = stringResource(R.string.help_title)
    // Tint is passed by name, so the argument that EmergencyAlertItem passes in fifth position
    // keeps IconActionRow's default here.
    IconActionRow(title, R.drawable.ic_info, { onClick() }, Modifier.padding(bottom = bottomPadding), tint = tint)
}
