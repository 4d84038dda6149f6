/*
 * Shows an item's label above a tappable pill. The pill's text is the label of the hintItems entry
 * whose id equals the state's id, or a default required-field hint when no entry matches. Tapping
 * reports the item to the listener as a REPLY change, but only while status is neither COMPLETED
 * nor DISABLED. Those same two statuses switch the pill's background to contentColor.
 */
@file:JvmName("WidgetHint")

package app.forms.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.common.collect.ImmutableList
import form.FormListener
import app.form.ComposeState
import net.cylerel.app.R
import net.cylerel.app.core.enums.WidgetStatus
import theme.activeColor
import theme.contentColor

@Composable
fun RenderHint(
    state: ComposeState,
    hintItems: ImmutableList<DropdownItem>,
    listener: FormListener,
    modifier: Modifier = Modifier
) {
    // find returns the first entry with a matching id, so duplicate ids resolve to the earliest
    // one; the holder is rebuilt whenever hintItems or state changes.
    val hint = remember(hintItems, state) {
        derivedStateOf { hintItems.find { hintItem -> hintItem.id == state.id }?.label }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.i(), RectangleShape)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        WidgetLabel(state, null)

        // Modifier order matters: clickable comes first so the outer 8dp padding is tappable too,
        // the background is drawn inside that padding, and the inner 16dp padding keeps the text
        // off the pill's edges; RoundedCornerShape(30) rounds each corner by 30 percent of the
        // shorter side.
        Text(
            text = hint.value ?: stringResource(R.string.required_field_hint),
            modifier = Modifier
                .clickable(enabled = state.status != WidgetStatus.COMPLETED && state.status != WidgetStatus.DISABLED) {
                    listener.onChangeItem(
                        state,
                        ItemChangeType.REPLY
                    )
                }
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 8.dp)
                .background(
                    when (state.status) {
                        WidgetStatus.DISABLED, WidgetStatus.COMPLETED -> MaterialTheme.colorScheme.contentColor
                        else -> MaterialTheme.colorScheme.activeColor
                    },
                    RoundedCornerShape(30)
                )
                .padding(vertical = 16.dp),
            color = MaterialTheme.colorScheme.e(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.i,
        )
    }
}
