/*
 * Shows the data sync splash screen and decides, from sync state held in a view model, where the
 * user goes next. DataSyncScreen collects the view model's state flows into Compose state and
 * passes plain values and callbacks to DataSyncContent, which never touches the view model.
 * DataSyncContent runs a navigation effect keyed on the sync result and the syncing flag. It shows
 * blocking dialogs for failure and follow-up steps, and draws two logos, a version label and a
 * progress spinner with a percentage and an optional message.
 */
package datasync

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import net.cylerel.app.R
import net.cylerel.app.core.Theme
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The view model is resolved through Koin with the navigation args as its parameter, unless a
 * caller passes its own instance.
 */
@Composable
fun DataSyncScreen(
    args: NavigationArgs.DataSyncArgs,
    navigateToHome: () -> Unit,
    navigateToForceReset: (SyncCompleteState) -> Unit,
    navigateToLogin: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DataSyncViewModel = koinViewModel { parametersOf(args) },
) {
    // Each collectAsState subscribes to a view model flow and recomposes this screen when it
    // emits; the .value reads below hand DataSyncContent plain snapshots.
    val isSyncingTenantUsers = viewModel.isSyncingTenantUsers.collectAsState()
    val syncCompleteState = viewModel.syncCompleteState.collectAsState()
    val isSyncFinished = viewModel.isSyncFinished.collectAsState()
    val showNextStep = viewModel.showNextStep.collectAsState()
    val showSecondaryStep = viewModel.showSecondaryStep.collectAsState()
    val showRetryButton = viewModel.showRetryButton.collectAsState()
    val activePeriodItem = viewModel.activePeriodItem.collectAsState()
    // Passed as a function reference rather than a Boolean, so the check runs only when the
    // secondary-step dialog is composed.
    val loggedInUserHasChanged = viewModel::loggedInUserHasChanged
    // Read directly on each recomposition and not collected as state, so a theme change shows only
    // when something else recomposes this screen.
    val theme = viewModel.preferences.getTheme()
    // DataSyncContent calls this as onSyncComplete right before every navigation to home or to
    // force reset.
    val setIsSyncingTenantUsers = viewModel::setTenantUserSynced

    DataSyncContent(
        isSyncing = isSyncingTenantUsers.value,
        syncCompleteState = syncCompleteState.value,
        loggedInUserHasChanged = loggedInUserHasChanged,
        theme = theme,
        isSyncFinished = isSyncFinished.value,
        showRetryButton = showRetryButton.value,
        progress = activePeriodItem.value,
        showNextStep = showNextStep.value,
        showSecondaryStep = showSecondaryStep.value,
        onSyncComplete = setIsSyncingTenantUsers,
        navigateToHome = navigateToHome,
        navigateToForceReset = navigateToForceReset,
        navigateToLogin = navigateToLogin,
        modifier = modifier,
    )
}

@Composable
fun DataSyncContent(
    isSyncing: Boolean,
    syncCompleteState: SyncCompleteState,
    loggedInUserHasChanged: () -> Boolean,
    theme: Theme,
    isSyncFinished: Boolean,
    showRetryButton: Boolean,
    progress: ActivePeriodItem,
    showNextStep: Boolean,
    showSecondaryStep: Boolean,
    onSyncComplete: () -> Unit,
    navigateToHome: () -> Unit,
    navigateToForceReset: (SyncCompleteState) -> Unit,
    navigateToLogin: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The effect restarts whenever syncCompleteState or isSyncing changes. The when takes the
    // first true branch. For example, if isSyncing is true while ackTenantUsers and
    // ackMonitorSensor are also true, it still goes home and never to force reset. If no branch
    // matches, nothing happens and the screen stays up.
    LaunchedEffect(syncCompleteState, isSyncing) {
        when {
            isSyncing -> {
                onSyncComplete()
                navigateToHome()
            }

            // With tenant users acknowledged, ackMonitorSensor picks the destination. If both are
            // true, it goes to force reset and carries the whole state. If only ackTenantUsers is
            // true, it goes home. isSuccess is not consulted on this path.
            syncCompleteState.ackTenantUsers -> {
                onSyncComplete()
                if (syncCompleteState.ackMonitorSensor) {
                    navigateToForceReset(syncCompleteState)
                } else {
                    navigateToHome()
                }
            }

            // Reached only when isSyncing and ackTenantUsers are both false.
            syncCompleteState.isSuccess -> {
                onSyncComplete()
                navigateToHome()
            }
        }
    }

    // One failure dialog covers both isSyncFinished and showRetryButton. Its only button leads to
    // login. onDismissRequest does nothing, and back press and outside taps are disabled, so the
    // button is the only way out.
    if (isSyncFinished || showRetryButton) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = { navigateToLogin() }) {
                    Text("Logout")
                }
            },
            title = { Text("Sync failed") },
            text = { Text("Please log in again.") },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }

    // The dialog conditions are checked independently, so when several flags are true, several
    // AlertDialogs are composed at once.
    if (showNextStep) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = { navigateToLogin() }) {
                    Text("Logout")
                }
            },
            title = { Text("Delete Sensors") },
            text = { Text("Please log in again.") },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }

    if (showSecondaryStep) {
        // Evaluated during composition. If the logged-in user changed, the dialog forces a new
        // login; otherwise it lets the user continue.
        if (loggedInUserHasChanged.invoke()) {
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = { navigateToLogin() }) {
                        Text("Logout")
                    }
                },
                title = { Text("Set Workspace") },
                text = { Text("Please log in again.") },
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            )
        } else {
            // Continue repeats the onSyncComplete-then-home pair used by the navigation effect, so
            // this path leaves the screen the same way a successful sync does.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(
                        onClick = {
                            onSyncComplete()
                            navigateToHome()
                        }
                    ) {
                        Text("Continue")
                    }
                },
                title = { Text("Workspace set continue to app") },
                text = { Text("The workspace is ready.") },
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            )
        }
    }

    // Two full-size columns overlap inside this Box. The first places the app logo at the bottom;
    // the second holds the centered logo, version, progress and footer text.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The weighted spacer takes all free height and pushes the image to the bottom edge.
            // The image is scaled to fill the width.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.ic_app_logo),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The logo drawable comes from the theme and is drawn at a fixed 220 by 57 dp, 120 dp
            // below the top.
            Image(
                painter = painterResource(theme.logo),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 120.dp)
                    .width(220.dp)
                    .height(57.dp)
            )

            // The version text is a string literal, so it must be edited by hand to change.
            Text(
                text = "v6.7.151",
                modifier = Modifier
                    .padding(start = 32.dp, top = 16.dp, end = 32.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center
            )
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier.padding(top = 32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // No progress value is given, so the spinner is indeterminate. The percentage
                    // is drawn as text centered over it rather than driving the spinner.
                    CircularProgressIndicator(modifier = Modifier.size(75.dp))
                    Text(
                        "${progress.percent}%",
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        style = MaterialTheme.typography.body1,
                        color = MaterialTheme.colors.onBackground,
                        textAlign = TextAlign.Center
                    )
                }
                // The message line appears only when messageRes is non-null and is resolved
                // through the string resources.
                progress.messageRes?.let { progressSyncingItem ->
                    Text(
                        text = stringResource(progressSyncingItem),
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(top = 2.dp),
                        style = MaterialTheme.typography.body2,
                        color = MaterialTheme.colors.onBackground,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // This spacer absorbs the remaining height, so the footer text sits near the bottom,
            // held 150 dp above it by its padding.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.dataSyncScreen),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 150.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center
            )
        }
    }
}
