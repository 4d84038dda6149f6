/*
 * Puts an AccountCheckboxRow inside an admin detail card with an empty title, so the card holds a
 * single switch row.
 */
package accounts.ui

import admin.AdminItemDetailCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ActiveStateToggle(
    label: String,
    active: Boolean,
    onActiveStateChange: (Boolean) -> Unit,
    modifier: Modifier
) {
    AdminItemDetailCard(modifier, "") {
        AccountCheckboxRow(active, onActiveStateChange, label)
    }
}
