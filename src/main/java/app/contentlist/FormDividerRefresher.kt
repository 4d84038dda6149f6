/*
 * Releases a FormWidgetDividerItem by calling its unbind method; it keeps no state.
 */
package app.contentlist

import net.cylerel.app.forms.formpage.FormWidgetDividerItem

internal object FormDividerRefresher : kotlin.jvm.functions.Function1<FormWidgetDividerItem, Unit> {
    override fun invoke(view: FormWidgetDividerItem) {
        view.unbind()
    }
}
