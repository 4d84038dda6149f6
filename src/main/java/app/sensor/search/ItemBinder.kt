/*
 * Groups several zero-argument actions behind one invoke call, with kind choosing the branch and
 * payload and extra cast to what that branch expects. Some branches change state: one toggles a
 * status filter, one dismisses a navigator and then asks the reports view model to refresh, one
 * clears a flag before calling back, and one sets a busy flag around a call. Three branches
 * inflate a layout into the given item group, look up its required children in order, and return a
 * view binding. If a child is missing, they throw NullPointerException naming the first view that
 * is not found.
 */
package app.sensor.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.IncidentPerformanceStatItemBinding
import app.databinding.OpenTasksItemBinding
import app.databinding.TaskDetailsProgressTopItemBinding
import app.navigation.Navigator
import app.tabroot.AllIncidentReportsViewModel
import app.views.ViewFinder
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import net.cylerel.app.home.feed.OpenTasksItem
import net.cylerel.app.stats.IncidentPerformanceStatItem
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsProgressTopItem

/**
 * Zero-argument action whose behaviour is chosen by [kind].
 */
class ItemBinder(private val kind: Int, private val payload: Any?, private val extra: Any?) :
    Function0<Any?> {

    /**
     * Always builds a kind 3 action, with state stored as payload and the callback as extra,
     * matching how branch 3 casts them.
     */
    constructor(extra: Function1<*, *>, state: MutableState<Boolean>) : this(
        3,
        state,
        extra
    )

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Selecting the already active option clears the status filter.
                if (payload as LorneTixState? == LorneTixState.Option) (extra as Function1<LorneTixState?, Unit>).invoke(
                    null
                )
                else (extra as Function1<LorneTixState?, Unit>).invoke(LorneTixState.Option)
                return Unit
            }
            1 -> {
                (payload as Navigator).dismiss()
                (extra as AllIncidentReportsViewModel).setNeedsRefresh(true)
                return Unit
            }
            2 -> {
                val inflater = LayoutInflater.from(payload as Context)
                val group: ViewGroup = extra as IncidentPerformanceStatItem
                val view = inflater.inflate(2131558684, group, false)
                group.addView(view)
                // Each successful lookup advances missingId before the next one, so the exception
                // names the first child that returns null; for example, if the text view and chart
                // are present but the card is absent, the third ID is reported.
                var missingId = 2131362398
                // This text view and the card further down are only checked for presence and are
                // not passed to the binding.
                if (ViewFinder.findChild(2131362398, view) as MaterialTextView? != null) {
                    missingId = 2131362400
                    val chart = ViewFinder.findChild(2131362400, view) as BarChart?
                    if (chart != null) {
                        missingId = 2131362404
                        if (ViewFinder.findChild(2131362404, view) as MaterialCardView? != null) {
                            missingId = 2131362407
                            val icon = ViewFinder.findChild(2131362407, view) as AppCompatImageView?
                            if (icon != null) {
                                return IncidentPerformanceStatItemBinding(view as LinearLayout, icon, chart)
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            3 -> {
                (payload as MutableState<Boolean>).value = false
                (extra as Function1<Any?, Unit>).invoke(null)
                return Unit
            }
            4 -> {
                val inflater = LayoutInflater.from(payload as Context)
                val group: ViewGroup = extra as OpenTasksItem
                val view = inflater.inflate(2131558674, group, false)
                group.addView(view)
                // Five lookups run in order and the first null ends the chain. The fourth text
                // view is required but is not kept in the binding.
                var missingId = 2131362433
                val headerText = ViewFinder.findChild(2131362433, view) as MaterialTextView?
                if (headerText != null) {
                    missingId = 2131362650
                    val card = ViewFinder.findChild(2131362650, view) as MaterialCardView?
                    if (card != null) {
                        missingId = 2131362651
                        val cardText = ViewFinder.findChild(2131362651, view) as MaterialTextView?
                        if (cardText != null) {
                            missingId = 2131362652
                            if (ViewFinder.findChild(2131362652, view) as MaterialTextView? != null) {
                                missingId = 2131362727
                                val progressBar = ViewFinder.findChild(2131362727, view) as ProgressBar?
                                if (progressBar != null) {
                                    return OpenTasksItemBinding(view as LinearLayout, headerText, card, cardText, progressBar)
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            5 -> {
                val inflater = LayoutInflater.from(payload as Context)
                val group: ViewGroup = extra as TaskDetailsProgressTopItem
                val view = inflater.inflate(2131558733, group, false)
                group.addView(view)
                // Only one child is required here, so its ID goes straight into the exception
                // message without a tracking variable.
                val progressView = ViewFinder.findChild(2131362729, view)
                if (progressView == null) {
                    val resourceName = view.resources.getResourceName(2131362729)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                // The root must be a ConstraintLayout or this cast throws.
                return TaskDetailsProgressTopItemBinding(view as ConstraintLayout, progressView)
            }
            else -> {
                val state = extra as MutableState<Boolean>
                // The flag is true only while payload runs; if payload throws, it stays true
                // because nothing resets it.
                state.value = true
                (payload as Function0<*>).invoke()
                state.value = false
                return Unit
            }
        }
    }
}
