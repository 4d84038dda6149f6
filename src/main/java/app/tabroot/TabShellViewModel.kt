package app.tabroot

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import net.cylerel.app.MonitorDao
import net.cylerel.app.core.enums.zmq.ZmqConnectionStatus
import net.cylerel.app.core.features.appstate.AppStateController
import org.koin.core.component.KoinComponent

/**
 * The tab shell's shared state, one for the whole app (the tab shell's module registers the object
 * itself; the destinations koinInject it): whether the tab bar shows ([state]'s isFullScreen,
 * which the shell hides the bar for), which search screen is open, the screens' refresh requests
 * ([refreshRequests], which the screens showing the app's data observe) and the sync link's state.
 *
 * A screen that takes the whole window hides the tab bar when it starts and shows it again when it
 * is left: it calls [setTabBarVisible] (R8 made it static, so Java calls it on the class) with
 * false or `!showFullScreen` at its start and true after popping back, or [setFullScreen] with the
 * opposite.
 */
object TabShellViewModel : ViewModel(), KoinComponent {

    /** The shell's state; the search screens also mark which search is open. */
    data class State(
        val isFullScreen: Boolean = false,
        val isSearchActive: Boolean = false,
        val isMonitorSearchActive: Boolean = false,
        val isGroupSearchActive: Boolean = false,
    )

    private val mutableState = MutableStateFlow(State())

    val state: StateFlow<State> = mutableState.asStateFlow()

    private val refreshes = MutableStateFlow(0)

    /** Counts the refreshes the screens asked for: the data screens reload when it changes. */
    val refreshRequests: StateFlow<Int> = refreshes.asStateFlow()

    /** The sync link's state (AppStateController, written by the ZMQ service). */
    val connectionStateFlow: Flow<ZmqConnectionStatus>
        get() = getKoin().get<AppStateController>().stateFlow.map { it.zmqConnectionStatus }

    fun updateState(block: State.() -> State) = mutableState.update(block)

    @JvmStatic
    fun setTabBarVisible(visible: Boolean) = updateState { copy(isFullScreen = !visible) }

    fun setFullScreen(fullScreen: Boolean) = setTabBarVisible(!fullScreen)

    /** Back from a screen, or on a screen of the tab's top level: the tab bar shows and the data reloads. */
    @JvmStatic
    fun refresh(tabBarVisible: Boolean = true) {
        setTabBarVisible(tabBarVisible)
        if (tabBarVisible) requestRefresh()
    }

    fun refreshAllData() = requestRefresh()

    /**
     * The create-post and create-comment screens call it when they start (they take the window) and
     * after submitting, before they pop (the lists reload); the screen below sets the bar again
     * when it comes back.
     */
    fun hideTabBarAndRefresh() {
        setTabBarVisible(false)
        requestRefresh()
    }

    /** Asks the sync link to sync now (the banner's "sync now"), then reloads what is shown. */
    fun syncImmediate() {
        getKoin().get<MonitorDao>().syncNow()
        requestRefresh()
    }

    private fun requestRefresh() {
        refreshes.update { it + 1 }
    }
}
