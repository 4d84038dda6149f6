/*
 * Serves as the update lambda for an AndroidView: each call binds one action model, the click
 * handler and a fresh ContentSelectedCallback onto the given item view.
 */
package app.lornetix.ui

import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.incidents.lornetix.LorneTixActionItemView
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

internal class LorneTixActionBinder(
    private val model: LorneTixActionUIModel,
    private val onClick: (LorneTixActionUIModel) -> Unit,
    private val onSelect: (List<LorneTixActionUIModel>, ContentDomainModel) -> Unit,
    private val state: LorneTixActionsState,
) : (LorneTixActionItemView) -> Unit {
    override fun invoke(view: LorneTixActionItemView) {
        // A new callback object is built on every bind.
        view.bind(
            model,
            onClick,
            ContentSelectedCallback(onSelect, state)
        )
    }
}
