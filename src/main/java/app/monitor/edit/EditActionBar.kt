/*
 * Puts ErrorCountContent's error count and edit button inside an AdminItemDetailCard, passing
 * count and onEdit through unchanged.
 */
package app.monitor.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun EditActionBar(
    count: Int,
    onEdit: () -> Unit,
    modifier: Modifier
) {
    AdminItemDetailCard(
        modifier,
        stringResource(id = R.string.edit_button_hint__),
        content = { ErrorCountContent(count, onEdit) }
    )
}
