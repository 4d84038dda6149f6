/*
 * Holds two Compose button label slots for dialogs. Both show an uppercased string resource in the
 * theme's secondary color: the confirm label uses generic_ok and the cancel label uses
 * user_block_cancel.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.cylerel.app.R

object DialogButtonSlots {
    val primaryLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.generic_ok).uppercase(), color = MaterialTheme.colors.secondary)
    }

    val secondaryLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.user_block_cancel).uppercase(), color = MaterialTheme.colors.secondary)
    }
}
