package app.beacon.create

import accounts.ui.AccountContainer
import admin.detail.UserField
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.AccountDomainModel
import app.maps.config.MapConfigDomainModel
import app.oneshot.ApiResult
import app.sensor.EditSensorModel
import dialogs.DiscardChangesDialog
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.cylerel.app.R
import net.cylerel.app.core.enums.ActivityStatus

/**
 * The edit-tag form's state (EditTagViewModel, EditTagFragment): the tag as stored and as edited,
 * whether tag editing is on (TAG_EDITING), the accounts and the ones the tag belongs to, the stored
 * maps and the tag's floor's name. Missing from the first commit; written from its users.
 */
data class EditTagState(
    val sensorUuid: String,
    val originalSensor: EditSensorModel?,
    val editedSensor: EditSensorModel?,
    val enabled: Boolean,
    val lastUpdated: Date,
    val isLoading: Boolean,
    val accounts: List<AccountDomainModel>,
    val containers: List<AccountContainer>,
    val mapConfigs: List<MapConfigDomainModel>,
    val currentMapFloorName: String?,
    val selectedAccountIds: List<Long>,
) {
    /** The form differs from the stored tag (leaving asks first; Save is offered). */
    val hasChanges: Boolean get() = editedSensor != originalSensor
}

/** The QR codes the session reads, each a success, as the NFC serials come. */
fun Flow<String>.asQueryResults(): Flow<ApiResult<String>> = map { ApiResult.Success(it) }

/**
 * What a failed scan does to the picked accounts (EditTagViewModel's `h0(QueryErrorHandling.onError)`:
 * R8 names, see stubs/NAMES.md). No file shows the rule, and the session's flows carry no errors;
 * the pick is kept.
 */
object QueryErrorHandling {
    val onError: (List<Long>) -> List<Long> = { it }
}

fun List<Long>.h0(handle: (List<Long>) -> List<Long>): List<Long> = handle(this)

/**
 * The edit-tag screen (EditTagDestination): name, description, placement, the serial (a tag read
 * while the screen is open takes its place), active, on-site access point, accounts and pin; the
 * fields change only while tag editing is on. Save stores the changes and leaves.
 */
@Composable
fun EditTagScreen(
    viewModel: EditTagViewModel,
    navigateBack: () -> Unit,
    navigateToAccountSelection: (List<Long>) -> Unit,
    navigateToMapSelection: (EditSensorModel) -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    val saved = viewModel.saveResult.collectAsState().value?.take()
    LaunchedEffect(saved) { if (saved == true) navigateBack() }
    val showDiscardDialog = remember { mutableStateOf(false) }
    if (showDiscardDialog.value) {
        DiscardChangesDialog({ showDiscardDialog.value = false; navigateBack() }, { showDiscardDialog.value = false })
    }
    val back = { if (state.hasChanges) showDiscardDialog.value = true else navigateBack() }
    BackHandler(onBack = back)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.editedSensor?.name.orEmpty()) },
                navigationIcon = { IconButton(onClick = back) { Icon(Icons.Filled.ArrowBack, null) } },
                actions = {
                    TextButton(onClick = viewModel::updateTag, enabled = state.enabled && state.hasChanges) { Text(stringResource(R.string.pin_map_save)) }
                },
            )
        },
    ) { padding ->
        val tag = state.editedSensor ?: return@Scaffold
        val edit = state.enabled
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            UserField(R.string.tag_name, tag.name, { if (edit) viewModel.updateTagName(it) })
            UserField(R.string.tag_description, tag.description, { if (edit) viewModel.updateTagDescription(it) })
            UserField(R.string.beacon_placement, tag.location1, { if (edit) viewModel.updateTagPlacement(it) })
            tag.serialNfc?.let { Text(stringResource(R.string.sensor_serial, it)) }
            Row {
                Text(stringResource(R.string.beacon_active))
                Switch(checked = tag.status == ActivityStatus.ACTIVE, onCheckedChange = viewModel::updateTagActive, enabled = edit)
            }
            Row {
                Text(stringResource(R.string.sensor_onsite_access_point))
                Switch(checked = tag.onSiteAccessPoint, onCheckedChange = viewModel::updateOnSiteAccessPoint, enabled = edit)
            }
            TextButton(onClick = { navigateToAccountSelection(tag.locationIds) }, enabled = edit) {
                Text(stringResource(R.string.tag_accounts_picked, state.containers.size))
            }
            state.containers.forEach { Text(it.name) }
            TextButton(onClick = { navigateToMapSelection(tag) }, enabled = edit) { Text(stringResource(R.string.tag_location)) }
            if (tag.latitude != null && tag.longitude != null) {
                Text(stringResource(R.string.tag_location_pin, "${tag.latitude}", "${tag.longitude}"))
            }
            state.currentMapFloorName?.let { Text(stringResource(R.string.beacon_floor, it)) }
        }
    }
}
