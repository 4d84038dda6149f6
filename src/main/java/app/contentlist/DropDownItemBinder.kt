/*
 * Binds one of two list views, chosen by kind. Kind 0 binds a DynamicDropDownWidgetItem to a
 * ComposeState, the entities of a FormState and a FormScope. Any other kind binds a
 * FormSelectionItem to a completed-form selection and two callbacks.
 */
package app.contentlist

import app.form.ComposeState
import app.forms.domain.CompletedFormSelectionDomainModel
import net.cylerel.app.forms.widgets.DynamicDropDownWidgetItem
import net.cylerel.app.incidents.forms.selection.FormSelectionItem

internal class DropDownItemBinder(
    private val target: Any,
    private val first: Any,
    private val second: Any,
    private val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    /**
     * The arguments are cast only at call time, so a view or argument that does not fit the kind
     * throws ClassCastException here.
     */
    override fun invoke(view: Any?) {
        when (kind) {
            0 -> (view as DynamicDropDownWidgetItem).bind((target as ComposeState), (first as FormState).entities, second as FormScope)
            else -> (view as FormSelectionItem).bind(target as CompletedFormSelectionDomainModel, first as kotlin.jvm.functions.Function1<Any?, Unit>, second as kotlin.jvm.functions.Function1<Any?, Unit>)
        }
    }
}
