/*
 * Adapts a two-argument content handler to ContentSelectionListener by supplying the list as the
 * second argument.
 */
package app.incidents.ui

import app.content.ContentSelectionListener
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

class LorneTixContentCallback(
    private val onContent: (ContentDomainModel, List<LorneTixActionUIModel>) -> Unit,
    private val state: IxdaRoViewState
) : ContentSelectionListener {
    /**
     * state.contents is read on each selection, so the handler receives whatever list state holds
     * at that moment.
     */
    override fun onContentSelected(content: ContentDomainModel) {
        (onContent)(content, state.contents)
    }
}
