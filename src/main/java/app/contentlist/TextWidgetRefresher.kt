/*
 * Calls unbind on the given TextWidgetItem; it holds no state of its own.
 */
package app.contentlist

import net.cylerel.app.forms.widgets.TextWidgetItem

internal object TextWidgetRefresher : kotlin.jvm.functions.Function1<TextWidgetItem, Unit> {
    override fun invoke(view: TextWidgetItem) {
        view.unbind()
    }
}
