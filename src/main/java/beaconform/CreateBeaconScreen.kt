/*
 * Binds CreateBeaconViewModel's state to a scrolling form. Name and description edits go straight
 * into the view model's beacon. The uuid, major and minor fields keep their typed text in saveable
 * local state and pass parsed values down. Two effects keyed on the view model's flows react to a
 * beacon picked on the scanner, which fills the three identifier fields, and to a created id,
 * which opens the new sensor's details through onNavigateTo with the flags given there.
 */
package beaconform

import admin.detail.UserField
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import net.cylerel.app.R
import net.cylerel.app.admin.sensors.MapViewDestination
import net.cylerel.app.admin.sensors.SensorAccountDestination
import net.cylerel.app.beacons.BeaconScannerDestination
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.sensordetails.SensorDetailsDestination

/**
 * The create-beacon form of CreateBeaconDestination: name, description and the beacon's uuid,
 * major and minor (typed, or picked on the beacon scanner), its accounts (account picker) and its
 * pin (pin map). Create posts the beacon; its details then take the form's place.
 */
@Composable
fun CreateBeaconScreen(
    onBack: () -> Unit,
    onNavigate: (Screen) -> Unit,
    onReplace: (Screen) -> Unit,
    onPop: () -> Unit,
    onPush: (Screen) -> Unit,
    onNavigateTo: (Screen, Boolean, Boolean) -> Unit,
    onPopToRoot: () -> Unit,
    onExit: (() -> Unit)?,
    viewModel: CreateBeaconViewModel,
) {
    val state by viewModel.uiState.collectAsState()
    val beacon = state.beacon
    // Holding the raw text locally keeps a half-typed value such as "12a" on screen while the
    // beacon gets null. rememberSaveable seeds each field once from the beacon and keeps it over
    // configuration changes.
    var uuid by rememberSaveable { mutableStateOf(beacon.uuid.orEmpty()) }
    var major by rememberSaveable { mutableStateOf(beacon.major?.toString().orEmpty()) }
    var minor by rememberSaveable { mutableStateOf(beacon.minor?.toString().orEmpty()) }
    val nearby by viewModel.nearby.collectAsState()
    // Restarts whenever nearby changes, so each new pick from the scanner overwrites all three
    // fields together.
    LaunchedEffect(nearby) {
        nearby?.take()?.let { (scannedUuid, scannedMajor, scannedMinor) ->
            uuid = scannedUuid
            major = scannedMajor
            minor = scannedMinor
        }
    }
    // Restarts when created changes; state.sensorUuid is the client-made uuid the beacon was
    // posted with, and id is the server's.
    LaunchedEffect(state.created) {
        state.created?.take()?.let { id -> onNavigateTo(SensorDetailsDestination(state.sensorUuid, id), false, true) }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.new_beacon)) },
                navigationIcon = { IconButton(onClick = onExit ?: onBack) { Icon(Icons.Filled.ArrowBack, null) } },
                actions = {
                    TextButton(onClick = viewModel::createBeacon, enabled = state.isFormValid && !state.isSaving) {
                        // The button is enabled only while isFormValid holds and no post is
                        // running, which keeps a double tap from posting twice; createBeacon
                        // checks both again.
                        Text(stringResource(R.string.tag_create_button))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            UserField(R.string.tag_name, beacon.name, { name -> viewModel.updateBeacon { copy(name = name) } })
            UserField(R.string.tag_description, beacon.description, { text -> viewModel.updateBeacon { copy(description = text) } })
            // Blank text is stored as null, so isFormValid stays false until a non-blank uuid is
            // typed.
            UserField(R.string.beacon_uuid, uuid, { text -> uuid = text; viewModel.updateBeacon { copy(uuid = text.ifBlank { null }) } })
            // toIntOrNull turns "12" into 12 and "" or "x" into null, which keeps the form
            // invalid.
            UserField(R.string.beacon_major, major, { text -> major = text; viewModel.updateBeacon { copy(major = text.toIntOrNull()) } })
            UserField(R.string.beacon_minor, minor, { text -> minor = text; viewModel.updateBeacon { copy(minor = text.toIntOrNull()) } })
            // The scanner hands a picked beacon back as BEACON_SCANNER_SELECT_RESULT.
            TextButton(onClick = { onPush(BeaconScannerDestination(true, true, true)) }) {
                Text(stringResource(R.string.beacon_scan))
            }
            // The account picker opens with beacon.locationIds; the label shows how many are
            // picked, e.g. 2 for two ids.
            TextButton(onClick = { onNavigate(SensorAccountDestination(NavigationArgs.ContainerSelectorArgs(beacon.locationIds))) }) {
                Text(stringResource(R.string.tag_accounts_picked, beacon.locationIds.size))
            }
            // The pin map opens at the current latitude, longitude and placeId, any of which may
            // still be null.
            TextButton(onClick = { onNavigate(MapViewDestination(NavigationArgs.PinSelectionArgs(beacon.latitude, beacon.longitude, beacon.placeId, false, false))) }) {
                Text(stringResource(R.string.tag_location))
            }
            // Coordinates show only when both are set.
            if (beacon.latitude != null && beacon.longitude != null) {
                Text(stringResource(R.string.tag_location_pin, "${beacon.latitude}", "${beacon.longitude}"))
            }
            // selectedPlace is the floor the view model matched to placeId; a floor without a name
            // shows an empty one.
            state.selectedPlace?.let { floor -> Text(stringResource(R.string.beacon_floor, floor.name.orEmpty())) }
            // failed is set when the post throws, is unsuccessful or has no body, and the next
            // attempt clears it.
            if (state.failed) Text(stringResource(R.string.beacon_create_failed))
        }
    }
}
