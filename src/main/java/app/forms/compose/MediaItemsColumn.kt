/*
 * Lays out one embedded MediaItem view per content model in a single row that scrolls sideways.
 * The factory creates each view once. A MediaItemBinding then carries the current model, the
 * shared flag, the widget item, the widget state and both callbacks into the view's bind call.
 * Every item gets the same widget item, state and callbacks, so a removal or action from any item
 * reaches the same handlers.
 */
package app.forms.compose

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.form.ComposeState
import app.form.logic.FormActions
import kotlin.jvm.internal.Ref
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.forms.widgets.MediaItem
import net.cylerel.app.forms.widgets.MediaWidgetItem

@Composable
fun MediaItemsColumn(
    models: List<ContentDomainModel>,
    flag: Ref.BooleanRef,
    widgetItem: MediaWidgetItem,
    widgetState: ComposeState,
    onValueChange: (widgetId: String, newValue: String) -> Unit,
    onAction: FormActions,
) {
    // The row fills the available width, wraps its height and scrolls horizontally.
    // rememberScrollState keeps the scroll offset across recompositions, and items wider than the
    // row can be reached by scrolling. An empty models list produces an empty row. The items have
    // no keys, so each embedded view is tied to its position in the list. A new MediaItemBinding
    // is built on every composition, so after the list changes, the view at a given position is
    // rebound to whichever model now sits there.
    Row(
        content = {
            models.forEach { model ->
                AndroidView(
                    modifier = Modifier.wrapContentSize(),
                    factory = { context -> MediaItem(context) },
                    update =
                        MediaItemBinding(
                            model = model,
                            flag = flag,
                            widgetItem = widgetItem,
                            widgetState = widgetState,
                            onValueChange = onValueChange,
                            onAction = onAction,
                        ),
                )
            }
        },
        horizontalArrangement = Arrangement.Start,
        modifier =
            Modifier
                .fillMaxWidth(fraction = 1.0f)
                .wrapContentHeight()
                .horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.CenterVertically,
    )
}
