/*
 * Holds the fixed pieces of the reopen screen as composable lambdas in a singleton, so the screen
 * calls them as functions with no parameters; each reads only resources and the theme, holds no
 * state and can be called in any order.
 */
package app.incidents.incidentreopen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.cylerel.app.R

object IncidentReopenComposables {
    /**
     * Title composable for the reopen screen
     */
    val titleComposable: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.reopen_incident_title)
        )
    }

    /**
     * Icon composable for the reopen screen
     */
    val iconComposable: @Composable () -> Unit = @Composable {
        // The icon is decorative, so it has no content description, and its tint follows the
        // theme's primary color.
        Icon(
            painter = painterResource(id = R.drawable.ic_clipboard_check),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * Message composable for the reopen screen
     */
    val messageComposable: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.reopen_incident_message)
        )
    }

    /**
     * Button composable for the reopen screen
     */
    val buttonComposable: @Composable RowScope.() -> Unit =
        @Composable {
            // The receiver is RowScope, so this label fits only a Row-based slot such as a
            // button's content; uppercase() here uses the invariant locale, not the device locale.
            Text(
                text = stringResource(R.string.reopen_incident_action).uppercase(),
                modifier = Modifier.padding(vertical = 4.dp),
                textAlign = TextAlign.Center
            )
        }
}
