/*
 * Packs several small callbacks into one function object. The type fixed at construction picks the
 * branch, and binder and data are cast inside it. The caller must therefore pair each type with
 * the matching argument types, or the cast throws ClassCastException. Branches 3, 4, 5 and 7
 * inflate a layout into the given item view and return its binding. The others run side effects
 * and return Unit or the callee's result, and any type outside 0 to 8 falls to the last branch.
 */
package app.core.bundle

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.compose.runtime.MutableState
import databinding.MacroFeedDividerItemBinding
import databinding.MacroIncidentSummaryTabBarItemBinding
import databinding.MacroOnSiteActionItemBinding
import databinding.MacroReplyTemplateItemBinding
import app.incidents.incidentreopen.ReopenViewState
import lg.LatestIncidentDomainModel
import monitor.MonitorKind
import navigation.Navigator
import net.cylerel.app.R
import net.cylerel.app.home.feed.FeedDividerItem
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryTabBarItem
import net.cylerel.app.incidents.twitterreplies.ReplyTemplateItem
import net.cylerel.app.sensordetails.onsite.OnSiteActionItem
import app.tabroot.AllIncidentReportsViewModel
import y7.b_2

// Several small lambdas share this class; [type] selects which body runs.
class ViewBindingFactory(
    val type: Int,
    val binder: Any?,
    val data: Any?,
): () -> Any? {

    override fun invoke(): Any? = when (type) {
        0 -> {
            // The casts also smart-cast binder and data for the rest of the branch, so later lines
            // use them without further casts.
            binder as ServiceBundle
            data as String

            binder.useCase.create(data)
        }
        1 -> {
            binder as MonitorKind?
            data as (MonitorKind?) -> Unit

            // Acts as a toggle: if the current kind is Form the callback gets null, otherwise
            // (including null) it gets Form.
            if (binder == MonitorKind.Form) {
                data(null)
            } else {
                data(MonitorKind.Form)
            }
        }
        2 -> {
            binder as ReopenViewState
            data as () -> Unit

            // The callback runs only when reopenReason has non-blank text; null, empty or
            // whitespace-only reasons skip it, and the branch returns Unit either way.
            binder
                .takeUnless { it.reopenReason.isNullOrBlank() }
                ?.run { data() }
            Unit
        }
        3 -> {
            data as IncidentSummaryTabBarItem
            binder as Context

            // Passing data as root with attachToRoot false gives the view layout params from data
            // without attaching it; addView then attaches it before the binding is made.
            LayoutInflater
                .from(binder)
                .inflate(
                    R.layout.macro_incident_summary_tab_bar_item,
                    data,
                    false
                )
                .also { data.addView(it) }
                .run {
                    MacroIncidentSummaryTabBarItemBinding.bind(this)
                }
        }
        4 -> {
            data as OnSiteActionItem
            binder as Context

            LayoutInflater
                .from(binder)
                .inflate(
                    R.layout.macro_on_site_action_item,
                    data,
                    false
                )
                .also { data.addView(it) }
                .let {
                    MacroOnSiteActionItemBinding.bind(it)
                }
        }
        5 -> {
            data as ReplyTemplateItem
            binder as Context

            LayoutInflater
                .from(binder)
                .inflate(
                    R.layout.macro_reply_template_item,
                    data,
                    false
                )
                .also { data.addView(it) }
                .let {
                    MacroReplyTemplateItemBinding.bind(it)
                }
        }
        6 -> {
            binder as Navigator
            data as AllIncidentReportsViewModel

            // The screen is popped first, then the list is refreshed with true.
            binder.pop()
            data.refresh(true)
            Unit
        }
        7 -> {
            data as FeedDividerItem
            binder as Context

            LayoutInflater
                .from(binder)
                .inflate(
                  R.layout.macro_feed_divider_item,
                  data,
                  false
                )
                .also { data.addView(it) }
                .run {
                    MacroFeedDividerItemBinding.bind(this)
                }
        }
        8 -> {
            binder as (String) -> Unit
            data as LatestIncidentDomainModel?

            data
                ?.incidentUuid
                .orEmpty()
                .let { binder(it) }
        }
        else -> run {
            // Reached for every type other than 0 to 8, including negative values.
            data as MutableState<Boolean>
            binder as Context

            // The flag is cleared before the dialog is built.
            data.value = false
            val builder = b_2(binder)
            builder.p(binder.getString(R.string.failed_to_submit_bulk_incident_report_action))
            // The handler ignores id and only dismisses the dialog it receives.
            builder.k(R.string.ok) { dialog: DialogInterface, id: Int ->
                dialog.dismiss()
            }
            builder.i()
            Unit
        }
    }
}
