/*
 * Renders the create or edit form for a beacon. The first overload collects the view model's
 * state, selected container and photo path, unwraps the last two, and hands plain values plus view
 * model method references to the second overload. The second overload holds no data of its own
 * beyond the exit dialog flag. It draws a top bar with back and confirm icons above
 * BeaconFormContent. It asks before leaving when a named beacon has unsaved changes, and shows
 * each new photo path as a toast. Field edits go straight to the view model, while navigation
 * requests go back out to the caller.
 */
package app.beacon.create

import G0.y3_2
import Qa.n_2
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lambdas.ContentPadding
import dialog.AccountComposables
import net.cylerel.app.core.Theme

@Composable
fun BeaconScreen(
    navigateBack: () -> Unit,
    navigateToSensorDetails: (Long) -> Unit,
    navigateToAddSensorToMonitor: (Long) -> Unit,
    navigateToCamera: () -> Unit,
    navigateToAccountSelection: (Long) -> Unit,
    navigateToMapSelection: (Long, Long, Long) -> Unit,
    navigateToBeaconScanner: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: BeaconEditViewModel
) {
    // The state is collected with lifecycle awareness, while the container and photo path below
    // use plain collectAsState.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val selectedContainer by viewModel.selectedContainer.collectAsState()
    // The safe call keeps an absent container as null, so the form receives null rather than
    // failing.
    val selectedContainerValue = selectedContainer?.take()
    val photoPath by viewModel.photoPath.collectAsState()
    // The unwrapped value serves only as the toast message in the effect further down.
    val photoPathValue = photoPath?.take()
    val currentTheme = viewModel.themeSource.currentTheme()

    // Delegates to the overload that takes plain values, so that overload can be driven without a
    // view model.
    BeaconScreen(
        theme = currentTheme,
        state = state,
        selectedContainer = selectedContainerValue,
        photoPath = photoPathValue,
        onCreateBeacon = viewModel::createBeacon,
        onUpdateBeaconName = viewModel::updateBeaconName,
        onUpdateBeaconDescription = viewModel::updateBeaconDescription,
        onUpdateBeaconPlacement = viewModel::updateBeaconPlacement,
        onUpdateBeaconScanDistance = viewModel::updateBeaconScanDistance,
        onUpdateBeaconUuid = viewModel::updateBeaconUuid,
        onUpdateBeaconMajorId = viewModel::updateBeaconMajorId,
        onUpdateBeaconMinorId = viewModel::updateBeaconMinorId,
        onUpdateBeaconActive = viewModel::updateBeaconActive,
        onRemoveAccount = viewModel::removeLocationId,
        onUpdateBeaconMapFloor = viewModel::updateFloor,
        onBackClick = navigateBack,
        onBeaconCreated = navigateToSensorDetails,
        onAddSensorToMonitor = navigateToAddSensorToMonitor,
        onSetImageTapped = navigateToCamera,
        onEditAccounts = navigateToAccountSelection,
        onEditLocation = navigateToMapSelection,
        onEditBeaconSerial = navigateToBeaconScanner,
        modifier = modifier
    )
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun BeaconScreen(
    theme: Theme,
    state: CreateBeaconViewState,
    selectedContainer: n_2<*, *>?,
    photoPath: String?,
    onCreateBeacon: () -> Unit,
    onUpdateBeaconName: (String) -> Unit,
    onUpdateBeaconDescription: (String) -> Unit,
    onUpdateBeaconPlacement: (String) -> Unit,
    onUpdateBeaconScanDistance: (Float) -> Unit,
    onUpdateBeaconUuid: (String) -> Unit,
    onUpdateBeaconMajorId: (String) -> Unit,
    onUpdateBeaconMinorId: (String) -> Unit,
    onUpdateBeaconActive: (Boolean) -> Unit,
    onRemoveAccount: (Long) -> Unit,
    onUpdateBeaconMapFloor: (Long?) -> Unit,
    onBackClick: () -> Unit,
    onBeaconCreated: (Long) -> Unit,
    onAddSensorToMonitor: (Long) -> Unit,
    onSetImageTapped: () -> Unit,
    onEditAccounts: (Long) -> Unit,
    onEditLocation: (Long, Long, Long) -> Unit,
    onEditBeaconSerial: () -> Unit,
    modifier: Modifier
) {
    // Stays remembered across recompositions and starts hidden. Only the back paths below set it
    // to true.
    val showDialog = remember { mutableStateOf(false) }

    if (showDialog.value) {
        // The dialog's back callback closes it and then leaves the screen. Its save callback only
        // closes it, so the user stays on the form.
        AccountComposables(
            onBackClick = {
                showDialog.value = false
                onBackClick()
            },
            onSave = {
                showDialog.value = false
            }
        )
    }

    // Handle navigation with unsaved changes check
    BackHandler(
        onBack = {
            if (state.hasUnsavedChanges && state.beaconName.isNotEmpty()) {
                // Both conditions are required. A beacon with edits but no name yet is left
                // without asking.
                showDialog.value = true
            } else {
                // Edits are not saved on this path.
                onBackClick()
            }
        }
    )

    val context = LocalContext.current

    // Keyed on photoPath, so the toast shows once per distinct value and is not repeated on
    // recomposition. A null value shows nothing.
    LaunchedEffect(photoPath) {
        photoPath?.let { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    y3_2.a(
        modifier = ContentPadding.padding(16, modifier),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = {
                        if (state.hasUnsavedChanges && state.beaconName.isNotEmpty()) {
                            // Uses the same rule as the system back handler above. Keep the two in
                            // step so the arrow and the hardware back behave alike.
                            showDialog.value = true
                        } else {
                            onBackClick()
                        }
                    }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = onCreateBeacon) {
                        // Confirming calls the view model's createBeacon directly. No check for
                        // unsaved changes or an empty name is made here.
                        Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                    }
                }
            )
        },

        ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
        // Wrapped in a Box padded by the values the content lambda receives. Every field callback
        // is passed through unchanged.
        BeaconFormContent(
            state = state,
            onUpdateBeaconName = onUpdateBeaconName,
            onUpdateBeaconDescription = onUpdateBeaconDescription,
            onSetImageTapped = onSetImageTapped,
            onRemoveAccount = onRemoveAccount,
            onEditAccounts = onEditAccounts,
            appTheme = theme,
            onUpdateBeaconPlacement = onUpdateBeaconPlacement,
            onEditLocation = onEditLocation,
            onUpdateFloor = onUpdateBeaconMapFloor,
            container = selectedContainer,
            onUpdateBeaconUuid = onUpdateBeaconUuid,
            onUpdateBeaconMajorId = onUpdateBeaconMajorId,
            onUpdateBeaconMinorId = onUpdateBeaconMinorId,
            onEditBeaconSerial = onEditBeaconSerial,
            onUpdateBeaconScanDistance = onUpdateBeaconScanDistance,
            onUpdateBeaconActive = onUpdateBeaconActive,
        )
        }
    }
}
