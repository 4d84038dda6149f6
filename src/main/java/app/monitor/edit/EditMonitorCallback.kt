/*
 * Implements a one-argument function whose branch is picked by kind, and casts target, state and
 * the argument to the types that branch expects. Kind 0 stores a string in a MutableState and
 * forwards it. Kind 1 shows a page-dependent load error on an IncidentFeedErrorView, handing over
 * state as a Function0. Any other kind marks an unread notification as read and forwards it.
 * Callers must pair each kind with matching target, state and argument types, because every branch
 * casts them.
 */
package app.monitor.edit

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.feed.ui2.UnscheduledTimelineUiState
import app.notification.update.NotifUpdateBase
import app.notification.update.NotifUpdateViewModel
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.posts.UserUpdateStatus
import net.cylerel.app.incidentfeed.IncidentFeedErrorView

// One callback class shared by three handlers; kind selects which one runs.
class EditMonitorCallback(
    private val kind: Int,
    private val target: Any,
    private val state: Any
) : Function1<Any, Unit> {

    /**
     * Notification-click form, which always uses kind 2, with the click handler as target and the
     * view model as state.
     */
    constructor(
        viewModel: NotifUpdateViewModel,
        onClick: Function1<NotifUpdateBase, Unit>
    ) : this(kind = 2, target = onClick, state = viewModel)

    override fun invoke(arg0: Any) {
        when (this.kind) {
            0 -> {
                // The state gets the new text before target is called, so both see the same
                // string.
                val button = arg0 as String
                (state as MutableState<String>).value = button
                (target as (String) -> Unit).invoke(button)
            }

            1 -> {
                val error = arg0 as IncidentFeedErrorView
                // A currentPage of 1 gives generic_load_error. Any other page, for example 3,
                // gives generic_load_more_error.
                val res =
                    if ((target as UnscheduledTimelineUiState).currentPage == 1) {
                        R.string.generic_load_error
                    } else {
                        R.string.generic_load_more_error
                    }
                error.showError(
                    error.context.getString(res),
                    (state as Function0<Unit>)
                )
            }

            else -> {
                val notif = arg0 as NotifUpdateBase

                // Unread updates are marked as read before the click is forwarded.
                if (notif.status == UserUpdateStatus.UNREAD) {
                    (state as NotifUpdateViewModel).viewModelScope.launch {
                        // launch returns at once, so target receives the notification without
                        // waiting for markUpdateRead to finish.
                        markUpdateRead(
                            viewModel = state,
                            uuid = notif.uuid
                        )
                    }
                }
                (target as Function1<NotifUpdateBase, Unit>).invoke(notif)
            }
        }
    }

}
