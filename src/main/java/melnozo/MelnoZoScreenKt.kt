/*
 * Renders the incident mentions screen from the view model's MentionsViewState and sends user
 * actions back to the view model. MelnoZoScreen derives whether the bottom CTA is enabled, then
 * MelnoZoContent lays out the title, CTA and mention list. MelnoZoContent also guards leaving with
 * a confirmation alert whenever selections are pending. Once loading reports true, it returns the
 * actioned mentions to the caller.
 */
package melnozo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.screenModifier
import net.cylerel.app.R
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Derives the CTA enabled flag from the current user and the mentions, then passes rendering to
 * MelnoZoContent.
 */
@Composable
fun MelnoZoScreen(
    args: NavigationArgs.MelnoZoArgs,
    navigateBack: () -> Unit,
    navigateBackWithResult: (Any?) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MelnoZoViewModel = koinViewModel(parameters = { parametersOf(args) }),
) {

    val state: MentionsViewState by viewModel.uiState.collectAsStateWithLifecycle()
    // Null until loaded holds a value; the value is read through take() on each recomposition.
    val isLoaded: Boolean? = viewModel.loaded.observeAsState().value?.take()

    // Compared with both the creator id and each mention's user or group member ids.
    val prefs = viewModel.signedInUser
    val createdByUserId: Long = state.createdByUserId
    val incidentMentions: List<MelnoZoUIModel> = state.incidentMentions
    // True when the current user is still mentioned, directly or through a group
    val shouldUpdateMentions: Boolean =
        incidentMentions.isNotEmpty() && incidentMentions.any { mention ->
            when (mention) {
                is GroupMentionUIModel -> mention.action != IncidentAction.REMOVE && prefs.userId in mention.userIdsInGroup
                is UserMentionUIModel -> mention.action != IncidentAction.REMOVE && mention.user.id == prefs.userId
            }
        }
    // For example, user 5 viewing an incident created by user 5 gets false; user 5 on an incident
    // by user 9 who is still in an ADD group mention also gets false; only a non-creator with no
    // active mention gets true.
    val enableCTA: Boolean = prefs.userId != createdByUserId && !shouldUpdateMentions

    MelnoZoContent(
        onQueryChanged = viewModel::searchMentions,
        state = state,
        onUpdateMentions = viewModel::updateMentions,
        isLoaded = isLoaded,
        enableCTA = enableCTA,
        onAddMention = viewModel::addMention,
        onRemoveMention = viewModel::removeMention,
        onClearAllSelections = viewModel::clearAllSelections,
        onBackClick = navigateBack,
        onBackWithResult = navigateBackWithResult,
        modifier = modifier
    )
}

@Composable
fun MelnoZoContent(
    onQueryChanged: (String) -> Unit,
    state: MentionsViewState,
    onUpdateMentions: (Boolean) -> Unit,
    isLoaded: Boolean?,
    enableCTA: Boolean,
    onAddMention: (MelnoZoUIModel) -> Unit,
    onRemoveMention: (MelnoZoUIModel) -> Unit,
    onClearAllSelections: () -> Unit,
    onBackClick: () -> Unit,
    onBackWithResult: (Any?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on isLoaded, so the effect reruns each time it changes; null and false do nothing.
    LaunchedEffect(isLoaded) {
        if (isLoaded == true) {
            // Hands the actioned mentions back to the caller as the navigation result.
            onBackWithResult(state.actionedAllMentions)
        }
    }

    // Confirmation alert shown when leaving with pending selections
    var showConfirmationAlert by remember { mutableStateOf(false) }
    // Intercepts system back; the close button below repeats this check, so both must change
    // together.
    BackHandler {
        // Any pending addition or removal means leaving would drop unsaved selections.
        if (state.addedMentions.isNotEmpty() || state.removedMentions.isNotEmpty()) {
            showConfirmationAlert = true
        } else {
            onBackClick()
        }
    }
    if (showConfirmationAlert) {
        // Confirm hides the alert and leaves; dismiss only hides it and keeps the user on the
        // screen.
        AlertDialog(
            onConfirm = {
                showConfirmationAlert = false
                onBackClick()
            },
            onDismiss = { showConfirmationAlert = false },
            confirmTitle = R.string.close_cancel_alert_title,
            confirmMessage = R.string.close_cancel_alert_message
        )
    }

    val context = LocalContext.current
    Scaffold(
        modifier = screenModifier(16, modifier),
        topBar = {
            Column {
                IncidentCloseScreenTitle(
                    title = stringResource(R.string.mentions_title_text),
                    onCloseClick = {
                        if (state.addedMentions.isNotEmpty() || state.removedMentions.isNotEmpty()) {
                            showConfirmationAlert = true
                        } else {
                            onBackClick()
                        }
                    }
                )
                // The click passes the state's own shouldUpdateMentions flag, not the local value
                // computed in MelnoZoScreen.
                IncidentBottomCTA(
                    enabled = enableCTA,
                    buttonTitle = stringResource(R.string.incident_mention_cta_title),
                    buttonSubTitle = remember(context, state.mentions) {
                        context.getString(
                            R.string.incident_mention_cta_subtitle,
                            state.actionedAllMentions.size
                        )
                    },
                ) { onUpdateMentions(state.shouldUpdateMentions) }
            }
        }
    ) {
        // Search, add, remove and clear-all callbacks go to the view model unchanged.
        IncidentsMentionBody(
            state = state,
            onQueryChanged = onQueryChanged,
            onClearAllSelections = onClearAllSelections,
            onRemoveMention = onRemoveMention,
            onAddMention = onAddMention,
        )
    }
}
