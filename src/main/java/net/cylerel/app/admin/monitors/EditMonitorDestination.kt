package net.cylerel.app.admin.monitors

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.monitor.edit.EditMonitorScreen
import app.monitor.edit.EditMonitorViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.admin.sensors.SensorAccountDestination
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.currentResultStore
import net.cylerel.app.search.sensors.SensorSearchDestination
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Edits a monitor (missing from the first commit; `DestinationLambda` and the monitor picker's rows
 * push it with the monitor's id): hosts [EditMonitorScreen]; the sensors picked in the sensor search
 * and the accounts picked in the account picker are added, as the old fragment's
 * `onNavigationResult` adds them.
 */
@Parcelize
data class EditMonitorDestination(val monitorId: Long) : ParcelableScreen, Parcelable {

    override val key: String get() = "EditMonitorDestination $monitorId"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val args = NavigationArgs.EditMonitorArgs(monitorId)
        val viewModel = koinViewModel<EditMonitorViewModel>(key = key) { parametersOf(args) }
        val results = currentResultStore()
        val accounts = results.getResult<NavigationArgs.ContainerResult>("ACCOUNT_RESULT").value
        val sensors = results.getResult<NavigationArgs.SensorSelectionResult>("SENSOR_SELECTION_RESULT").value
        LaunchedEffect(sensors) {
            if (sensors != null) {
                viewModel.addSensors(sensors.sensorIds)
                results.removeResult("SENSOR_SELECTION_RESULT")
            }
        }
        LaunchedEffect(accounts) {
            if (accounts != null) {
                viewModel.addAccounts(accounts.containerIds)
                results.removeResult("ACCOUNT_RESULT")
            }
        }
        EditMonitorScreen(
            args = args,
            navigateBack = { navigator.pop() },
            navigateToSensorSelection = { navigator.push(SensorSearchDestination(isSelectionMode = true)) },
            navigateToAccountSelection = { navigator.push(SensorAccountDestination()) },
            viewModel = viewModel,
        )
    }
}
