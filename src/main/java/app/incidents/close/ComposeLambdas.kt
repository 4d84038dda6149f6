/*
 * Holds prebuilt composable slot lambdas for the incident close screen: an icon, three text blocks
 * and two uppercase button labels. Each one reads its string and colours at composition time, so
 * it follows the current locale and theme. Because they are vals on an object, the same lambda
 * instances are reused wherever they are passed.
 */
package app.incidents.close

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

object ComposeLambdas {

    val icon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }

    val titleText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.incident_close_title)
        )
    }

    val bodyText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.incident_close_message)
        )
    }

    val subtitleText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.incident_close_note)
        )
    }

    /**
     * The RowScope receiver lets this label and the next be passed directly as a Material3
     * button's content slot.
     */
    val textButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.close_incident_action).uppercase(),
            color = MaterialTheme.colorScheme.primary
        )
    }

    val buttonLabel: @Composable RowScope.() -> Unit = {
        val modifier = Modifier.padding(vertical = 4.dp)
        Text(
            text = stringResource(R.string.reopen_incident_action).uppercase(),
            modifier = modifier,
            textAlign = TextAlign.Center
        )
    }
}
