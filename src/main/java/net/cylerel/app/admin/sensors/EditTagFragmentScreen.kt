package net.cylerel.app.admin.sensors

import navigation.push
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.beacon.create.EditTagViewModel
import kotlinx.coroutines.flow.update
import navigation.navigateBack
import navigation.navigationArgs
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * EditTagFragment's content: the built tag form (app.beacon.create.EditTagScreen, as
 * EditTagDestination shows it) on the EditSensorArgs among the fragment's arguments, over the
 * fragment's view model (the same instance as its own). Back and a saved tag leave the fragment;
 * the account and map pickers open over it as EditTagDestination opens them (their results come in
 * through the fragment's onNavigationResult).
 */
@Composable
fun EditTagScreen(fragment: Fragment) {
    if (fragment.arguments?.navigationArgs<NavigationArgs.EditSensorArgs>() == null) return
    val viewModel = koinViewModel<EditTagViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment.arguments) }
    app.beacon.create.EditTagScreen(
        viewModel = viewModel,
        navigateBack = { navigateBack(fragment, null) },
        navigateToAccountSelection = { ids -> push(fragment, SensorAccountDestination(NavigationArgs.ContainerSelectorArgs(ids))) },
        navigateToMapSelection = { tag -> push(fragment, MapViewDestination(NavigationArgs.PinSelectionArgs(tag.latitude, tag.longitude, tag.mapFloorId, false, false))) },
    )
}

/** The map pin picked (MAP_RESULT), applied as EditTagDestination applies it: its floor as the place. */
fun EditTagViewModel.onLocationSelected(latitude: Double, longitude: Double, locationId: Long?) =
    applyMapPin(latitude, longitude, locationId)

/** The photo taken (the first camera result): the edited sensor's photo file, as the beacon form sets it. */
fun EditTagViewModel.onPhotoTaken(uri: String) = uiState.update { it.copy(editedSensor = it.editedSensor?.copy(filePath = uri)) }

/** The accounts picked (ACCOUNT_RESULT). */
fun EditTagViewModel.onAccountsSelected(accountIds: List<Long>) = resetSelectedContainers(accountIds)
