package net.cylerel.app.admin.sensors

import admin.detail.UserField
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.beacon.create.CreateTagViewModel
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The create-tag form of [CreateTagDestination]: name, description and serial (typed, from the link,
 * or read from a scanned tag), its accounts, place and photo; Create posts the tag and [onSuccess]
 * gets its server id.
 */
@Composable
fun CreateTagScreen(
    args: NavigationArgs.CreateTagArgs,
    onBack: () -> Unit,
    onNavigateToAccount: (NavigationArgs.ContainerSelectorArgs) -> Unit,
    onNavigateToMap: (NavigationArgs.PinSelectionArgs) -> Unit,
    onNavigateToCamera: () -> Unit,
    onSuccess: (Long) -> Unit,
    onSuccessfulSaveNew: (Long, String, String) -> Unit,
    onDismiss: () -> Unit,
    onExit: (() -> Unit)?,
    viewModel: CreateTagViewModel,
) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(state.created) {
        state.created?.take()?.let(onSuccess)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.new_nfc_tag)) },
                navigationIcon = { IconButton(onClick = onExit ?: onBack) { Icon(Icons.Filled.ArrowBack, null) } },
                actions = {
                    TextButton(onClick = viewModel::createTag, enabled = state.isFormValid && !state.isSaving) {
                        Text(stringResource(R.string.tag_create_button))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            UserField(R.string.tag_name, state.name, viewModel::updateTagName)
            UserField(R.string.tag_description, state.description, viewModel::updateTagDescription)
            UserField(R.string.tag_serial, state.serial, viewModel::updateTagSerial)
            // The tag's accounts: the account picker hands its picks back as ACCOUNT_RESULT.
            TextButton(onClick = { onNavigateToAccount(NavigationArgs.ContainerSelectorArgs()) }) {
                Text(stringResource(R.string.tag_accounts_picked, state.locationIds.size))
            }
            // The tag's place: the pin map hands its pick back as MAP_RESULT (CreateTagDestination).
            TextButton(onClick = { onNavigateToMap(NavigationArgs.PinSelectionArgs(state.latitude, state.longitude, null, false, false)) }) {
                Text(stringResource(R.string.tag_location))
            }
            // The tag's photo (the first commit's form: onSetImageTapped): the camera hands it back as CAMERA_RESULT.
            TextButton(onClick = onNavigateToCamera) { Text(stringResource(R.string.tag_set_image)) }
            state.photoPath?.let { Text(stringResource(R.string.tag_photo, java.io.File(it).name)) }
            if (state.latitude != null && state.longitude != null) {
                Text(stringResource(R.string.tag_location_pin, "${state.latitude}", "${state.longitude}"))
            }
            if (state.failed) Text(stringResource(R.string.tag_create_failed))
        }
    }
}
