/*
 * Binds whichever MediaWidgetItem it is given to the stored ComposeState, value-change callback
 * and FormScope.
 */
package app.contentlist

import app.form.ComposeState
import net.cylerel.app.forms.widgets.MediaWidgetItem

class MediaWidgetBinder(
    val state: ComposeState,
    val onValueChanged: Function2<String?, String?, Unit>,
    val options: FormScope,
) : (MediaWidgetItem) -> Unit {
    override fun invoke(item: MediaWidgetItem) {
        item.bind(state, onValueChanged, options)
    }
}
