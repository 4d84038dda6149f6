/*
 * Runs one of nine actions, kinds 0 to 7 plus a catch-all, and casts target to the type that
 * action needs, so a wrong target type throws ClassCastException. Most actions return Unit. Kinds
 * 2, 3, 5 and 6 return a value instead: paged flows, a Boolean, or the result of
 * resetPasswordParameters.
 */
package app.webview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.incidents.ui3.UserSearchViewModel
import app.cymevan.ActivityMonitorViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import navigation.Navigator
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.usernotifications.UserNotificationsDestination
import net.cylerel.app.webview.WebViewFragment
import parameters.resetPasswordParameters

/* Anonymous action function */
class WebViewActionLambda(val target: Any?, val kind: Int) : () -> Any? {
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Steps back in the web history and publishes whether more history remains.
                val fragment = target as WebViewFragment
                val canGoBack = fragment.binding.webView.canGoBack()
                if (canGoBack) {
                    fragment.binding.webView.goBack()
                    // canGoBack is read again after goBack, so the published value reflects the
                    // history left after the step; for example, it is false once the first page is
                    // reached.
                    fragment.viewModel.loadingState.value = fragment.binding.webView.canGoBack()
                } else {
                    fragment.viewModel.loadingState.value = fragment.binding.webView.canGoBack()
                }
                return Unit
            }
            1 -> {
                (target as GlobalDeepLinkController).navigate(DeepLink.Home)
                return Unit
            }
            2 -> {
                val viewModel = target as UserSearchViewModel
                // Each query change is forwarded at once, but a search starts only after 500 ms
                // pass without a new query. flatMapLatest drops the previous search when a newer
                // query arrives, and the paged results are cached in the view model's scope.
                return viewModel.query
                    .onEach { viewModel.onQueryChanged(it) }
                    .debounce(500L)
                    .flatMapLatest { viewModel.searchUsers(it) }
                    .onEach { viewModel.onResultsLoaded(it) }
                    .cachedIn(viewModel.viewModelScope)
            }
            // True only for values strictly above zero; 0f and negatives give false.
            3 -> return (target as State<Float>).value > 0f
            4 -> {
                (target as MutableState<Boolean>).value = false
                return Unit
            }
            5 -> return resetPasswordParameters(target as NavigationArgs.ResetPasswordArgs)
            6 -> {
                val viewModel = target as ActivityMonitorViewModel
                return viewModel.activityRepository
                    .getActivities(MonitorActivityPeriodStatus.RUNNING)
                    .cachedIn(viewModel.viewModelScope)
            }
            // The callback is always invoked with 1.
            7 -> {
                (target as (Int) -> Unit)(1)
                return Unit
            }
            else -> {
                (target as Navigator).navigate(UserNotificationsDestination)
                return Unit
            }
        }
    }
}
