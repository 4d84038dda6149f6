/*
 * Draws a form's checklist in Compose. renderWidgetList lays out ATextWidget, one checkbox row per
 * item and a template-required error line, and renderWidgetItem draws one row. A tap reports the
 * item's widget key with "true" or "false". The list wraps that callback so that any report also
 * hides the error line. Each row takes its checked mark and colours from the shared ComposeState,
 * and its label is the item's JSON pretty-printed.
 */
package app.forms.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.form.ComposeState
import app.form.FormWidgetItemDomainModel
import net.cylerel.app.R
import net.cylerel.app.core.enums.WidgetStatus
import theme.disabledContent

@Composable
internal fun renderWidgetList(
    state: ComposeState,
    onValueChanged: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Shown while the template is required and not yet filled; only ever cleared here, when any
    // item reports a change, so the template-required message hides as soon as the user edits an item.
    val showTemplateMessage = remember { mutableStateOf(state.isRequired && !state.isFilled()) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {

        ATextWidget(state)
        // The wrapper is remembered inside the loop, so each item keeps its own wrapper across
        // recompositions until state or onValueChanged changes. Every wrapper clears the same
        // showTemplateMessage before forwarding.
        state.items.forEach { widgetItem ->
            val onItemChanged = remember(state, onValueChanged) {
                { key: String, value: String ->
                    showTemplateMessage.value = false
                    onValueChanged(key, value)
                }
            }
            renderWidgetItem(widgetItem, state, onItemChanged)
        }

        val TEMPLATE_REQUIRED__RES_MSG = R.string.template_required_msg

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Nothing here sets it back to true, so the message stays hidden for as long as this
            // composable stays composed, even if every item is unchecked again.
            if (showTemplateMessage.value) {
                Text(
                    text = stringResource(TEMPLATE_REQUIRED__RES_MSG),
                    modifier = Modifier.wrapContentWidth(),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

@Composable
fun renderWidgetItem(
    item: FormWidgetItemDomainModel,
    state: ComposeState,
    onValueChanged: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {

    val content = item.json.asString(prettyPrint = true)

    // Keyed on content, so the derived label is rebuilt only when the pretty-printed JSON differs
    // from the last composition.
    val itemContent = remember(content) {
        derivedStateOf {
            item.json.asString(prettyPrint = true)
        }
    }

    // True when the first entry of state.values contains this item's widgetKey, and false when
    // values is empty. Keying on that first entry rebuilds the derived value whenever it changes.
    val itemValue = remember(state.values.firstOrNull()) {
        derivedStateOf {
            state.values.firstOrNull()?.contains(item.widgetKey) == true
        }
    }

    // Captured and toggled by the click handler below
    var isChecked = itemValue.value

    val status = state.status
    // Only COMPLETED and DISABLED block taps; INPUT_ERROR and every other status stay clickable.
    val isEnabled = status != WidgetStatus.COMPLETED && status != WidgetStatus.DISABLED

    // A tap flips the copy read from itemValue and reports it; for example, an unchecked item
    // sends (widgetKey, "true"). The Checkbox draws the value read when the row was composed.
    val widgetModifier = modifier.clickable(
        enabled = isEnabled,
        onClick = {
            isChecked = isChecked.xor(true)
            onValueChanged.invoke(item.widgetKey, isChecked.toString())
        }
    ).padding(vertical = 8.dp)
        .fillMaxWidth()
        .wrapContentHeight()

    Row(widgetModifier, verticalAlignment = Alignment.CenterVertically) {
        // onCheckedChange = null makes the Checkbox display-only, so the Row's clickable handles
        // every tap; it stays enabled so the status colours below are drawn.
        Checkbox(
            checked = isChecked,
            onCheckedChange = null,
            modifier = Modifier.size(20.dp),
            enabled = true,
            colors = CheckboxDefaults.colors(
                checkedColor = when (status) {
                    // The checkbox and the label share this status-to-colour mapping, except that
                    // the label's default colour is onSurface rather than primary.
                    WidgetStatus.DISABLED, WidgetStatus.COMPLETED -> MaterialTheme.colorScheme.disabledContent()
                    WidgetStatus.INPUT_ERROR -> MaterialTheme.colorScheme.error
                    else -> MaterialTheme.colorScheme.primary
                },
                uncheckedColor = when (status) {
                    WidgetStatus.DISABLED, WidgetStatus.COMPLETED -> MaterialTheme.colorScheme.disabledContent()
                    WidgetStatus.INPUT_ERROR -> MaterialTheme.colorScheme.error
                    else -> MaterialTheme.colorScheme.primary
                }
            )
        )
        Text(
            text = itemContent.value,
            color = when (status) {
                WidgetStatus.DISABLED, WidgetStatus.COMPLETED -> MaterialTheme.colorScheme.disabledContent()
                WidgetStatus.INPUT_ERROR -> MaterialTheme.colorScheme.error
                else -> MaterialTheme.colorScheme.onSurface
            },
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier
                .padding(start = 8.dp)
        )
    }
}
