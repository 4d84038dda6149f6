/*
 * Shows one page of a multi-page form. FormPageScreen reads the view model's state flows and
 * one-shot LiveData events, then passes them to FormPageContent together with view-model method
 * references and navigation callbacks. FormPageContent saves values when the screen stops, turns
 * the refresh and exit events into navigation, and manages snackbar dismissal. It lays out a top
 * bar, the page body and previous/next buttons. Data flows down as FormState, and every user
 * action flows back up as a callback into the view model or the navigation lambdas.
 */
package app.contentlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.cylerel.app.core.Theme
import net.cylerel.app.core.navigation.NavigationArgs.FormPageArgs
import app.common.screenPadding
import app.form.FormPage

/**
 * Stateful entry point. It only collects values from formPageViewModel and maps its methods and
 * the navigation lambdas onto FormPageContent's parameters, so FormPageContent can be driven
 * without a view model.
 */
@Composable
fun FormPageScreen(
    args: FormPageArgs,

    navigateBack: () -> Unit,
    navigateBackWithResult: (String) -> Unit,

    navigateToLink: (String) -> Unit,
    navigateToUserSelection: (String, String) -> Unit,
    navigateToIncidentSelection: (String, String) -> Unit,
    navigateToIncident: (String) -> Unit,
    navigateToPrileLinSelection: (String, String) -> Unit,
    navigateToSensor: (String) -> Unit,
    navigateToMap: (String, String?, String?) -> Unit,
    navigateToCamera: (String) -> Unit,
    navigateToMediaViewer: (String, String?, String?) -> Unit,

    onScanClick: () -> Unit,
    modifier: Modifier = Modifier,

    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    formPageViewModel: FormPageViewModel
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // state is not updated while the screen is stopped.
    val state by formPageViewModel.state
        .collectAsStateWithLifecycle()

    val refreshing by formPageViewModel.refreshing
        .collectAsStateWithLifecycle()

    // This is null until the LiveData has emitted, and also whenever the wrapper's getOrNull
    // returns null. In both cases the matching LaunchedEffect below does nothing.
    val refreshStatus = formPageViewModel.refreshEvents
        .observeAsState()
        .value
        ?.getOrNull()

    val shouldExit = formPageViewModel.exitEvents
        .observeAsState()
        .value
        ?.getOrNull()

    // The theme is read directly during composition rather than collected from a flow like the
    // other values.
    val theme = formPageViewModel.settingsStore.getTheme()

    FormPageContent(
        lifecycleOwner = lifecycleOwner,
        theme = theme,
        state = state,
        refreshing = refreshing,
        refreshStatus = refreshStatus,
        shouldExit = shouldExit,

        onSaveFormPageValues = formPageViewModel::saveFormPageValues,
        onClearValues = formPageViewModel::clearValues,
        onPreviousPage = formPageViewModel::previousFormPage,
        onNextPage = formPageViewModel::nextFormPage,
        onToggleSectionCollapse = formPageViewModel::toggleSectionCollapse,
        onWidgetValueChanged = formPageViewModel::onWidgetValueChanged,
        onCompleteClick = formPageViewModel::completeFormPage,
        onRegisterUserWidget = formPageViewModel::registerWidgetForUser,
        onRegisterIncidentWidget = formPageViewModel::registerWidgetForIncident,
        onRegisterDynamicEntityWidget = formPageViewModel::registerWidgetForDynamicEntity,
        onRegisterMapWidget = formPageViewModel::registerWidgetForLocation,
        onRegisterMediaWidget = formPageViewModel::registerWidgetForMedia,

        onBackClick = navigateBack,
        onBackWithResult = navigateBackWithResult,

        onScanClick = onScanClick,

        onLinkClick = navigateToLink,
        onUserSelectionClick = navigateToUserSelection,
        onIncidentSelectionClick = navigateToIncidentSelection,
        onIncidentClick = navigateToIncident,
        onPrileLinSelectionClick = navigateToPrileLinSelection,
        onSensorClick = navigateToSensor,
        onMapClick = navigateToMap,
        onCameraClick = navigateToCamera,
        onMediaClick = navigateToMediaViewer,

        onToggleTranslation = formPageViewModel::toggleTranslation,
        modifier = modifier
    )
}

/**
 * Stateless layout. It wires lifecycle and event side effects to the callbacks it receives and
 * builds the scaffold; it never changes state itself.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun FormPageContent(
    lifecycleOwner: LifecycleOwner,
    theme: Theme,
    state: FormState,
    refreshing: Boolean,
    refreshStatus: Boolean?,
    shouldExit: Boolean?,
    onSaveFormPageValues: () -> Unit,
    onClearValues: () -> Unit,
    onPreviousPage: () -> Unit,
    onNextPage: () -> Unit,
    onToggleSectionCollapse: (String) -> Unit,
    onWidgetValueChanged: (id: String, value: String) -> Unit,
    onCompleteClick: (formId: String?) -> Unit,

    onRegisterUserWidget: (widgetId: String?) -> Unit,
    onRegisterIncidentWidget: (widgetId: String?) -> Unit,
    onRegisterDynamicEntityWidget: (widgetId: String?) -> Unit,
    onRegisterMapWidget: (widgetId: String?) -> Unit,
    onRegisterMediaWidget: (widgetId: String?) -> Unit,

    onBackClick: () -> Unit,
    onBackWithResult: (link: String) -> Unit,

    onScanClick: () -> Unit,

    onLinkClick: (String) -> Unit,
    onUserSelectionClick: (String, String) -> Unit,
    onIncidentSelectionClick: (String, String) -> Unit,
    onIncidentClick: (String) -> Unit,
    onPrileLinSelectionClick: (String, String) -> Unit,
    onSensorClick: (String) -> Unit,
    onMapClick: (section: String, formPageId: String?, lat: String?) -> Unit,
    onCameraClick: (String) -> Unit,
    onMediaClick: (section: String, formPageId: String?, photoId: String?) -> Unit,

    onToggleTranslation: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // remember has no keys, so the StateHolder is built once from the first composition's state,
    // context and callbacks. Later recompositions keep passing that same holder, even when state
    // or the lambdas change.
    val holderState = remember {
        mutableStateOf(
            StateHolder(
                onRegisterMapWidget,
                onMapClick,
                onRegisterMediaWidget,
                onCameraClick,
                state,
                onMediaClick,
                context,
                onSensorClick,
                onScanClick,
                onLinkClick,
                onRegisterUserWidget,
                onUserSelectionClick,
                onRegisterIncidentWidget,
                onIncidentSelectionClick,
                onIncidentClick,
                onRegisterDynamicEntityWidget,
                onPrileLinSelectionClick
            )
        )
    }

    // Persist the entered values when the screen goes to the background
    DisposableEffect(lifecycleOwner) {
        // ON_STOP fires when the screen leaves the foreground, so entered values are saved before
        // the process may be killed in the background.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                onSaveFormPageValues()
            }
        }
        // The effect is keyed on lifecycleOwner. If the owner changes, onDispose removes the
        // observer from the old lifecycle and a new observer is added to the new one.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The effect is keyed on the value, so it runs again only when refreshStatus changes. For
    // example, true followed by another true triggers navigation once.
    LaunchedEffect(refreshStatus) {
        when (refreshStatus) {
            // A null form id becomes "", so the caller always gets a String result.
            true -> onBackWithResult(state.id.orEmpty())
            false -> onBackClick()
            null -> Unit
        }
    }

    LaunchedEffect(shouldExit) {
        if (shouldExit == true) {
            // state.id is passed as it is, so it may be null, unlike the refresh path above.
            onCompleteClick(state.id)
        }
    }

    // Whether the folder UI is open. It lives only in this composable and is changed by the top
    // bar through setShowFolder.
    var showFolder by remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }

    // The effect also runs on first composition. When refreshing becomes false, any snackbar still
    // showing is closed.
    LaunchedEffect(refreshing) {
        if (!refreshing) {
            snackbarHostState.currentSnackbarData?.dismiss()
        }
    }

    // confirmStateChange always returns true, so a swipe in either direction is accepted. Any move
    // away from Default closes the current snackbar.
    val dismissState = rememberDismissState(
        initialValue = DismissValue.Default,
        confirmStateChange = { value ->
            if (value != DismissValue.Default) {
                snackbarHostState.currentSnackbarData?.dismiss()
            }
            true
        }
    )

    // Put the swipe state back once a snackbar has been swiped away
    LaunchedEffect(dismissState.currentValue) {
        // Without this reset the SwipeToDismiss would stay in its dismissed position, and later
        // snackbars would show up already swiped off-screen.
        if (dismissState.currentValue != DismissValue.Default) {
            dismissState.reset()
        }
    }

    // The top bar receives showFolder and a setter, so the folder flag stays owned here while the
    // bar changes it.
    Scaffold(
        modifier = screenPadding(16, modifier, null),
        topBar = {
            FormPageTopBar(
                state = state,

                onBackClick = onBackClick,
                onResetClick = onClearValues,

                showFolder = showFolder,
                setShowFolder = { showFolder = it }
            )
        },
        snackbarHost = {
            SwipeToDismiss(
                state = dismissState,
                background = {}
            ) {
                // The SnackbarHost is wrapped in SwipeToDismiss, so the user can swipe a snackbar
                // away as well as wait for it to time out.
                SnackbarHost(hostState = snackbarHostState)
            }
        },
        content = { padding ->
            Column(modifier = Modifier.padding(padding)) {
                // weight(1f) gives the body all height left in the Column, which keeps the
                // navigation Row at the bottom. The onCompleteClick lambda reads state.id from the
                // current composition.
                FormPageBody(
                    theme = theme,
                    state = state,
                    page = state.currentPage,
                    onToggleSectionCollapse = onToggleSectionCollapse,
                    onWidgetValueChanged = onWidgetValueChanged,
                    onCompleteClick = { onCompleteClick(state.id) },
                    onToggleTranslation = onToggleTranslation,
                    holder = holderState.value,
                    modifier = Modifier.weight(1f)
                )
                // SpaceBetween puts the previous button at the left edge and the next button at
                // the right edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Page changes go straight to the view model. Which page is shown comes back
                    // through state.currentPage.
                    IconButton(onClick = onPreviousPage) {
                        Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null)
                    }
                    IconButton(onClick = onNextPage) {
                        Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
                    }
                }
            }
        }
    )
}

/**
 * Scrollable content of the current page. It adds fillMaxSize to the given modifier and lets
 * formPageItems emit the lazy rows, passing the holder through so widgets can reach the
 * registration and navigation callbacks.
 */
@Composable
fun FormPageBody(
    theme: Theme,
    state: FormState,
    page: FormPage,
    onToggleSectionCollapse: (String) -> Unit,
    onWidgetValueChanged: (id: String, value: String) -> Unit,
    onCompleteClick: () -> Unit,
    onToggleTranslation: (String) -> Unit,
    holder: StateHolder,
    modifier: Modifier
) {
    LazyColumn(modifier = modifier.fillMaxSize()) {
        // page is passed separately from state. The caller supplies state.currentPage, so the two
        // always describe the same form.
        formPageItems(
            state = state,
            page = page,
            onToggleSectionCollapse = onToggleSectionCollapse,
            onWidgetValueChanged = onWidgetValueChanged,
            holder = holder,
            onToggleTranslation = onToggleTranslation,
            theme = theme,
            onCompleteClick = onCompleteClick
        )
    }
}
