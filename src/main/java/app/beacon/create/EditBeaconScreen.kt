/*
 * Builds the beacon edit screen: EditBeaconScreen collects the view model's uiState, alertEvent
 * and saveCompleted flows and passes their current values, the view model's update methods and the
 * navigation lambdas to EditBeaconContent. EditBeaconContent keeps one piece of local state, a
 * flag for the discard dialog, and otherwise only forwards events. Both the system back gesture
 * and the top-bar back button check state.hasChanges and either open that dialog or navigate back.
 * When isSaved turns true, the content navigates back on its own, and the form fields send edits
 * straight back to the view model.
 */
package app.beacon.create

import androidx.activity.compose.BackHandler
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import dialogs.DiscardChangesDialog
import modifiers.screenModifier
import net.cylerel.app.core.Theme
import net.cylerel.app.core.navigation.NavigationArgs

@Composable
fun EditBeaconScreen(
    args: NavigationArgs.EditSensorArgs,
    navigateBack: () -> Unit,
    navigateToCamera: () -> Unit,
    navigateToAccountSelection: (String?) -> Unit,
    navigateToMapSelection:
        (sensor: String?, minDate: Long?, maxDate: Long?) -> Unit,
    navigateToBeaconScanner: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: EditBeaconViewModel,
) {
    // Collected as Compose state, so each new uiState emission recomposes the screen and rebuilds
    // the form.
    val uiState = viewModel.uiState.collectAsState()
    // take() runs on the latest alertEvent value at every recomposition. With no event the result
    // is null, so avatarId is null; otherwise its first and second become the pair.
    val selectedLocation = viewModel.alertEvent.collectAsState().value?.take()
    // Null until saveCompleted emits. The value from take() becomes isSaved, which triggers the
    // navigate-back effect only when it is true.
    val selectedAccount = viewModel.saveCompleted.collectAsState().value?.take()
    EditBeaconContent(
        theme = viewModel.sensorRepository.theme(),
        state = uiState.value,
        avatarId = selectedLocation?.let { it.first to it.second },
        isSaved = selectedAccount,
        onEditBeacon = viewModel::updateBeacon,
        onUpdateBeaconName = viewModel::updateBeaconName,
        onUpdateBeaconDescription = viewModel::updateBeaconDescription,
        onUpdateBeaconPlacement = viewModel::updateBeaconPlacement,
        onUpdateBeaconUuid = viewModel::updateBeaconUuid,
        onUpdateBeaconMajorId = viewModel::updateBeaconMajorId,
        onUpdateBeaconMinorId = viewModel::updateBeaconMinorId,
        onUpdateBeaconActive = viewModel::updateBeaconActive,
        onUpdateBeaconMapFloor = viewModel::updateFloor,
        onUpdateBeaconScanDistance = viewModel::updateBeaconScanDistance,
        onRemoveAccount = viewModel::removeLocationId,
        onBackClick = navigateBack,
        onBeaconScannerClick = navigateToBeaconScanner,
        onEditAccounts = navigateToAccountSelection,
        onSetImageClick = navigateToCamera,
        onEditLocation = navigateToMapSelection,
        modifier = modifier,
    )
}

@Composable
fun EditBeaconContent(
    theme: Theme,
    state: BeaconTopBarState,
    avatarId: Pair<*, *>?,
    isSaved: Boolean?,
    onEditBeacon: () -> Unit,
    onUpdateBeaconName: (String) -> Unit,
    onUpdateBeaconDescription: (String) -> Unit,
    onUpdateBeaconPlacement: (String) -> Unit,
    onUpdateBeaconUuid: (String) -> Unit,
    onUpdateBeaconMajorId: (String) -> Unit,
    onUpdateBeaconMinorId: (String) -> Unit,
    onUpdateBeaconActive: (Boolean) -> Unit,
    onUpdateBeaconMapFloor: (floor: Long?) -> Unit,
    onUpdateBeaconScanDistance: (Float) -> Unit,
    onRemoveAccount: (Long) -> Unit,
    onBackClick: () -> Unit,
    onBeaconScannerClick: () -> Unit,
    onEditAccounts: (ids: String?) -> Unit,
    onSetImageClick: () -> Unit,
    onEditLocation: (
        sensor: String?,
        minDate: Long?,
        maxDate: Long?,
    ) -> Unit,
    modifier: Modifier,
) {
    // Leave the screen once the beacon has been saved
    LaunchedEffect(isSaved) {
        // The effect restarts whenever isSaved changes; null or false do nothing, so only a true
        // value leaves the screen.
        if (isSaved == true) {
            onBackClick()
        }
    }
    // remember keeps the flag across recompositions; it starts false, so the dialog is hidden on
    // entry.
    val showDiscardDialog = remember { mutableStateOf(false) }
    if (showDiscardDialog.value) {
        DiscardChangesDialog(
            {
                // Confirming discards the edits, and the flag is cleared before leaving. The
                // second lambda only hides the dialog and keeps the user on the screen.
                showDiscardDialog.value = false
                onBackClick()
            },
            { showDiscardDialog.value = false },
        )
    }
    // Unsaved changes ask for confirmation before leaving
    BackHandler(onBack = {
        if (state.hasChanges) {
            // This lambda is recreated on each recomposition, so hasChanges is read from the
            // latest state passed in.
            showDiscardDialog.value = true
        } else {
            onBackClick()
        }
    })
    Scaffold(
        modifier = modifier.screenModifier(),
        topBar = {
            BeaconTopBar(
                state = state,
                onBackClick = {
                    if (state.hasChanges) {
                        // Same rule as the system back handler, so both exits ask before dropping
                        // unsaved edits.
                        showDiscardDialog.value = true
                    } else {
                        onBackClick()
                    }
                },
                onSaveClick = onEditBeacon,
            )
        },
    ) { padding ->
        EditBeaconForm(
            padding = padding,
            state = state,
            onUpdateBeaconName = onUpdateBeaconName,
            onUpdateBeaconDescription = onUpdateBeaconDescription,
            onSetImageClick = onSetImageClick,
            onRemoveAccount = onRemoveAccount,
            onEditAccounts = onEditAccounts,
            theme = theme,
            onUpdateBeaconPlacement = onUpdateBeaconPlacement,
            onEditLocation = onEditLocation,
            onUpdateBeaconMapFloor = onUpdateBeaconMapFloor,
            avatarId = avatarId,
            onUpdateBeaconUuid = onUpdateBeaconUuid,
            onUpdateBeaconMajorId = onUpdateBeaconMajorId,
            onUpdateBeaconMinorId = onUpdateBeaconMinorId,
            onBeaconScannerClick = onBeaconScannerClick,
            onUpdateBeaconScanDistance = onUpdateBeaconScanDistance,
            onUpdateBeaconActive = onUpdateBeaconActive,
        )
    }
}
