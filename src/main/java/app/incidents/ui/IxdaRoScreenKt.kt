/*
 * Builds the incident-creation screen. IxdaRoScreen reads the view model's state flow and its
 * separate name and description fields, works out whether any input has been entered, and passes
 * all of it, with the view model's handlers, to IxdaRoContent. IxdaRoContent owns the
 * exit-confirmation dialog and the snackbar host. It sends both system back and top-bar back
 * through IxdaRoContentDismiss, and it runs two effects keyed on the error and on the created
 * incident data. The form is drawn by IxdaRoForm inside a Scaffold whose top bar holds the create
 * action.
 */
package app.incidents.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dialog.ReDialog
import insets.withInsets
import net.cylerel.app.R
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.ixdaro.IxdaRoSuggestionUIModel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import snackbar.ReSnackbarHost

@Composable
fun IxdaRoScreen(
    args: NavigationArgs.IxdaRoArgs,
    navigateToIncident: (NavigationArgs.IncidentArgs) -> Unit,
    navigateBackWithResult: (NavigationArgs.IncidentArgs) -> Unit,
    navigateBack: () -> Unit,
    navigateToMapView: (NavigationArgs.MapFloorArgs) -> Unit,
    navigateToCamera: (NavigationArgs.IxdaRoArgs) -> Unit,
    navigateToMentions: (NavigationArgs.IxdaRoArgs, NavigationArgs.MentionsArgs, String) -> Unit,
    navigateToCategories: (NavigationArgs.CategoriesArgs) -> Unit,
    navigateToMedia: (NavigationArgs.IxdaRoArgs, NavigationArgs.MediaPreviewArgs) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: IxdaRoViewModel
) {
    // collectAsStateWithLifecycle turns the flow into Compose state that is collected only while
    // the lifecycle is at least started, so each emitted state recomposes this function.
    val viewState by viewModel.state.collectAsStateWithLifecycle()

    // Unsaved input exists when any field differs from its initial value
    val currentState = viewModel.state.value
    // The check reads state.value directly, but it is still recomputed whenever viewState triggers
    // recomposition. Only these state fields count; the name field is not part of it. For example,
    // selecting any priority other than LOW, with everything else empty, makes hasData true.
    val hasData = !currentState.description.isNullOrBlank() ||
            currentState.selectedCategoryIds != null ||
            currentState.suggestions.isNotEmpty() ||
            currentState.mentionNames.isNotEmpty() ||
            currentState.mentionedUserIds.isNotEmpty() ||
            currentState.mentionedGroupIds.isNotEmpty() ||
            currentState.priority != IncidentPriority.LOW

    // The theme is fetched from the provider on every recomposition of this function.
    val theme: Theme = viewModel.themeProvider.getTheme()
    // Name and description are Compose state objects held on the view model outside the state
    // flow. Reading them through delegates recomposes the screen on each keystroke.
    val name by viewModel.name
    val description by viewModel.description

    IxdaRoContent(
        state = viewState,
        hasData = hasData,
        theme = theme,
        name = name,
        onNameChange = viewModel::updateName,
        description = description,
        onDescriptionChange = viewModel::updateDescription,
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
        modifier = modifier
    )
}

/**
 * Takes all data and callbacks as parameters and holds only UI-local state: dialog visibility and
 * the snackbar host.
 */
@Composable
fun IxdaRoContent(
    state: IxdaRoViewState,
    hasData: Boolean,
    theme: Theme,
    name: TextFieldValue,
    onNameChange: (TextFieldValue) -> Unit,
    description: TextFieldValue,
    onDescriptionChange: (TextFieldValue) -> Unit,
    onErrorShown: () -> Unit,
    onCreateIncident: () -> Unit,
    onPrioritySelected: (IncidentPriority) -> Unit,
    onRemoveMapFloor: () -> Unit,
    onDeleteMedia: (LorneTixActionUIModel) -> Unit,
    onSuggestionSelected: (IxdaRoSuggestionUIModel) -> Unit,
    navigateToIncident: (NavigationArgs.IncidentArgs) -> Unit,
    navigateBackWithResult: (NavigationArgs.IncidentArgs) -> Unit,
    navigateBack: () -> Unit,
    navigateToMapView: (NavigationArgs.MapFloorArgs) -> Unit,
    navigateToCamera: (NavigationArgs.IxdaRoArgs) -> Unit,
    navigateToMentions: (NavigationArgs.IxdaRoArgs, NavigationArgs.MentionsArgs, String) -> Unit,
    navigateToCategories: (NavigationArgs.CategoriesArgs) -> Unit,
    navigateToMedia: (NavigationArgs.IxdaRoArgs, NavigationArgs.MediaPreviewArgs) -> Unit,
    modifier: Modifier
) {

    val context = LocalContext.current
    // Destructuring a MutableState gives its current value and a setter. The dialog flag starts
    // false and is lost if the composable leaves composition.
    val (showExitDialog, setShowExitDialog) = remember { mutableStateOf(false) }

    // Keying remember on hasData and navigateBack rebuilds the lambda when either changes. Without
    // the keys, back would keep the first hasData (usually false) and could leave without asking
    // after the user had typed.
    val onDismiss = remember(hasData, navigateBack) {
        { IxdaRoContentDismiss(hasData, navigateBack, setShowExitDialog) }
    }

    // Intercepts system back while this screen is composed, so it never pops the screen directly.
    BackHandler(onBack = onDismiss)

    if (showExitDialog) {
        // Confirm hides the dialog and then navigates back. Cancel only hides it, which keeps the
        // entered data.
        ReDialog(
            onConfirm = {
                setShowExitDialog(false)
                navigateBack()
            },
            onCancel = { setShowExitDialog(false) },
            titleResId = R.string.dialog_exit_create_incident_title,
            messageResId = R.string.dialog_exit_create_incident_description
        )
    }

    // Remembered so the snackbar queue and the current snackbar survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // Runs at first composition and restarts whenever state.error changes. A change cancels the
    // running coroutine, including any snackbar still showing.
    LaunchedEffect(state.error) {
        IncidentErrorSnackbarEffect(state, snackbarHostState, context, onErrorShown)
    }

    // Runs at first composition and again each time incidentData changes. The effect decides
    // between opening the incident and returning a result.
    LaunchedEffect(state.incidentData) {
        IxdaRoFeedbackEffect(state, navigateToIncident, navigateBackWithResult)
    }

    Box(
        modifier = withInsets(16, modifier.fillMaxSize())
    ) {
        // The top-bar back button calls IxdaRoContentDismiss with the current hasData, so it
        // behaves like system back. Create is enabled only while hasData is true.
        Scaffold(
            topBar = {
                ReTopAppBar(
                    scrollBehavior = null,
                    isRootScreen = false,
                    title = stringResource(R.string.create_incident_title_action),
                    onBackPressed = { IxdaRoContentDismiss(hasData, navigateBack, setShowExitDialog) },
                    actions = {
                        TextButton(onClick = onCreateIncident, enabled = hasData) {
                            Text(stringResource(R.string.create_incident_create_action))
                        }
                    }
                )
            },
            backgroundColor = MaterialTheme.colors.background
        ) {
            // Applying the Scaffold's content padding keeps the form clear of the top bar.
            IxdaRoForm(
                name = name,
                onNameChange = onNameChange,
                description = description,
                onDescriptionChange = onDescriptionChange,
                modifier = Modifier.padding(it),
                state = state,
                theme = theme,
                onRemoveMapFloor = onRemoveMapFloor,
                onDeleteMedia = onDeleteMedia,
                onSuggestionSelected = onSuggestionSelected,
                onPrioritySelected = onPrioritySelected,
                navigateToMapView = navigateToMapView,
                navigateToCamera = navigateToCamera,
                navigateToMentions = navigateToMentions,
                navigateToCategories = navigateToCategories,
                navigateToMedia = navigateToMedia
            )
        }

        // This full-size Box is declared after the Scaffold, so the snackbar draws on top of it,
        // anchored 45dp above the bottom.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            ReSnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 45.dp)
            )
        }
    }
}
