/*
 * Binds each NumericWidgetItem it receives to the stored ComposeState and value-change callback.
 */
package app.contentlist

import app.form.ComposeState
import net.cylerel.app.forms.widgets.NumericWidgetItem

class NumericWidgetItemBinder(
    val state: ComposeState,
    val onValueChanged: Function2<String?, String?, Unit>,
) : (NumericWidgetItem) -> Unit {
    override fun invoke(item: NumericWidgetItem) {
        item.bind(state, onValueChanged)
    }
}
