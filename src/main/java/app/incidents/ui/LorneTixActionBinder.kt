/*
 * Binds a LorneTixActionUIModel and two click handlers to a LorneTixActionItemView. Media clicks
 * go straight to onMediaSelected. Content selections go through a LorneTixContentCallback, which
 * adds the contents list. state is held by reference, so that list is read from the state object
 * when a selection happens.
 */
package app.incidents.ui

import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.incidents.lornetix.LorneTixActionItemView
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

class LorneTixActionBinder(
    private val media: LorneTixActionUIModel,
    private val onMediaSelected: (LorneTixActionUIModel) -> Unit,
    private val onContentSelected: (ContentDomainModel, List<LorneTixActionUIModel>) -> Unit,
    private val state: IxdaRoViewState
) : (Any?) -> Unit {
    /**
     * p1 must be an LorneTixActionItemView. Each bind creates a new
     * LorneTixContentCallback, which pairs the selected content with state.contents.
     */
    override fun invoke(p1: Any?) {
        (p1 as LorneTixActionItemView).bind(
            media = media,
            onMediaSelected = onMediaSelected,
            onMediaSelectedCallback = LorneTixContentCallback(
                onContent = onContentSelected,
                state = state
            )
        )
    }
}
