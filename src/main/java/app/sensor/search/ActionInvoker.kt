/*
 * Bundles several unrelated zero-argument actions into one class and picks the branch from kind on
 * each invoke call. The branches toggle a sensor type filter, build a cached, paged incident
 * timeline flow, forward a selection or a string to a callback, bind a proof-of-presence widget
 * item, or wrap a call in a busy flag. payload and extra are untyped and cast inside each branch,
 * so a wrong pair fails with ClassCastException only when invoked.
 */
package app.sensor.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProofOfPresenceWidgetItemBinding
import app.di2.IncidentDetailsViewModel
import app.tabroot.EmergencyAlert
import app.tabroot.EmergencyAlertHolder
import app.views.ViewFinder
import com.google.android.material.textview.MaterialTextView
import dispatch.AppDispatchers
import flows.FlowOperators
import incident.timeline.IncidentTimelineFlow
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.forms.widgets.ProofOfPresenceWidgetItem
import selection.SelectionHolder
import timeline.paging.TimelinePagingSourceFactory

/**
 * Zero-argument action whose behaviour is chosen by [kind].
 */
class ActionInvoker(private val kind: Int, private val payload: Any?, private val extra: Any?) :
    Function0<Any?> {

    /**
     * Takes the callback second but stores it as extra, so branches read it from the same field
     * either way.
     */
    constructor(kind: Int, callback: Function1<*, *>, payload: Any?) : this(kind, payload, callback)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Selecting the already active option clears the type filter.
                if (payload as SensorTypeFilter? == SensorTypeFilter.Option) (extra as Function1<SensorTypeFilter?, Unit>).invoke(
                    null
                )
                else (extra as Function1<SensorTypeFilter?, Unit>).invoke(SensorTypeFilter.Option)
                return Unit
            }
            1 -> {
                val viewModel = payload as IncidentDetailsViewModel
                val repository = viewModel.timelineRepository
                val args = extra as NavigationArgs.IncidentArgs
                val incidentUuid = args.incidentUuid
                val alert: EmergencyAlert? = EmergencyAlertHolder.current.value
                // Compares the active alert's incident with this screen's incident; with no active
                // alert the left side is null.
                val isEmergencyIncident = alert?.incidentUuid == incidentUuid
                // Uses five items per page with placeholders disabled, and gets each paging source
                // from a factory bound to this incident.
                val pager = Pager(
                    PagingConfig(pageSize = 5, enablePlaceholders = false),
                    null,
                    TimelinePagingSourceFactory(2, repository, incidentUuid)
                )
                // cachedIn keeps loaded pages in the view model's scope, so later collectors reuse
                // them until the view model is cleared.
                return FlowOperators.onContext(
                    IncidentTimelineFlow(pager.flow, repository, incidentUuid, isEmergencyIncident),
                    AppDispatchers.background
                ).cachedIn(viewModel.viewModelScope)
            }
            2 -> {
                val ids: List<Long> = (payload as SelectionHolder).selection.ids
                (extra as Function1<List<Long>, Unit>).invoke(ids)
                return Unit
            }
            3 -> {
                (extra as Function1<String, Unit>).invoke(payload as String)
                return Unit
            }
            4 -> {
                val inflater = LayoutInflater.from(payload as Context)
                val group: ViewGroup = extra as ProofOfPresenceWidgetItem
                val view = inflater.inflate(2131558651, group, false)
                group.addView(view)
                // missingId always holds the ID being looked up, so the exception names the first
                // absent view; for example, if the RecyclerView is found but the title is not, the
                // message names the second ID.
                var missingId = 2131362799
                val recyclerView = ViewFinder.findChild(2131362799, view) as RecyclerView?
                if (recyclerView != null) {
                    missingId = 2131363020
                    val titleView = ViewFinder.findChild(2131363020, view) as MaterialTextView?
                    if (titleView != null) {
                        return ProofOfPresenceWidgetItemBinding(view as LinearLayout, recyclerView, titleView)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                val state = extra as MutableState<Boolean>
                // The flag is true only while payload runs; an exception from payload leaves it
                // true because no finally block resets it.
                state.value = true
                (payload as Function0<*>).invoke()
                state.value = false
                return Unit
            }
        }
    }
}
