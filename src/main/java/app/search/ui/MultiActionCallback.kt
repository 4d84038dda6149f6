/*
 * Acts as a single function object that performs one of six callback behaviours, chosen by branch,
 * with handler and payload cast to whatever that branch expects. Branches 2 to 5 use the value
 * passed to invoke, branch 1 only casts it, and branch 0 ignores it. A mismatch between branch and
 * the stored types is not caught at construction. It fails with a cast error when invoke runs.
 */
package app.search.ui

import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import net.cylerel.app.onsite.attendance.OnSiteStatusItem
import onsite.attendance.AttendanceViewState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.incidents.camera.CameraResultReceiver
import app.incidents.priority.PriorityPickerState
import app.search.model.SelectableItem

class MultiActionCallback(
    private val branch: Int,
    private val handler: Any?,
    private val payload: Any?
) : (Any?) -> Unit {

    /**
     * Selects branch 4, storing onTextChange as the handler and the view state as the payload.
     */
    constructor(payload: AttendanceViewState, onTextChange: (OnSiteEntryStatus) -> Unit) : this(4, onTextChange, payload)

    override fun invoke(maybe: Any?) {
        when (branch) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val cb = handler as (SelectableItem) -> Unit
                // A null payload throws at !! before the handler is called.
                cb((payload as SelectableItem?)!!)
            }
            1 -> {
                // The argument is cast but never used, and the handler receives the stored payload
                // instead.
                val it = maybe as ContentDomainModel
                @Suppress("UNCHECKED_CAST")
                val cb1 = handler as (LorneTixActionUIModel) -> Unit
                cb1(payload as LorneTixActionUIModel)
            }
            2 -> {
                // A null result, or a result with a null list, skips the adding step. The state
                // below is still cleared.
                val result = maybe as NavigationArgs.IncidentCameraResult?
                val list = result?.results
                if (list != null) {
                    @Suppress("UNCHECKED_CAST")
                    val content = handler as CameraResultReceiver
                    // Items go to the receiver one at a time, in list order.
                    for (item in list) {
                        content.addItem(item)
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val state = payload as MutableState<Any?>
                state.value = null
            }
            3 -> {
                val selected = maybe as IncidentPriority
                @Suppress("UNCHECKED_CAST")
                val cb2 = handler as (IncidentPriority) -> Unit
                cb2(selected)
                // The callback runs first, then the picker state becomes Closed.
                @Suppress("UNCHECKED_CAST")
                val state2 = payload as MutableState<Any?>
                state2.value = PriorityPickerState.Closed
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val item = maybe as OnSiteStatusItem
                val status = OnSiteEntryStatus.OPENED
                // without is true only when the view state's selected status is OPENED. It is
                // passed to bind together with the fixed OPENED status and the callback.
                val without = (payload as AttendanceViewState).selectedEntryStatus == status
                @Suppress("UNCHECKED_CAST")
                val cb3 = handler as (OnSiteEntryStatus) -> Unit
                item.bind(status, without, cb3)
            }
            else -> {
                // Handles every branch value other than 0 to 4. It stores the chosen user's id
                // first, then sets the show flag to true.
                val selected = maybe as UserSummaryDomainModel
                @Suppress("UNCHECKED_CAST")
                val userIdState = handler as MutableLongState
                userIdState.longValue = selected.userId
                @Suppress("UNCHECKED_CAST")
                val showApplyState = payload as MutableState<Boolean>
                showApplyState.value = true
            }
        }
    }
}
