/*
 * Adapts two call shapes to a single Function1. Kind 0 binds a RadioWidgetItem to a ComposeState
 * and the action. Kind 1 calls the action with the stored ImmutableList and the ContentDomainModel
 * it is passed. The secondary constructors fix the kind, so the casts in invoke match the stored
 * value.
 */
package app.contentlist

import app.form.ComposeState
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.forms.widgets.RadioWidgetItem

internal class RadioItemBinder(
    private val kind: Int,
    private val action: (Any?, Any?) -> Unit,
    private val value: Any?,
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    /**
     * This constructor fixes kind 0, which requires the value to be a ComposeState.
     */
    constructor(value: ComposeState, action: (Any?, Any?) -> Unit) : this(0, action, value)

    /**
     * The action is cast unchecked to the general type. A mismatch shows up in invoke, where the
     * list and model are cast before the call.
     */
    constructor(action: (com.google.common.collect.ImmutableList<*>, ContentDomainModel) -> Unit, value: com.google.common.collect.ImmutableList<*>) : this(1, action as (Any?, Any?) -> Unit, value)

    override fun invoke(view: Any?) {
        when (kind) {
            0 -> (view as RadioWidgetItem).bind(value as ComposeState, action)
            else -> action(
                value as com.google.common.collect.ImmutableList<*>,
                view as ContentDomainModel,
            )
        }
    }
}
