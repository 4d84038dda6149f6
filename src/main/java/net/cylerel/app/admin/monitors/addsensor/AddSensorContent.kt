package net.cylerel.app.admin.monitors.addsensor

import admin.monitors.addsensor.AddSensorToMonitorScreen
import admin.monitors.addsensor.AddSensorToMonitorViewModel
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import navigation.navigateBack
import navigation.navigationArgs
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * AddSensorToMonitorFragment's content: the built page (AddSensorToMonitorScreen, as
 * AddSensorToMonitorDestination shows it) on the AddSensorToMonitorArgs among the fragment's
 * arguments, over the fragment's view model (the same instance as its own). Back leaves the
 * fragment; the monitor picker is a Voyager screen that a fragment host cannot show (its result
 * comes in through the fragment's onNavigationResult).
 */
@Composable
fun AddSensorContent(fragment: Fragment) {
    val args = fragment.arguments?.navigationArgs<NavigationArgs.AddSensorToMonitorArgs>() ?: return
    val viewModel = koinViewModel<AddSensorToMonitorViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment.arguments) }
    AddSensorToMonitorScreen(args, { navigateBack(fragment, null) }, {}, null, viewModel)
}

/** The monitors picked in the monitor picker, applied as AddSensorToMonitorDestination applies them. */
fun AddSensorToMonitorViewModel.addMonitors(monitorIds: List<Long>) {
    updateUI { copy(monitorIds = monitorIds) }
    viewModelScope.launch { loadSelectedMonitors(monitorIds) }
}
