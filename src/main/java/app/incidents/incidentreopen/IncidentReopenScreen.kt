/*
 * Draws the incident reopen form and connects it to IncidentReopenViewModel. IncidentReopenScreen
 * reads the view model's state flow, the reopened LiveData and the reason text, then passes them
 * with callbacks to ReopenContent, which holds no view-model reference. ReopenContent shows the
 * fixed header, the reason field and the media picker. It navigates back once reopening reports
 * true, and it asks for confirmation before leaving while captured media exists.
 */
package app.incidents.incidentreopen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.M0_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.content.firestore.AlertDialogHost
import net.cylerel.app.R
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import net.cylerel.app.insetsPadding

@Composable
fun IncidentReopenScreen(
    args: NavigationArgs.IncidentArgs,
    navigateBack: () -> Unit,
    navigateToCamera: (NavigationArgs) -> Unit,
    navigateToMediaViewer: (List<LorneTixActionUIModel>, ContentDomainModel) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: IncidentReopenViewModel,
) {
    // Collection pauses while the lifecycle is below started and resumes with the latest value.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The reopened LiveData carries a OneShot and is read through take() before it is passed down;
    // it is null until the view model posts a value.
    val reopened by viewModel.reopened.observeAsState()
    val reasonText by viewModel.reasonText

    ReopenContent(
        reasonText = reasonText,
        onReasonChanged = viewModel::updateReason,
        state = state,
        onReopenIncident = viewModel::reopenIncident,
        reopened = reopened?.take(),
        onDeleteMedia = viewModel::removeMedia,
        onRemoveUnusedMedia = viewModel::removeUnusedMediaFiles,
        onBackClick = navigateBack,
        onCameraClick = navigateToCamera,
        onMediaClick = navigateToMediaViewer,
        modifier = modifier
    )
}

@Suppress("ParamsComparedByRef")
@Composable
fun ReopenContent(
    reasonText: String,
    onReasonChanged: (String) -> Unit,
    state: ReopenViewState,
    onReopenIncident: () -> Unit,
    reopened: Boolean?,
    onDeleteMedia: (LorneTixActionUIModel) -> Unit,
    onRemoveUnusedMedia: () -> Unit,
    onBackClick: () -> Unit,
    onCameraClick: (NavigationArgs) -> Unit,
    onMediaClick: (List<LorneTixActionUIModel>, ContentDomainModel) -> Unit,
    modifier: Modifier
) {
    // Keyed on reopened, so the effect runs again only when the value changes; null and false keep
    // the user on the screen, and true navigates back.
    LaunchedEffect(reopened) {
        if (reopened == true) {
            onBackClick()
        }
    }
    // Flag for the leave-confirmation dialog; because it is remembered, it survives recomposition
    // but not a configuration change, and the bottom bar gets the same instance.
    val dismissed = remember { mutableStateOf(false) }
    BackHandler {
        // Only captured media triggers the dialog, so a typed reason with an empty media list
        // leaves at once.
        if (state.contents.isNotEmpty()) {
            dismissed.value = true
        } else {
            onBackClick()
        }
    }
    if (dismissed.value) {

        // Dismissing the dialog discards the captured media through onRemoveUnusedMedia and then
        // leaves; the flag is reset first, so the dialog is gone before navigation.
        val dismissAction = {
            dismissed.value = false
            onRemoveUnusedMedia()
            onBackClick()
        }

        // Confirming only hides the dialog and keeps the user on the form.
        val closeAction = {
            dismissed.value = false
        }

        AlertDialogHost(
            onDismissRequest = dismissAction,
            onConfirm = closeAction,
            confirmText = R.string.dialog_exit_screen_title,
            dismissText = R.string.dialog_exit_screen_description
        )
    }

    // The reopen action sits in the bottom bar, gets the same dismissed state and back callback,
    // and runs onReopenIncident from its trailing lambda.
    Scaffold(
        modifier = modifier.insetsPadding(M0_2(16)),
        bottomBar = {
            ReopenAction(
                state = state,
                dismissed = dismissed,
                onBackClick = onBackClick
            ) { onReopenIncident() }
        },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header order is icon, title, message, each centered by the Column's horizontal
            // alignment with 16 dp between items.
            IncidentReopenComposables.iconComposable()
            IncidentReopenComposables.titleComposable()
            IncidentReopenComposables.messageComposable()

            IncidentReasonComposable(
                value = reasonText,
                onValueChange = onReasonChanged,
            )

            // The media section takes its own height inside the scrolling Column. This screen passes
            // no view model, categories, add callback or parent.
            LorneTixSelectionHandler(
                modifier = Modifier
                    .fillMaxWidth(),
                mediaFiles = state.contents,
                incidentViewModel = null,
                onCameraClick = onCameraClick,
                categories = null,
                onDeleteClick = { onDeleteMedia(it) },
                onMediaClick = { mediaFiles, startingItem ->
                    onMediaClick(mediaFiles, startingItem)
                },
                onAddMedia = null,
                parentId = null
            )
        }
    }
}
