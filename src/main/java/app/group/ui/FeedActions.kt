/*
 * Runs one of four actions chosen by kind, casting value and source to a different type in each
 * branch. Kind 0 passes a group's selected ids to a callback, kind 1 fetches paged feed entries
 * for a monitor status, kind 2 hands a user to a selection handler, and any other kind clears a
 * Boolean holder and shows a message dialog.
 */
package app.group.ui

import android.content.Context
import androidx.compose.runtime.j0_2
import app.feed.ui2.DialogButtonListener
import app.cymevan.domain.CymeVanSynchronizer
import app.sensor.formprogress.FormBySensorProgressDomainModel
import app.taskdetail.UserSelectionHandler
import dialogs.MessageDialogBuilder
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus

class FeedActions(val kind: Int, val value: Any?, val source: Any?) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // If source or value has the wrong type, this line throws ClassCastException, and
                // every branch casts in the same way.
                val ids = (source as CreateGroupState).params.selectedIds
                (value as Function1<List<Long>, Unit>).invoke(ids)
                return Unit
            }
            1 -> {
                val status = MonitorActivityPeriodStatus.RUNNING
                val state = value as MonitorActivityPeriodStatus
                val params = source as CymeVanSynchronizer
                val monitorType = "onsite_feed_closed"
                // Example: RUNNING calls pagedEntriesByIdentifier with "onsite_feed_open", and any
                // other status calls pagedEntries with "onsite_feed_closed", so each inner when
                // has only one reachable outcome.
                val result = if (state == status) {
                    params.feedApi.pagedEntriesByIdentifier(
                        when (state) {
                            MonitorActivityPeriodStatus.RUNNING -> "onsite_feed_open"
                            else -> monitorType
                        }
                    )
                } else {
                    params.feedApi.pagedEntries(
                        when (state) {
                            MonitorActivityPeriodStatus.RUNNING -> "onsite_feed_open"
                            else -> monitorType
                        }
                    )
                }
                return result
            }
            2 -> {
                val user = (source as FormBySensorProgressDomainModel).user
                (value as UserSelectionHandler).invoke(user)
                return Unit
            }
            else -> {
                (source as j0_2<Boolean>).value = false
                // The holder is set to false before the dialog is built, so it is already cleared
                // when the dialog appears.
                val ctx = value as Context
                val alert = MessageDialogBuilder(ctx)
                alert.setMessage(ctx.getString(2131952691))
                alert.setPositiveButton(2131951702, DialogButtonListener())
                alert.show()
                return Unit
            }
        }
    }
}
