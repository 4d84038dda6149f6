package app.incidents.ui

import androidx.lifecycle.viewModelScope
import app.updates.MarkUpdateReadTask
import app.updates.UserUpdatesViewModel
import app.updates.model.UserUpdateNotification
import net.cylerel.app.core.enums.posts.UserUpdateStatus
import v0.f

/**
 * With kind 0, source is an IxdaRoViewState and suggestion rows are laid out. Any other
 * kind handles a UserUpdateNotification click, with a UserUpdatesViewModel as source.
 */
class SuggestionRowBinder(
    private val kind: Int,
    private val onUpdate: (Any?) -> Unit,
    private val source: Any?
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {

            0 -> {
                val scope = p1 as v0.F_2
                val suggestions = (source as IxdaRoViewState).suggestions
                scope.f(
                    suggestions.size,
                    null,
                    IndexedSuggestionLambda(NullResultFunction, suggestions),
                    V0.b_2(-632812321, true, SuggestionItemContent(suggestions, onUpdate))
                )
            }

            else -> {
                val notification = p1 as UserUpdateNotification
                // Unread updates are marked as read before the click is passed on.
                if (notification.status == UserUpdateStatus.UNREAD) {
                    val updateUuid = notification.updateUuid
                    val viewModel = source as UserUpdatesViewModel
                    // The mark-read task runs in the view model scope, so it is bound to that view
                    // model's lifetime.
                    K7.e_2.e(
                        viewModel.viewModelScope,
                        null,
                        null,
                        MarkUpdateReadTask(viewModel, updateUuid, null),
                        3
                    )
                }
                // onUpdate runs for every notification, read or unread.
                onUpdate(notification)
            }
        }
    }
}
