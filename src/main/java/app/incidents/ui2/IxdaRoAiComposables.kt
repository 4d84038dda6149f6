@file:JvmName("IxdaRoAiComposables")

package app.incidents.ui2

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import net.cylerel.app.R
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

/**
 * The AI incident report (IxdaRoAIDestination): the first commit's form ([LorneTixContent]) under a
 * top bar. Back with some input asks first (as ConditionalAction's kind 0 does); discarding drops
 * the input and leaves (as ResultAction's kind 0). The camera asks for its permission first; a
 * failed request is told in the snackbar.
 */
@Composable
fun ScreenContent(
    state: LorneTixState,
    text: TextFieldValue,
    onTextChange: (TextFieldValue) -> Unit,
    onMediaAction: (LorneTixActionUIModel) -> Unit,
    onOpenMedia: (List<LorneTixActionUIModel>, ContentDomainModel) -> Unit,
    onSend: () -> Unit,
    onCamera: () -> Unit,
    onAddMedia: (Int) -> Unit,
    onErrorShown: () -> Unit,
    onDiscard: () -> Unit,
    onLeave: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val confirmDiscard = remember { mutableStateOf(false) }
    val back = { if (state.hasChanges) { confirmDiscard.value = true } else { onLeave() } }
    BackHandler { back() }
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) onCamera() }
    val scaffoldState = rememberScaffoldState()
    val errorText = stringResource(R.string.ai_incident_error)
    LaunchedEffect(state.hasError) {
        if (state.hasError) {
            scaffoldState.snackbarHostState.showSnackbar(errorText)
            onErrorShown()
        }
    }
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            // The first commit's back button (TopAppBarContent; a busy screen keeps its input
            // until the report is written), then the title.
            TopAppBar {
                TopAppBarContent(back, state).invoke(this, currentComposer, 0)
                Text(stringResource(R.string.ai_incident_title))
            }
        },
    ) { padding ->
        LorneTixContent(
            padding, state, text, onTextChange, onMediaAction, onOpenMedia, onSend,
            LocalContext.current, permissionLauncher, onCamera, onAddMedia,
        )
    }
    if (confirmDiscard.value) {
        ConfirmSheet({ onDiscard(); confirmDiscard.value = false; onLeave() }, { confirmDiscard.value = false }, Modifier)
    }
}

/** Asks before the input is dropped: [onConfirm] discards it, [onDismiss] keeps writing. */
@Composable
fun ConfirmSheet(onConfirm: () -> Unit, onDismiss: () -> Unit, modifier: Modifier) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        title = { Text(stringResource(R.string.ai_incident_discard_title)) },
        text = { Text(stringResource(R.string.ai_incident_discard_message)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.ai_incident_discard)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ai_incident_keep)) } },
    )
}
