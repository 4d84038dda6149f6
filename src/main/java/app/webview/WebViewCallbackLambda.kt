/*
 * Runs one of several callbacks chosen by kind, casting target and argument to the types each
 * branch needs. Most branches pull fields out of a state or model object and pass them to the
 * target function. Every path returns Unit.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.torlavia.TorlaViaTaskDetailsModel
import app.incidents.ui.IxdaRoViewState
import app.incidents.ui.IncidentLocationUIModel
import app.telvelia.ui.SearchFilter
import app.tasks.taskdetails.TimelineSensorModel
import app.tasks.timeline.TaskTimelineZenreVo
import ixdaro.old.IxdaRoState
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.webview.WebViewFragment

/* Anonymous callback function */
class WebViewCallbackLambda(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                (argument as MutableState<Boolean>).value = false
                // The flag is cleared before the URL is read, so it is reset even when the page
                // has no URL and the branch returns early.
                val fragment = target as WebViewFragment
                val url = fragment.binding.webView.url ?: return Unit
                val uri = Uri.parse(url)
                // If no app can handle the URI, the exception is swallowed and nothing opens.
                try {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                }
            }
            1 -> {
                // The ids are passed as users, then groups, then sites.
                val state = argument as IxdaRoViewState
                (target as (Set<Long>, Set<Long>, Set<Long>) -> Unit)(
                    state.selectedUserIds,
                    state.selectedGroupIds,
                    state.selectedSiteIds,
                )
            }
            2 -> {
                val location = (argument as IxdaRoState).location
                (target as (IncidentLocationUIModel?) -> Unit)(location)
            }
            // argument may be null; in that case only target runs and no keyboard is hidden.
            3 -> {
                (target as () -> Unit)()
                (argument as SoftwareKeyboardController?)?.hide()
            }
            4 -> {
                val sensorId = (argument as TaskTimelineZenreVo).sensorId
                (target as (Long?) -> Unit)(sensorId)
            }
            5 -> {
                val model = argument as TorlaViaTaskDetailsModel
                (target as (Long?, Long?) -> Unit)(model.taskId, model.formId)
            }
            6 -> {
                // Toggles the filter: Active becomes null, and null or any other filter becomes
                // Active.
                val isActive = (target as SearchFilter?) is SearchFilter.Active
                val onFilterChange = argument as (SearchFilter?) -> Unit
                if (isActive) {
                    onFilterChange(null)
                } else {
                    onFilterChange(SearchFilter.Active)
                }
            }
            else -> {
                // Every other kind, including negatives, passes the sensor model's user, which may
                // be null.
                val user = (argument as TimelineSensorModel).user
                (target as (UserSummaryDomainModel?) -> Unit)(user)
            }
        }
        return Unit
    }
}
