package app.camera.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResultStore
import net.cylerel.app.core.navigation.currentResultStore

/**
 * The monitor picker's hand-back (MonitorSearchDestination's `cameraState`): the picked monitor
 * ids are left in the result store as MONITOR_SELECTION_RESULT, which the screen that pushed the
 * picker reads (AddSensorToMonitorDestination).
 */
class MonitorSelectionState(private val store: NavigationResultStore) {
    fun updateSelection(monitorIds: List<Long>) =
        store.setResult("MONITOR_SELECTION_RESULT", NavigationArgs.MonitorSelectionResult(monitorIds))
}

@Composable
fun rememberCameraState(): MonitorSelectionState {
    val store = currentResultStore()
    return remember(store) { MonitorSelectionState(store) }
}
