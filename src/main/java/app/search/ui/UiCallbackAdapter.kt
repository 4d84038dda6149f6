/*
 * Packs several unrelated one-argument callbacks into one class. Each instance stores an integer
 * kind and two untyped slots, target and payload, and invoke casts those slots and its argument to
 * the types that kind expects. The match between kind and slot types is checked only at runtime,
 * so a wrong construction fails with ClassCastException when invoked, not when built.
 */
package app.search.ui

import app.contentlist.RefreshIncidentSummaryJob
import app.di.SubscriptionHandle
import app.form.FormPageStateDomainModel
import app.loading.LoadingState
import app.navigation.Navigator
import app.search.GlobalSensorSearchResult
import app.userprofile.timeline.TimelineEntry
import net.cylerel.app.admin.monitors.addsensor.AddSensorToMonitorDestination
import net.cylerel.app.forms.formpage.FormPageDraftInfoItem
import net.cylerel.app.userprofile.UserProfileTaskTimelineItem

// Shared one-argument callback; [kind] selects which callback body runs.
class UiCallbackAdapter : (Any?) -> Any? {
    /**
     * Kinds 0 to 4 each have their own branch; any other value, including the 5 set by the
     * TimelineEntry constructor, runs the timeline-binding branch.
     */
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val payload: Any?

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind; this.target = target; this.payload = payload
    }

    /**
     * The entry goes into payload and the action into target, the reverse of the argument order,
     * because the fallback branch reads them from those slots.
     */
    constructor(entry: TimelineEntry, onAction: (Any?) -> Unit) {
        kind = 5; payload = entry; target = onAction
    }

    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                // The argument must be a non-null Long but its value is ignored; the stored result
                // is what gets forwarded.
                o as Long
                (target as (GlobalSensorSearchResult) -> Unit).invoke(payload as GlobalSensorSearchResult)
                return Unit
            }
            1 -> {
                o as Throwable?
                val d = target as SubscriptionHandle
                // The stored action runs only while the handle is not disposed, so a signal that
                // arrives after disposal is dropped.
                if (!d.isDisposed) (payload as () -> Unit).invoke()
                return Unit
            }
            2 -> {
                val s = o as String
                val e = AddSensorToMonitorDestination(s)
                (target as Navigator).navigate(e)
                (payload as LoadingState).setLoading(true)
                return Unit
            }
            3 -> {
                val view = o as FormPageDraftInfoItem
                // The start date is read from the model when the callback is invoked, not when it
                // is built.
                val startDate = (target as FormPageStateDomainModel).startDate
                view.bind((payload as RefreshIncidentSummaryJob).draftInfo, startDate)
                return Unit
            }
            4 -> {
                o as Throwable?
                (target as ViewHostHolder).view.removeCallbacks(payload as Runnable)
                return Unit
            }
            else -> {
                val view = o as UserProfileTaskTimelineItem
                view.bind(payload as TimelineEntry, target as (Any?) -> Unit)
                return Unit
            }
        }
    }
}
