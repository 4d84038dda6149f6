/*
 * Accepts a MediaWidgetItem and runs no check on it.
 */
package app.contentlist

import net.cylerel.app.forms.widgets.MediaWidgetItem

object MediaWidgetValidator : (MediaWidgetItem) -> Unit {
    override fun invoke(item: MediaWidgetItem) {
        // Intentionally left empty.
    }
}
