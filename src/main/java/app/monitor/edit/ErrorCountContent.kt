/*
 * Shows a centered plural message with the error count only when count is positive. A full-width
 * button follows that calls onEdit and takes its label from ButtonLabelSingletons.
 */
package app.monitor.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import G0.f
import G0.i

// Error count text (only when there are errors) followed by the edit button.
@Composable
internal fun ColumnScope.ErrorCountContent(
    count: Int,
    onEdit: () -> Unit
) {
    // A count of zero or below skips the message, so only the button is drawn.
    if (count > 0) {
        // count is passed twice, once to pick the plural form and once as the format argument. For
        // example, 3 picks the plural form and fills in 3.
        val errorString = pluralStringResource(
            R.plurals.num_offline_errors,
            count,
            count
        )

        Text(
            text = errorString,
            modifier = Modifier.padding(start = 16.0.dp, top = 16.0.dp, end = 16.0.dp)
                .fillMaxWidth(1.0f),
            color = G0.w0_2.a_5.current.f(),
            textAlign = TextAlign.Center,
            style = G0.T6_2.b.current.i
        )
    }

    // The button is drawn whatever count is.
    Button(
        onClick = { onEdit() },
        modifier = Modifier.fillMaxWidth(1.0f).padding(16.0.dp),
        elevation = themedButtonElevation(G0.N3_2.a_5.current),
        content = ButtonLabelSingletons.editButtonLabel
    )
}
