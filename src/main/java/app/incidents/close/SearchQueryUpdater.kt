/*
 * Stores new comment text in two places: commentText turns null into an empty string, while
 * state.comment keeps null as it is.
 */
package app.incidents.close

import kotlinx.coroutines.flow.update

internal class SearchQueryUpdater(private val viewModel: IncidentCloseViewModel) : (String?) -> Unit {
    override fun invoke(newText: String?) {
        viewModel.commentText.value = newText.orEmpty()
        viewModel.state.update { current ->
            current.copy(comment = newText)
        }
    }
}
