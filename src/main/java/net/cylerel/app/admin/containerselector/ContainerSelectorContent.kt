package net.cylerel.app.admin.containerselector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.containerselector.ui.ContainerSelectorViewModel
import navigation.navigateBack
import net.cylerel.app.admin.sensors.ContainerSelectorScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * ContainerSelectorFragment's content: the built account picker (ContainerSelectorScreen, as
 * SensorAccountDestination shows it) over the fragment's view model (the same instance as its own,
 * the accounts picked before from the ContainerSelectorArgs among the fragment's arguments). Done
 * leaves the fragment with the picked ids as "ACCOUNT_RESULT", as the destination hands them back.
 */
@Composable
fun ContainerSelectorContent(fragment: Fragment) {
    val viewModel = koinViewModel<ContainerSelectorViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment.arguments) }
    val state by viewModel.state.collectAsState()
    ContainerSelectorScreen(
        state = state,
        onBack = { navigateBack(fragment, null) },
        onDone = { navigateBack(fragment, bundleOf("ACCOUNT_RESULT" to NavigationArgs.ContainerResult(state.selectedIds))) },
        onToggle = viewModel::toggleAccount,
    )
}

/**
 * Whether the picker takes back itself: the built picker is one flat list of accounts with no
 * level of its own to go back through, so back is always the fragment's.
 */
fun ContainerSelectorViewModel.handleBack(): Boolean = false
