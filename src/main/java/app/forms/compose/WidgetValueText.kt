/*
 * Stacks the widget's value row from RenderWidgetText above its resolved description, on a padded
 * background. The description is muted for disabled and completed widgets, following the same rule
 * as the value row.
 */
package app.forms.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.form.ComposeState
import app.contentlist.FormConditions
import app.theme.disabledContent

@Composable
internal fun RenderWidgetValue(
    widgetState: ComposeState,
    modifier: Modifier = Modifier,
) {
    // This is the same keyed pattern as the value row, applied to the description instead of the
    // value.
    val valueState =
        remember(widgetState.description.resolve(shortValidationKey = true)) {
            derivedStateOf { widgetState.description.resolve(shortValidationKey = true) }
        }
    // The caller's modifier comes first, so the caller's modifiers wrap this column. The
    // background comes before the padding, so it also fills the 16dp and 8dp inset.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.i())
                .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            RenderWidgetText(
                widgetState = widgetState,
            )
            Text(
                modifier =
                    Modifier
                        .padding(top = 4.dp),
                text = valueState.value,
                color =
                    when (widgetState.condition) {
                        // There is no input-error branch here, so under INPUT_ERROR the
                        // description keeps the default color while the value row above switches
                        // to the error color.
                        FormConditions.DISABLED,
                        FormConditions.COMPLETED,
                        ->
                            MaterialTheme.colorScheme.disabledContent
                        else ->
                            MaterialTheme.colorScheme.f()
                    },
                style = MaterialTheme.typography.j,
            )
        },
    )
}
