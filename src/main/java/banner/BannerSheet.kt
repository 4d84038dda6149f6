/*
 * Lays out the sheet as a padded column: a title, a message and a right-aligned row of buttons.
 * The showUpdate flag chooses the update strings or the given state's texts, and it also decides
 * whether the update button appears.
 */
package banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.tabroot.BannerState
import net.cylerel.app.R

/**
 * The tab shell's bottom sheet. With [showUpdate] it is the forced-update prompt: this version is
 * no longer accepted, update opens the store ([onUpdate]). Otherwise it tells the connection
 * state ([state]'s title and message).
 */
@Composable
fun BannerSheet(
    showUpdate: Boolean,
    state: BannerState,
    onUpdate: () -> Unit,
    onClose: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        // The title uses the h6 style and the message uses body1, so the heading stands out
        // whichever texts are shown.
        Text(
            text = if (showUpdate) stringResource(R.string.update_required_title) else state.title,
            style = MaterialTheme.typography.h6,
        )
        Text(
            text = if (showUpdate) stringResource(R.string.update_required_message) else state.message,
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.body1,
        )
        // Arrangement.End packs the buttons to the right edge, so close sits just left of update
        // when both are shown.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            TextButton(onClick = onClose) { Text(stringResource(R.string.shell_close)) }
            // Without showUpdate the connection sheet offers only close, and onUpdate is never
            // reachable.
            if (showUpdate) {
                TextButton(onClick = onUpdate) { Text(stringResource(R.string.shell_update)) }
            }
        }
    }
}
