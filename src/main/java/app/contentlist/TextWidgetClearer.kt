/*
 * Releases a TextWidgetItem by calling its unbind method and nothing else.
 */
package app.contentlist

import net.cylerel.app.forms.widgets.TextWidgetItem

internal object TextWidgetClearer : kotlin.jvm.functions.Function1<TextWidgetItem, Unit> {
    override fun invoke(view: TextWidgetItem) {
        view.unbind()
    }
}
