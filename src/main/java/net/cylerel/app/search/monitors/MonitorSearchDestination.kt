/*
 * Provides the monitor search screen, used either for browsing or for picking monitors, as a
 * parcelable Voyager screen. Its fields become NavigationArgs for MonitorSearchRoute. A confirmed
 * selection is passed to the remembered camera state's updateSelection before the screen pops. The
 * isMonitorSearchActive flag in TabShellViewModel is set on entry and cleared on both the back
 * path and the selection path, ahead of the pop.
 */
package net.cylerel.app.search.monitors

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.camera.util.rememberCameraState
import app.dispatch.MonitorSearchRoute
import app.tabroot.TabShellViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.compose.koinInject

data class MonitorSearchDestination(
    val query: String? = null,
    val isSelectionMode: Boolean = false,
    val selectedMonitorIds: List<Long> = emptyList()
) : ParcelableScreen {

    override val key: String = "MonitorSearchDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val cameraState = rememberCameraState()
        val shell = koinInject<TabShellViewModel>()
        LaunchedEffect(Unit) {
            shell.updateState { copy(isMonitorSearchActive = true) }
        }
        val navigationArgs = NavigationArgs.MonitorSearchArgs(
            query = query,
            selectedMonitorIds = selectedMonitorIds,
            isSelectionMode = isSelectionMode
        )
        val onNavigationAction = {
            shell.updateState { copy(isMonitorSearchActive = false) }
            navigator.pop()
        }
        // Receives the full list of chosen ids. The selection is handed over first, then the flag
        // is cleared, then the screen is popped.
        val onMonitorSelectionChange = { monitorIds: List<Long> ->
            cameraState.updateSelection(monitorIds)
            shell.updateState { copy(isMonitorSearchActive = false) }
            navigator.pop()
        }
        val onPasswordRemovalRequest = { screen: cafe.adriel.voyager.core.screen.Screen -> navigator.push(screen) }
        MonitorSearchRoute(
            navigationArgs = navigationArgs,
            onNavigationAction = onNavigationAction,
            onMonitorSelectionChange = onMonitorSelectionChange,
            onPasswordRemovalRequest = onPasswordRemovalRequest
        )
    }

    override fun describeContents(): Int = 0

    /**
     * Written in the order createFromParcel reads: the query, the selection flag as 1 or 0, the
     * list size, then each id. Unlike group search there is no full-screen flag, so nothing
     * follows the ids. For example, query null, selection off and ids [3] give null, 0, 1, 3L.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
        dest.writeInt(if (isSelectionMode) 1 else 0)
        dest.writeInt(selectedMonitorIds.size)
        for (monitorId in selectedMonitorIds) {
            dest.writeLong(monitorId)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MonitorSearchDestination> {

            override fun createFromParcel(source: Parcel): MonitorSearchDestination {
                val query = source.readString()
                val isSelectionMode = source.readInt() != 0
                // Sizes the list from the written count and reads exactly that many longs; a count
                // of 0 yields an empty list.
                val size = source.readInt()
                val monitorIds = ArrayList<Long>(size)
                var index = 0
                while (index != size) {
                    monitorIds.add(source.readLong())
                    index++
                }
                return MonitorSearchDestination(
                    query = query,
                    isSelectionMode = isSelectionMode,
                    selectedMonitorIds = monitorIds
                )
            }

            override fun newArray(size: Int): Array<MonitorSearchDestination?> = arrayOfNulls(size)
        }
    }
}
