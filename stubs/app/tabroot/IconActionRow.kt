// Decompiler-made name (not project code): `IconActionRow` (EmergencyAlertItem, HelpActionItem) is
// the app's action-menu row `ActionMenuItem` (app/tabroot/ActionMenuKt.kt): the same label, icon,
// click, modifier, container colour and window info (the `tint` the callers name).
package app.tabroot

import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.g
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun IconActionRow(
    label: String,
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    containerColor: Color = MaterialTheme.colorScheme.g(),
    tint: L0.g_2,
) = ActionMenuItem(label, iconRes, onClick, modifier, containerColor, tint)

/** The same row with the container colour packed as material's Colors getters give it (G0.v0_2). */
@Composable
fun IconActionRow(
    label: String,
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    containerColor: Long,
    tint: L0.g_2,
) = ActionMenuItem(label, iconRes, onClick, modifier, Color(containerColor.toULong()), tint)
