/*
 * Builds the tag creation form. CreateTagScreen reads the view model's state and one-shot events,
 * then passes them to CreateTagContent together with the view model's update methods and the
 * navigation callbacks. CreateTagContent draws the top bar and the editor, and it decides how the
 * form is left. Field edits go to the view model, and its UI state flows back down to redraw the
 * form. A consumed tag-name event shows a toast and fires both sensor navigation callbacks, while
 * a save-new event hands the stored tag to the caller.
 */
package app.beacon.create

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.content.firestore.AlertDialogHost
import app.ui.lambdas.ContentPadding
import net.cylerel.app.core.Theme
import net.cylerel.app.core.navigation.NavigationArgs.CreateTagArgs
import ui.binding.TopBarLambda

/**
 * Connects the view model to the stateless content. Each field callback is a method reference, so
 * edits reach the view model directly.
 */
@Composable
fun CreateTagScreen(
    args: CreateTagArgs?,
    navigateBack: () -> Unit,
    navigateToSensorDetails: (String) -> Unit,
    navigateToAddSensorToMonitor: (String) -> Unit,
    navigateToCamera: () -> Unit,
    navigateToAccountSelection: (Long) -> Unit,
    navigateToMapSelection: (Long, Long?, Long?) -> Unit,
    onScanClick: () -> Unit,
    // A tag stored by "Save and new" (its uuid, name and serial); the form starts over.
    onSuccessfulSaveNew: (String, String, String) -> Unit,
    // How the form is left (back, or the exit dialog's confirm); null: navigateBack.
    onExit: (() -> Unit)?,
    modifier: Modifier = Modifier,
    viewModel: CreateTagViewModel
) {
    // Every exit path below, including the back handler, the dialog confirm and the top bar, uses
    // this value. An onExit supplied by the caller therefore replaces navigateBack everywhere.
    @Suppress("NAME_SHADOWING") val navigateBack = onExit ?: navigateBack
    val savedNewEvent = viewModel.savedNew.observeAsState().value
    // Keyed on the event object, so the effect runs again only when a new event arrives. Its
    // content is then destructured into uuid, name and serial for the caller.
    androidx.compose.runtime.LaunchedEffect(savedNewEvent) { savedNewEvent?.getContentIfNotHandled()?.let { (uuid, name, serial) -> onSuccessfulSaveNew(uuid, name, serial) } }
    // Lifecycle-aware collection stops reading state while the screen is below the started state.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // The tag name arrives wrapped in a one-shot event
    val tagNameEvent = viewModel.tagName.observeAsState().value
    // Keyed on the event, so the content is read once per new event rather than on every
    // recomposition.
    val tagName = remember(tagNameEvent) { tagNameEvent?.getContentIfNotHandled() }
    val sharedTheme = viewModel.themeManager.getCurrentTheme()

    CreateTagContent(
        state = uiState,
        theme = sharedTheme,
        tagName = tagName,
        onCreateTag = viewModel::createTag,
        onSaveNew = viewModel::createTagAndNew,
        onUpdateTagName = viewModel::updateTagName,
        onUpdateTagDescription = viewModel::updateTagDescription,
        onUpdateTagSerial = viewModel::updateTagSerial,
        onRemoveAccount = viewModel::removeLocationId,
        onUpdateTagPlacement = viewModel::updateTagPlacement,
        onUpdateTagActive = viewModel::updateTagActive,
        onUpdateTagOnSite = viewModel::updateTagOnSite,
        onUpdateTagMapFloor = viewModel::updateFloor,
        onBackClick = navigateBack,
        onTagCreated = navigateToSensorDetails,
        onAddSensorToMonitor = navigateToAddSensorToMonitor,
        onScanClick = onScanClick,
        onSetImageTapped = navigateToCamera,
        onEditAccounts = navigateToAccountSelection,
        onEditLocation = navigateToMapSelection,
        modifier = modifier
    )
}

/**
 * Stateless apart from the exit-dialog flag. Every change goes out through the callbacks and comes
 * back in through state.
 */
@Composable
fun CreateTagContent(
    state: CreateTagUiState,
    theme: Theme,
    tagName: String?,
    onCreateTag: () -> Unit,
    onSaveNew: () -> Unit,
    onUpdateTagName: (String) -> Unit,
    onUpdateTagDescription: (String) -> Unit,
    onUpdateTagSerial: (String) -> Unit,
    onRemoveAccount: (Long) -> Unit,
    onUpdateTagPlacement: (String) -> Unit,
    onUpdateTagActive: (Boolean) -> Unit,
    onUpdateTagOnSite: (Boolean) -> Unit,
    onUpdateTagMapFloor: (Long?) -> Unit,
    onBackClick: () -> Unit,
    onTagCreated: (String) -> Unit,
    onAddSensorToMonitor: (String) -> Unit,
    onScanClick: () -> Unit,
    onSetImageTapped: () -> Unit,
    onEditAccounts: (Long) -> Unit,
    onEditLocation: (Long, Long?, Long?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered only in composition. The top bar can also set it through the lambda passed below.
    var showExitDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Monitor for successful tag creation
    androidx.compose.runtime.LaunchedEffect(tagName) {
        if (tagName != null) {
            Toast.makeText(context, tagName, Toast.LENGTH_SHORT).show()
            // Both navigation callbacks fire in this order with the same name: first the
            // add-to-monitor route, then the details route.
            onAddSensorToMonitor(tagName)
            onTagCreated(tagName)
        }
    }

    BackHandler {
        // A valid form holds entered data, so leaving asks for confirmation first. An invalid form
        // exits straight away.
        if (state.isFormValid) {
            showExitDialog = true
        } else {
            onBackClick()
        }
    }
    // Show exit dialog if needed
    if (showExitDialog) {
        // Confirm clears the flag before leaving, so the dialog is not shown again if this
        // composition is still active. Dismiss only clears the flag.
        AlertDialogHost(
            onConfirm = {
                showExitDialog = false
                onBackClick()
            },
            onDismiss = { showExitDialog = false }
        )
    }

    // The padding from the content-padding modifier is chained after the caller's modifier, and
    // the Scaffold's inner padding goes to the editor.
    Scaffold(
        modifier = modifier.then(app.ui.lambdas.ContentPadding()),
        topBar = {
            TopBarLambda(
                state = state,
                onBackClick = onBackClick,
                showExitDialog = { showExitDialog = it },
                onSaveNew = onSaveNew,
                onCreateTag = onCreateTag
            )
        }
    ) { paddingValues ->
        ActivityEditorContent(
            paddingValues = paddingValues,
            state = state,
            sharedTheme = theme,
            onUpdateTagName = onUpdateTagName,
            onUpdateTagDescription = onUpdateTagDescription,
            onSetImageTapped = onSetImageTapped,
            onUpdateTagSerial = onUpdateTagSerial,
            onScanClick = onScanClick,
            onRemoveAccount = onRemoveAccount,
            onEditAccounts = onEditAccounts,
            onEditLocation = onEditLocation,
            onUpdateTagPlacement = onUpdateTagPlacement,
            onUpdateTagActive = onUpdateTagActive,
            onUpdateTagOnSite = onUpdateTagOnSite,
            onUpdateTagMapFloor = onUpdateTagMapFloor,
        )
    }
}
