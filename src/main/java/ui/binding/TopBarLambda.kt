package ui.binding

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.beacon.create.CreateTagUiState
import net.cylerel.app.R

/**
 * The create-tag form's top bar (missing from the first commit, written from CreateTagContent's
 * call): back asks before leaving a filled-in form ([showExitDialog]), as the form's back handler
 * does; Create stores the tag once the form is valid, Save and new stores it and starts a new form.
 */
@Composable
fun TopBarLambda(
    state: CreateTagUiState,
    onBackClick: () -> Unit,
    showExitDialog: (Boolean) -> Unit,
    onCreateTag: () -> Unit,
    onSaveNew: () -> Unit,
) {
    TopAppBar(
        title = { Text(stringResource(R.string.new_nfc_tag)) },
        navigationIcon = {
            IconButton(onClick = { if (state.isFormValid) showExitDialog(true) else onBackClick() }) { Icon(Icons.Filled.ArrowBack, null) }
        },
        actions = {
            TextButton(onClick = onSaveNew, enabled = state.isFormValid && !state.isSaving) {
                Text(stringResource(R.string.tag_save_new_button))
            }
            TextButton(onClick = onCreateTag, enabled = state.isFormValid && !state.isSaving) {
                Text(stringResource(R.string.tag_create_button))
            }
        },
    )
}
