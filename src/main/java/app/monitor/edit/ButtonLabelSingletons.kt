/*
 * Holds one shared Compose row-content lambda that draws the edit button's label as centered,
 * upper-cased, padded text.
 */
package app.monitor.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.cylerel.app.R

/**
 * Because this is an object, editButtonLabel is built once and the same lambda instance goes to
 * every Button using it.
 */
internal object ButtonLabelSingletons {

    // Upper-cased label of the edit button.
    internal val editButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.edit_button_hint_).uppercase(),
            modifier = Modifier.padding(4.0.dp),
            textAlign = TextAlign.Center
        )
    }

}
