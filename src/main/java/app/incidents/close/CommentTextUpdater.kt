/*
 * Writes edited corrective-action text into both the Compose text state and the view model's state
 * flow.
 */
package app.incidents.close

import androidx.compose.runtime.MutableState

class CommentTextUpdater(
    private val receiver: IncidentCloseViewModel
) : (String?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String?) {
        val str: String = text ?: ""
        (receiver.correctiveActionText as MutableState<String>).value = str
        val flow = receiver.state
        var currentState: OldCloseViewState
        // Retries until the swap succeeds, so a state change made elsewhere between the read and
        // the write is not overwritten.
        do {
            currentState = flow.value
        } while (!flow.compareAndSet(currentState, currentState.copy(correctiveAction = text)))
    }
}
