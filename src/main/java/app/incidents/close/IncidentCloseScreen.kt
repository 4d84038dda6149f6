/*
 * Draws the screen for closing an incident and turns its events into navigation.
 * `IncidentCloseScreen` connects the view model to the stateless `IncidentCloseContent`. It
 * collects the state flow with lifecycle awareness, observes the LiveData close result and passes
 * the view model's methods through as callbacks. A true close result leads to either the Twitter
 * reply screen or back, depending on the incident's source. A back press leaves at once when no
 * media has been captured; otherwise it first asks whether to discard the media.
 */
package app.incidents.close

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.content.firestore.AlertDialogHost
import net.cylerel.app.R
import net.cylerel.app.applySystemBarInsets
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

@Composable
fun IncidentCloseScreen(
    args: NavigationArgs.IncidentArgs,
    navigateBack: () -> Unit,
    navigateToTwitterReply: () -> Unit,
    navigateToCamera: (String?) -> Unit,
    navigateToMediaViewer: (String?, Int) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: IncidentCloseViewModel,
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    val closeResult = viewModel.closeResult.observeAsState()

    // `closed` stays null until `closeIncident` sets `closeResult`, so the close effect has
    // nothing to act on before submission.
    IncidentCloseContent(
        correctiveActionText = viewModel.correctiveActionText.value,
        onCorrectiveActionChanged = viewModel::updateCorrectiveAction,
        commentText = viewModel.commentText.value,
        onCommentChanged = viewModel::updateComment,
        state = state.value,
        onCloseIncident = viewModel::closeIncident,
        closed = closeResult.value?.take(),
        onDeleteMedia = viewModel::removeMedia,
        onRemoveUnusedMedia = viewModel::removeUnusedMediaFiles,
        onBackClick = navigateBack,
        onTwitterReplyClick = navigateToTwitterReply,
        onCameraClick = navigateToCamera,
        onMediaClick = navigateToMediaViewer,
        modifier = modifier
    )
}

@Composable
fun IncidentCloseContent(
    correctiveActionText: String,
    onCorrectiveActionChanged: (String) -> Unit,
    commentText: String,
    onCommentChanged: (String) -> Unit,
    state: OldCloseViewState,
    onCloseIncident: () -> Unit,
    closed: Boolean?,
    onDeleteMedia: (LorneTixActionUIModel) -> Unit,
    onRemoveUnusedMedia: () -> Unit,
    onBackClick: () -> Unit,
    onTwitterReplyClick: () -> Unit,
    onCameraClick: (String?) -> Unit,
    onMediaClick: (String?, Int) -> Unit,
    modifier: Modifier,
) {
    // Whether the dialog asking to discard the captured media is shown
    val lastSourceToHeader = remember { mutableStateOf(false) }

    // The effect is keyed on `closed`, so it reruns only when that value changes, and null or
    // false does nothing. If the source is still NONE because the incident has not loaded, the
    // user is sent back rather than to the Twitter reply.
    LaunchedEffect(closed) {
        if (closed == true) {
            if (state.source == IncidentSource.TWITTER) {
                onTwitterReplyClick()
            } else {
                onBackClick()
            }
        }
    }

    // This handler takes over the system back press. With no captured media there is nothing to
    // lose, so the user leaves at once.
    BackHandler {
        if (state.contents.isEmpty()) {
            onBackClick()
        } else {
            lastSourceToHeader.value = true
        }
    }

    // Confirming hides the dialog, deletes the captured files and then leaves. Dismissing only
    // hides the dialog, and the media stays.
    if (lastSourceToHeader.value) {
        AlertDialogHost(
            title = R.string.alert_dialog__confirm_remove_photo,
            subtitle = R.string.alert_dialog__confirm_remove_photo_description,
            onPositiveClick = {
                lastSourceToHeader.value = false
                onRemoveUnusedMedia()
                onBackClick()
            },
            onDismissRequest = {
                lastSourceToHeader.value = false
            }
        )
    }

    // The top bar receives the same dialog flag and the same close callback as the page body.
    Scaffold(
        modifier = modifier.applySystemBarInsets(WindowInsetsSides.Top),
        topBar = { ReplyEntry(state, onBackClick, lastSourceToHeader, onCloseIncident) },
        backgroundColor = MaterialTheme.colors.surface,
    ) {
        CloseIncidentPage(
            state = state,
            onCameraClick = onCameraClick,
            onDeleteClick = onDeleteMedia,
            onMediaClick = onMediaClick,
            correctiveActionText = correctiveActionText,
            onCorrectiveActionChanged = onCorrectiveActionChanged,
            onCloseIncident = onCloseIncident,
            comment = commentText,
            onCommentChanged = onCommentChanged
        )
    }
}
