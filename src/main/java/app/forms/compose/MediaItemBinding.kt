/*
 * Binds one content model onto a MediaItem view each time it is invoked, which lets it serve as
 * the update callback of an embedded Android view. Removal results and item actions from the view
 * are passed back to the widget item, along with the shared widget state and callbacks.
 */
package app.forms.compose

import app.form.ComposeState
import app.form.logic.FormActions
import kotlin.jvm.internal.Ref
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.forms.widgets.MediaItem
import net.cylerel.app.forms.widgets.MediaWidgetItem

internal class MediaItemBinding(
    val model: ContentDomainModel,
    val flag: Ref.BooleanRef,
    val widgetItem: MediaWidgetItem,
    val widgetState: ComposeState,
    val onValueChange: (widgetId: String, newValue: String) -> Unit,
    val onAction: FormActions,
) : (MediaItem) -> Unit {
    /**
     * flag.element is read on every call, so each bind sees the shared flag's current value rather
     * than its value when the binding was built.
     */
    override fun invoke(view: MediaItem) {
        view.bind(
            model,
            flag.element,
            { cleanUpResult ->
                widgetItem.onMediaRemoved(cleanUpResult, widgetState, onValueChange)
            },
            { action ->
                widgetItem.onMediaAction(action, widgetState, onAction)
            },
        )
    }
}
