package app.beacon.create

import admin.detail.UserField
import admin.detail.UserSwitch
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cylerel.app.R
import net.cylerel.app.core.Theme

/**
 * The create-tag form's body as CreateTagContent lays it out (missing from the first commit, written
 * from its call): name, description, the serial (typed, or read from a tag: [onScanClick]), the
 * photo, the placement, active and on-site switches, the picked accounts (each removable), the
 * tag's pin and its floor.
 */
@Composable
fun ActivityEditorContent(
    paddingValues: PaddingValues,
    state: CreateTagUiState,
    @Suppress("UNUSED_PARAMETER") sharedTheme: Theme,
    onUpdateTagName: (String) -> Unit,
    onUpdateTagDescription: (String) -> Unit,
    onSetImageTapped: () -> Unit,
    onUpdateTagSerial: (String) -> Unit,
    onScanClick: () -> Unit,
    onRemoveAccount: (Long) -> Unit,
    onEditAccounts: (Long) -> Unit,
    onEditLocation: (Long, Long?, Long?) -> Unit,
    onUpdateTagPlacement: (String) -> Unit,
    onUpdateTagActive: (Boolean) -> Unit,
    onUpdateTagOnSite: (Boolean) -> Unit,
    onUpdateTagMapFloor: (Long?) -> Unit,
) {
    Column(Modifier.padding(paddingValues).padding(16.dp).verticalScroll(rememberScrollState())) {
        UserField(R.string.tag_name, state.name, onUpdateTagName)
        UserField(R.string.tag_description, state.description, onUpdateTagDescription)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) { UserField(R.string.tag_serial, state.serial, onUpdateTagSerial) }
            TextButton(onClick = onScanClick) { Text(stringResource(R.string.tag_scan)) }
        }
        // The photo: the camera hands it back as CAMERA_RESULT (CreateTagDestination).
        TextButton(onClick = onSetImageTapped) { Text(stringResource(R.string.tag_set_image)) }
        state.photoPath?.let { Text(stringResource(R.string.tag_photo, java.io.File(it).name)) }
        UserField(R.string.beacon_placement, state.placement, onUpdateTagPlacement)
        UserSwitch(R.string.beacon_active, state.active, onUpdateTagActive)
        UserSwitch(R.string.sensor_onsite_access_point, state.onSite, onUpdateTagOnSite)
        // The accounts: the picker hands its picks back as ACCOUNT_RESULT; it opens on the first picked (0: none).
        TextButton(onClick = { onEditAccounts(state.locationIds.firstOrNull() ?: 0L) }) {
            Text(stringResource(R.string.tag_accounts_picked, state.locationIds.size))
        }
        state.locationIds.forEach { id ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(state.accounts.firstOrNull { it.accountId == id }?.name.orEmpty())
                IconButton(onClick = { onRemoveAccount(id) }) { Icon(Icons.Filled.Close, null) }
            }
        }
        // The pin: the pin map hands its pick back as MAP_RESULT; it opens on the first account and the tag's floor.
        TextButton(onClick = { onEditLocation(state.locationIds.firstOrNull() ?: 0L, state.mapFloorId, null) }) {
            Text(stringResource(R.string.tag_location))
        }
        if (state.latitude != null && state.longitude != null) {
            Text(stringResource(R.string.tag_location_pin, "${state.latitude}", "${state.longitude}"))
        }
        state.mapFloorId?.let { floor ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.beacon_floor, "$floor"))
                IconButton(onClick = { onUpdateTagMapFloor(null) }) { Icon(Icons.Filled.Close, null) }
            }
        }
        if (state.failed) Text(stringResource(R.string.tag_create_failed))
    }
}
