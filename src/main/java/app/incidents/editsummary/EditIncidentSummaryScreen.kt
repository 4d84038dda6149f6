/*
 * Renders the incident-summary editor and routes its input back to the view model.
 * EditIncidentSummaryScreen reads the view model's state flow, its text field state and its
 * LiveData save event, and passes them down with the view model's methods as callbacks.
 * EditIncidentSummaryContent keeps only one state of its own, the flag for the exit dialog. Both
 * the system back and the form's back go through one lambda that asks for confirmation only while
 * media are attached. Confirming drops the unused media and navigates back, and a finished save
 * also closes the screen.
 */
package app.incidents.editsummary

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import net.cylerel.app.incidents.lornetix.LorneTixEditorDestination
import app.incidents.editsummary.dialogs.ConfirmDismissAction

@Composable
fun EditIncidentSummaryScreen(
    args: NavigationArgs.IncidentArgs,
    navigateBack: () -> Unit,
    navigateToCamera: (String) -> Unit,
    navigateToMediaViewer: (String, Int) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: EditIncidentSummaryViewModel
) {
    val formUiState by viewModel.uiState.collectAsState()


    // The save event arrives as a OneShot inside LiveData and stays null until the first save
    // completes.
    val showDialog by viewModel.busyEvent.observeAsState()

    EditIncidentSummaryContent(
        textFieldValue = viewModel.textFieldValue.value,
        onTextChange = viewModel::updateText,
        formState = formUiState,
        onCorrectiveAction = viewModel::updateCorrectiveAction,
        showDialog = showDialog?.take(),
        onRemoveMedia = viewModel::removeMedia,
        onRemoveUnused = viewModel::removeUnusedMediaFiles,
        onBack = navigateBack,
        onCamera = navigateToCamera,
        onMediaViewer = navigateToMediaViewer,
        modifier = modifier
    )
}

@Composable
internal fun EditIncidentSummaryContent(
    textFieldValue: TextFieldValue,
    onTextChange: (TextFieldValue) -> Unit,
    formState: MediaFormState,
    onCorrectiveAction: () -> Unit,
    showDialog: Boolean?,
    onRemoveMedia: (LorneTixActionUIModel) -> Unit,
    onRemoveUnused: () -> Unit,
    onBack: () -> Unit,
    onCamera: (String) -> Unit,
    onMediaViewer: (String, Int) -> Unit,
    modifier: Modifier
) {

    // Keyed on showDialog, so the effect runs again whenever the value changes; only true
    // navigates back, while null and false do nothing.
    LaunchedEffect(showDialog) {
        if (showDialog == true) {
            onBack()
        }
    }

    var backFlag by remember { mutableStateOf(false) }
    // Keyed on formState and onBack so the lambda always sees the current media list. Without the
    // keys it would keep the list from its first composition. With two media attached, back opens
    // the dialog; with none, it leaves at once.
    val backPress = remember(formState, onBack) {
        {
            if (formState.media.isNotEmpty()) {
                backFlag = true
            } else {
                onBack()
            }
        }
    }
    // Intercepts the system back so it follows the same confirmation path as the form's own back
    // button.
    BackHandler { backPress() }

    // Confirming clears the flag, deletes the attached media files, then navigates back.
    // Dismissing only hides the dialog and keeps the media.
    if (backFlag) {
        ConfirmDismissAction(
            {
                backFlag = false
                onRemoveUnused()
                onBack()
            },
        {
            backFlag = false
        },
            titleRes = R.string.dialog_exit_screen_title,
            messageRes = R.string.dialog_exit_summary_description
        )
    }
    Scaffold(
        modifier = modifier,
    ) { paddingValues ->

        Box(modifier = Modifier.padding(paddingValues)) {
            // The form's back uses backPress so it shows the same dialog. The camera gets the
            // incident uuid, and opening a media item passes its contentId with the code that
            // popCode derives from hasPop.
            EditSummaryForm(textFieldValue, onTextChange, onSave = onCorrectiveAction, onBack = backPress, media = formState.media,
                onCamera = { onCamera(formState.incidentUuid) }, onOpenMedia = { onMediaViewer(it.contentId, LorneTixEditorDestination.popCode(it.hasPop)) },
                onRemoveMedia = onRemoveMedia)
        }
    }
}
