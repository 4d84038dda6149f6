package app.beacon.create

import accounts.ui.AccountContainer
import admin.detail.UserField
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.account.AccountDomainModel
import app.maps.config.MapConfigDomainModel
import app.sensor.EditSensorModel
import app.sensor.SensorRepository
import java.util.Date
import net.cylerel.app.R
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.ActivityStatus

/**
 * The edit-beacon form's state (EditBeaconViewModel, EditBeaconScreen): the beacon as stored
 * ([original]) and as edited, the accounts and the ones the beacon belongs to, the stored maps and
 * the beacon's floor's name. Missing from the first commit; written from its users.
 */
data class BeaconTopBarState(
    val sensorUuid: String,
    val createDate: Date,
    val original: EditSensorModel? = null,
    val edited: EditSensorModel? = null,
    val accounts: List<AccountDomainModel> = emptyList(),
    val selectedAccounts: List<AccountContainer> = emptyList(),
    val mapConfigs: List<MapConfigDomainModel> = emptyList(),
    val floorName: String? = null,
) {
    /** The form differs from the stored beacon (leaving asks first; Save is offered). */
    val hasChanges: Boolean get() = edited != original

    /** The top bar's title: the beacon's name. */
    val title: String get() = edited?.name.orEmpty()
}

/** The edit screen's top bar: back, and Save once something changed. */
@Composable
fun BeaconTopBar(state: BeaconTopBarState, onBackClick: () -> Unit, onSaveClick: () -> Unit) {
    TopAppBar(
        title = { Text(state.title) },
        navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, null) } },
        actions = {
            TextButton(onClick = onSaveClick, enabled = state.hasChanges) { Text(stringResource(R.string.pin_map_save)) }
        },
    )
}

/** The edit form: name, description, placement, the beacon's ids (typed or scanned), active, scan distance, accounts, pin and floor. */
@Composable
fun EditBeaconForm(
    padding: PaddingValues,
    state: BeaconTopBarState,
    onUpdateBeaconName: (String) -> Unit,
    onUpdateBeaconDescription: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") onSetImageClick: () -> Unit,
    onRemoveAccount: (Long) -> Unit,
    onEditAccounts: (ids: String?) -> Unit,
    @Suppress("UNUSED_PARAMETER") theme: Theme,
    onUpdateBeaconPlacement: (String) -> Unit,
    onEditLocation: (sensor: String?, minDate: Long?, maxDate: Long?) -> Unit,
    @Suppress("UNUSED_PARAMETER") onUpdateBeaconMapFloor: (floor: Long?) -> Unit,
    @Suppress("UNUSED_PARAMETER") avatarId: Pair<*, *>?,
    onUpdateBeaconUuid: (String) -> Unit,
    onUpdateBeaconMajorId: (String) -> Unit,
    onUpdateBeaconMinorId: (String) -> Unit,
    onBeaconScannerClick: () -> Unit,
    onUpdateBeaconScanDistance: (Float) -> Unit,
    onUpdateBeaconActive: (Boolean) -> Unit,
) {
    val beacon = state.edited ?: return
    Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
        UserField(R.string.tag_name, beacon.name, onUpdateBeaconName)
        UserField(R.string.tag_description, beacon.description, onUpdateBeaconDescription)
        UserField(R.string.beacon_placement, beacon.location1, onUpdateBeaconPlacement)
        UserField(R.string.beacon_uuid, beacon.beaconUuid, onUpdateBeaconUuid)
        UserField(R.string.beacon_major, beacon.majorBeaconId?.toString(), onUpdateBeaconMajorId)
        UserField(R.string.beacon_minor, beacon.minorBeaconId?.toString(), onUpdateBeaconMinorId)
        TextButton(onClick = onBeaconScannerClick) { Text(stringResource(R.string.beacon_scan)) }
        UserField(R.string.beacon_scan_distance, beacon.maximumScanDistance?.toString(), { it.toFloatOrNull()?.let(onUpdateBeaconScanDistance) })
        Row {
            Text(stringResource(R.string.beacon_active))
            Switch(checked = beacon.status == ActivityStatus.ACTIVE, onCheckedChange = onUpdateBeaconActive)
        }
        TextButton(onClick = { onEditAccounts(beacon.locationIds.joinToString(",")) }) {
            Text(stringResource(R.string.tag_accounts_picked, state.selectedAccounts.size))
        }
        state.selectedAccounts.forEach { account ->
            Row {
                Text(account.name)
                IconButton(onClick = { onRemoveAccount(account.id) }) { Icon(Icons.Filled.Close, null) }
            }
        }
        TextButton(onClick = { onEditLocation(beacon.uuid, beacon.mapFloorId, null) }) { Text(stringResource(R.string.tag_location)) }
        if (beacon.latitude != null && beacon.longitude != null) {
            Text(stringResource(R.string.tag_location_pin, "${beacon.latitude}", "${beacon.longitude}"))
        }
        state.floorName?.let { Text(stringResource(R.string.beacon_floor, it)) }
    }
}

/** The screen reads the view model's LiveData as state. */
@Composable
fun <T> LiveData<T>.collectAsState(): State<T?> = observeAsState()

/** The colour theme the form draws with (the settings' choice). */
fun SensorRepository.theme(): Theme = sessionStore.theme
