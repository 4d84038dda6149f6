/*
 * Draws a widget's resolved value in one row. The text takes the remaining width and, when the
 * state reports a completion, is followed by a rounded chip holding the formatted completion. A
 * completed widget puts the value into an HTML string resource that is parsed into styled text.
 * Otherwise the value is shown as plain text. The color comes from the widget's condition.
 */
package app.forms.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.form.ComposeState
import app.contentlist.FormConditions
import app.form.logic.formatCompletion
import app.theme.chipBackground
import app.theme.disabledContent

@Composable
internal fun RenderWidgetText(
    widgetState: ComposeState,
    modifier: Modifier = Modifier,
) {
    // The key is resolved on every recomposition, so a changed resolved value rebuilds the derived
    // state. In between, derivedStateOf recomputes only when snapshot state read during resolve
    // changes.
    val valueState =
        remember(widgetState.value.resolve(shortValidationKey = true)) {
            derivedStateOf { widgetState.value.resolve(shortValidationKey = true) }
        }
    Row(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                modifier = Modifier.wrapContentHeight().weight(weight = 1f),
                text =
                    if (widgetState.completed) {
                        // The value is inserted as a format argument before parsing. Any markup in
                        // the value is therefore parsed together with the resource's own markup.
                        AnnotatedString.fromHtml(
                            stringResource(
                                id = R.string.content_alert_widget_complete,
                                formatArgs =
                                    arrayOf(
                                        if (valueState.value.isNotBlank()) {
                                            // The blank check turns whitespace-only values into an
                                            // empty string, so "   " becomes "" before formatting.
                                            valueState.value
                                        } else {
                                            ""
                                        },
                                    ),
                            ),
                        )
                    } else {
                        // When the widget is not completed, the value is shown without HTML
                        // parsing, and the same blank-to-empty rule applies.
                        buildAnnotatedString {
                            append(
                                if (valueState.value.isNotBlank()) {
                                    valueState.value
                                } else {
                                    ""
                                },
                            )
                        }
                    },
                color =
                    when (widgetState.condition) {
                        // Disabled and completed widgets share the muted color. An input error
                        // gets its own color, and every other condition uses the default color.
                        FormConditions.DISABLED,
                        FormConditions.COMPLETED,
                        ->
                            MaterialTheme.colorScheme.disabledContent
                        FormConditions.INPUT_ERROR ->
                            MaterialTheme.colorScheme.b()
                        else ->
                            MaterialTheme.colorScheme.f()
                    },
                style = MaterialTheme.typography.i,
            )

            if (widgetState.hasCompletion()) {
                // The chip has its own wrapped size and a single line with an ellipsis. Because
                // weight only applies to the first text, the chip stays whole and the value text
                // shrinks instead. Clip and background use the same 30dp shape, and the padding
                // comes after the background, so the background also covers the padded area inside
                // the chip.
                Text(
                    modifier =
                        Modifier
                            .wrapContentSize()
                            .clip(RoundedCornerShape(30.dp))
                            .background(
                                MaterialTheme.colorScheme.chipBackground,
                                RoundedCornerShape(30.dp),
                            ).padding(horizontal = 8.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.f(),
                    text = formatCompletion(widgetState),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.j,
                )
            }
        },
    )
}
