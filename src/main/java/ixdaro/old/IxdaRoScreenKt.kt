/*
 * Builds the incident-creation screen in Compose. IxdaRoScreen reads state and input text from the
 * view model, works out whether anything has been entered, and passes everything to IxdaRoContent
 * as plain values and callbacks. IxdaRoContent keeps only UI-local state: the exit-confirmation
 * flag and the snackbar host. It reacts to two state fields through effects. A non-null error
 * shows a snackbar and is then cleared through onErrorShown, and a non-null incidentId navigates
 * away.
 */
package ixdaro.old

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.incidents.ui.ActionBarContent
import app.incidents.ui.IxdaRoComposable
import snackbar.ReSnackbarHost
import app.ui.screenModifier
import net.cylerel.app.R
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.navigation.NavigationArgs
import app.content.firestore.AlertDialogHost
import net.cylerel.app.incidents.ixdaro.IxdaRoSuggestionUIModel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import cafe.adriel.voyager.core.screen.Screen
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination

/**
 * Binds view model methods as callbacks so the content composable never touches the view model,
 * while every navigation lambda passes straight through unchanged.
 */
@Composable
fun IxdaRoScreen(
    args: NavigationArgs.IxdaRoArgs,
    navigateToIncident: (Screen) -> Unit,
    navigateBackWithResult: (String) -> Unit,
    navigateBack: () -> Unit,
    navigateToMapView: (Screen) -> Unit,
    navigateToCamera: (Screen) -> Unit,
    navigateToMentions: (String, String, Screen) -> Unit,
    navigateToCategories: (Screen) -> Unit,
    navigateToMedia: (Screen, String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: IxdaRoViewModel
) {
    // Collecting with lifecycle awareness recomposes this function on each new state while the
    // lifecycle is at least started, and this value is what IxdaRoContent renders.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Reads the flow's latest value directly for the change check, while recomposition itself is
    // driven by the collection above. Example: an otherwise empty form with priority set to
    // anything but LOW still gives hasChanges = true.
    val currentState = viewModel.state.value
    // Anything entered or a non-default priority counts as unsaved input
    val hasChanges = !(currentState.description.isNullOrBlank() &&
        currentState.location == null &&
        currentState.media.isEmpty() &&
        currentState.categoryIds.isEmpty() &&
        currentState.mentionUserIds.isEmpty() && currentState.mentionGroupIds.isEmpty() &&
        currentState.suggestions.isEmpty() &&
        currentState.priority == IncidentPriority.LOW)
    // The theme is fetched from the repository on every composition and passed down for layout
    // styling.
    val theme = viewModel.themeRepository.theme()
    // The text field value lives in the view model and is replaced through updateText, so edits
    // survive recompositions of this screen.
    val suggestions = viewModel.text.value
    // The hasChanges flag goes in as isDarkTheme; IxdaRoContent only uses it to decide
    // whether back asks for confirmation before leaving.
    IxdaRoContent(
        state = state,
        theme = theme,
        isDarkTheme = hasChanges,
        text = suggestions,
        onTextChange = viewModel::updateText,
        onErrorShown = viewModel::errorShown,
        onCreateIncident = viewModel::createIncident,
        onPrioritySelected = viewModel::setPriority,
        onRemoveMapFloor = viewModel::removeMapFloor,
        onDeleteMedia = viewModel::removeMedia,
        onSuggestionSelected = viewModel::selectSuggestion,
        navigateToIncident = navigateToIncident,
        navigateBackWithResult = navigateBackWithResult,
        navigateBack = navigateBack,
        navigateToMapView = navigateToMapView,
        navigateToCamera = navigateToCamera,
        navigateToMentions = navigateToMentions,
        navigateToCategories = navigateToCategories,
        navigateToMedia = navigateToMedia,
        modifier = modifier,
    )

}
/**
 * Holds no form data of its own, so it can be previewed or tested by passing a state and no-op
 * lambdas.
 */
@Composable
fun IxdaRoContent(
    state: IxdaRoState,
    isDarkTheme: Boolean,
    theme: Theme,
    text: TextFieldValue,
    onTextChange: (TextFieldValue) -> Unit,
    onErrorShown: () -> Unit,
    onCreateIncident: () -> Unit,
    onPrioritySelected: (IncidentPriority) -> Unit,
    onRemoveMapFloor: () -> Unit,
    onDeleteMedia: (LorneTixActionUIModel) -> Unit,
    onSuggestionSelected: (IxdaRoSuggestionUIModel) -> Unit,
    navigateToIncident: (Screen) -> Unit,
    navigateBackWithResult: (String) -> Unit,
    navigateBack: () -> Unit,
    navigateToMapView: (Screen) -> Unit,
    navigateToCamera: (Screen) -> Unit,
    navigateToMentions: (String, String, Screen) -> Unit,
    navigateToCategories: (Screen) -> Unit,
    navigateToMedia: (Screen, String) -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    // Despite the name, this flag only controls the exit-confirmation dialog. The remember call
    // keeps it across recompositions but not across configuration changes.
    val showBottomSheetData = remember()
    { mutableStateOf(false) }
    // With unsaved input, ask before leaving
    val handleBackClick: () -> Unit = {
        if (isDarkTheme) showBottomSheetData.value = true else navigateBack()
    }
    // System back and the top bar's back button apply the same rule, so both paths go through the
    // confirmation when there is input.
    BackHandler(onBack = handleBackClick)
    if (showBottomSheetData.value) {
        // Confirm clears the flag before navigating back, while dismiss only clears it and leaves
        // the user on the screen with their input intact.
        AlertDialogHost(
            onConfirm = {
                showBottomSheetData.value = false
                navigateBack()
            },
            onDismiss = { showBottomSheetData.value = false },
            titleRes = R.string.dialog_exit_create_incident_title,
            messageRes = R.string.dialog_exit_create_incident_description
        )
    }
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on error, so the effect restarts for each new error value. Because showSnackbar
    // suspends until the snackbar goes away, onErrorShown runs only afterwards.
    LaunchedEffect(state.error) {
        // The error is a string resource id, resolved through the context at display time.
        val error = state.error ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(context.getString(error))
        onErrorShown()
    }
    // Keyed on incidentId, so navigation fires once when an id first appears, and a null id means
    // nothing has been created yet.
    LaunchedEffect(state.incidentId) {
        val incidentId = state.incidentId ?: return@LaunchedEffect
        // returnResult picks the exit: true hands the id back to the caller, false opens the
        // summary screen for that incident.
        if (state.returnResult) navigateBackWithResult(incidentId) else navigateToIncident(IncidentSummaryDestination(incidentId))
    }
    // The outer Box stacks the Scaffold and the snackbar layer in the same space.
    Box(
        modifier = screenModifier(16, modifier.fillMaxSize()),
    ) {

        Scaffold(
            topBar = {
                ActionBarContent(
                    onBackClick = {
                        if (isDarkTheme) showBottomSheetData.value = true else navigateBack()
                    },
                    onCreateClick = onCreateIncident,
                )
            },
            backgroundColor = MaterialTheme.colors.background
        ) { paddingValues ->
            IxdaRoComposable(
                paddingValues = paddingValues,
                text = text,
                onTextChange = onTextChange,
                state = state,
                onDeleteMedia = onDeleteMedia,
                navigateToMedia = navigateToMedia,
                theme = theme,
                navigateToMapView = navigateToMapView,
                onRemoveMapFloor = onRemoveMapFloor,
                onSuggestionSelected = onSuggestionSelected,
                onPrioritySelected = onPrioritySelected,
                navigateToMentions = navigateToMentions,
                navigateToCategories = navigateToCategories,
                navigateToCamera = navigateToCamera,
            )
        }
        // Declared after the Scaffold, this layer draws on top of it, so the snackbar overlays the
        // form, centred 45 dp above the bottom edge.
        Box(modifier = Modifier.fillMaxSize()) {
            ReSnackbarHost(
                snackbarHostState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 45.dp),
            )
        }
    }
}
