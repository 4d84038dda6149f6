/*
 * Shows a fixed "Emergency Alert" row with its icon, spacing below it and the given tint. The tap
 * goes to the caller's handler.
 */
package app.tabroot

import G0.w0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import G0.b
import net.cylerel.app.R

@Composable
fun EmergencyAlertItem(onClick: () -> Unit, bottomPadding: Dp, tint: androidx.compose.material3.adaptive.WindowAdaptiveInfo){
    // The lambda wraps onClick, so the row calls whatever handler was passed in on each tap.
    IconActionRow("Emergency Alert", R.drawable.ic_emerverncy_icon, { onClick() }, Modifier.padding(bottom = bottomPadding), w0_2.a_5.current.b(), tint)
}
