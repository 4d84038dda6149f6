package net.cylerel.app.admin.monitors

import navigation.push
import net.cylerel.app.admin.sensors.SensorAccountDestination
import net.cylerel.app.search.sensors.SensorSearchDestination
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.monitor.edit.EditMonitorScreen
import app.monitor.edit.EditMonitorViewModel
import app.monitor.edit.EditMonitorViewState
import navigation.navigateBack
import navigation.navigationArgs
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * EditMonitorFragment's content: the built monitor form (EditMonitorScreen, as EditMonitorDestination
 * shows it) on the EditMonitorArgs among the fragment's arguments, over the fragment's view model
 * (the same instance as its own). Back leaves the fragment; the sensor and account pickers open
 * over it as EditMonitorDestination opens them (their results come in through the fragment's
 * onNavigationResult).
 */
@Composable
fun EditMonitorContent(fragment: Fragment) {
    val args = fragment.arguments?.navigationArgs<NavigationArgs.EditMonitorArgs>() ?: return
    val viewModel = koinViewModel<EditMonitorViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment.arguments) }
    EditMonitorScreen(
        args = args,
        navigateBack = { navigateBack(fragment, null) },
        navigateToSensorSelection = { push(fragment, SensorSearchDestination(isSelectionMode = true)) },
        navigateToAccountSelection = { push(fragment, SensorAccountDestination()) },
        viewModel = viewModel,
    )
}

/** The edited monitor differs from the loaded one (the old fragment's name for [EditMonitorViewState.dirty]). */
internal val EditMonitorViewState.isDirty: Boolean get() = dirty
