/*
 * Adapts a two-argument selection lambda to ContentDomainCallback, passing each accepted content
 * along with the state's action models.
 */
package app.lornetix.ui

import app.content.callback.ContentDomainCallback
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

internal class ContentSelectedCallback(
    private val callback: (List<LorneTixActionUIModel>, ContentDomainModel) -> Unit,
    private val state: LorneTixActionsState
) : ContentDomainCallback {
    override fun accept(content: ContentDomainModel) {
        // The models are read when accept runs, not when the callback is built.
        callback.invoke(state.models, content)
    }
}
