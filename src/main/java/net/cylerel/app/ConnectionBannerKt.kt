/*
 * Builds the home tab screen and the connection banner, dialog and update sheet that sit around
 * it. HomeTabScreen collects state and one-shot events from DashboardViewModel and passes them
 * into BannerContent inside a tab navigator. BannerContent combines those inputs with
 * connectivity, session and app-version monitors to toggle three saveable visibility flags and a
 * bottom sheet. Session loss and some events go through showConnectionAlert, which either offers a
 * reconnect or calls resetToLogin to clear the tab screens and replace the stack with the login
 * destination. openPlayStore shows a fallback dialog when no Play Store app can handle the intent.
 */
package net.cylerel.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
// import androidx.compose.foundation.layout.plus (a member of WindowInsetsSides in this Compose version)
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.window.core.layout.WindowWidthSizeClass
import banner.AppVersionMonitor
import app.tabroot.BannerInsets
import banner.BannerScaffold
import banner.BannerSheet
import app.tabroot.BannerState
import app.tabroot.BannerViewState
import banner.ConnectionDialog
import banner.ConnectivityMonitor
import app.tabroot.DashboardViewModel
import banner.SessionMonitor
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import cafe.adriel.voyager.navigator.tab.TabNavigator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import event.UiEvent
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.cylerel.app.account.AccountDestination
import net.cylerel.app.core.enums.zmq.ZmqConnectionStatus
import net.cylerel.app.core.features.appstate.AppStateController
import net.cylerel.app.home.HomeDestination
import net.cylerel.app.incidentfeed.IncidentsDestination
import net.cylerel.app.login.LoginDestination
import net.cylerel.app.cymevan.OnSiteDestination
import net.cylerel.app.belnorix.TasksDestination
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.appstate.jobs.AuthState
import timber.log.Timber

/**
 * Defaults to null, so where no provider sets a value, bannerSystemBarInsets pads as if no banner
 * is visible. As a static local, changing a provided value recomposes the whole subtree beneath
 * the provider.
 */
val localBannerInsets = staticCompositionLocalOf<BannerInsets?> { null }

@OptIn(FlowPreview::class)
@Composable
fun HomeTabScreen(modifier: Modifier = Modifier, viewModel: DashboardViewModel = koinViewModel()) {
    // The main state is collected as-is. The banner flow below is wrapped in remember(viewModel),
    // so recompositions reuse the same debounced StateFlow and do not restart its timer. For
    // example, a status that goes offline and back within 2500 ms never reaches the UI.
    val state by viewModel.state.collectAsState()
    // Banner changes are debounced so short connection flickers are not shown
    val bannerState by remember(viewModel) { viewModel.bannerState
        .debounce(2500L)
        .stateIn(viewModel.viewModelScope, SharingStarted.WhileSubscribed(), BannerViewState()) }
        .collectAsState()
    // These events are LiveData values that start as null. Each newly emitted object becomes a new
    // key for a LaunchedEffect in BannerContent, so it is handled once.
    val signInEvent by viewModel.signInEvent.observeAsState()
    val retryEvent by viewModel.retryEvent.observeAsState()
    val openStoreEvent by viewModel.openStoreEvent.observeAsState()
    val dismissEvent by viewModel.dismissEvent.observeAsState()
    // Keyed on Unit, so onStart runs once when the screen enters composition and onStop runs when
    // it leaves, not on every recomposition.
    DisposableEffect(Unit) {
        viewModel.onStart()
        onDispose { viewModel.onStop() }
    }
    // BannerContent reads LocalTabNavigator, so it must be called inside this TabNavigator.
    TabNavigator(HomeTab) {
        BannerContent(
            state,
            bannerState,
            signInEvent,
            retryEvent,
            openStoreEvent,
            dismissEvent,
            modifier,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BannerContent(
    state: BannerState,
    bannerState: BannerViewState,
    onSignIn: UiEvent?,
    onRetry: UiEvent?,
    onOpenStore: UiEvent?,
    onDismiss: UiEvent?,
    modifier: Modifier,
    adaptiveInfo: WindowAdaptiveInfo = currentWindowAdaptiveInfo(),
) {
    // Only a COMPACT width class counts as compact. Medium and expanded widths both give false.
    val isCompact = adaptiveInfo.windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.COMPACT
    val context = LocalContext.current
    val connectivityMonitor = koinInject<ConnectivityMonitor>()
    // The initial value of true keeps the offline banner hidden until the monitor actually reports
    // offline.
    val isOnline by connectivityMonitor.isOnline.collectAsState(true)
    // rememberSaveable keeps these flags across configuration changes, so an open dialog or banner
    // survives rotation.
    val showOfflineBanner = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(isOnline) {
        setBannerVisible(showOfflineBanner, !isOnline)
    }
    val showConnectionDialog = rememberSaveable { mutableStateOf(false) }
    val showUpdateSheet = rememberSaveable { mutableStateOf(false) }
    // The sheet starts hidden. Gestures are disabled below, so only show() and hide() calls move
    // it.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The sheet's onClose callback is not suspending, so it needs this scope to call the
    // suspending hide().
    val scope = rememberCoroutineScope()
    val tabNavigator = LocalTabNavigator.current
    val navigator = LocalNavigator.currentOrThrow
    val controller = koinInject<AppStateController>()
    val monitorDao = koinInject<MonitorDao>()
    val sessionMonitor = koinInject<SessionMonitor>()
    val sessionLost by sessionMonitor.sessionLost.collectAsState()
    // This may be null. resetToLogin guards every navigator call, so a null parent only updates
    // the auth state.
    val parentNavigator = navigator.parent
    // On session loss, the dialog and sheet are closed first. hide() suspends until the sheet is
    // hidden, and only then is the monitor reset and the alert shown.
    LaunchedEffect(sessionLost) {
        if (sessionLost) {
            setBannerVisible(showConnectionDialog, false)
            setBannerVisible(showUpdateSheet, false)
            sheetState.hide()
            sessionMonitor.reset()
            showConnectionAlert(context, state, controller, parentNavigator, monitorDao)
        }
    }
    val versionMonitor = koinInject<AppVersionMonitor>()
    val updateRequired by versionMonitor.updateRequired.collectAsState()
    // show() suspends until the sheet is shown, so onPromptShown is reported only after the prompt
    // is visible. The connection dialog is closed first so that the two never overlap.
    LaunchedEffect(updateRequired) {
        if (updateRequired) {
            setBannerVisible(showConnectionDialog, false)
            setBannerVisible(showUpdateSheet, true)
            sheetState.show()
            versionMonitor.onPromptShown()
        }
    }
    // Each event effect re-runs whenever a new event object arrives and returns early on the
    // initial null.
    LaunchedEffect(onSignIn) {
        onSignIn ?: return@LaunchedEffect
        setBannerVisible(showConnectionDialog, false)
        sheetState.hide()
        monitorDao.signIn(context, state)
    }
    LaunchedEffect(onRetry) {
        onRetry ?: return@LaunchedEffect
        Toast.makeText(context, onRetry.message, Toast.LENGTH_SHORT).show()
    }
    LaunchedEffect(onOpenStore) {
        onOpenStore ?: return@LaunchedEffect
        showConnectionAlert(context, state, controller, parentNavigator, monitorDao)
    }
    LaunchedEffect(onDismiss) {
        onDismiss ?: return@LaunchedEffect
        openPlayStore(context)
    }
    // The Box stacks the connection dialog above the sheet layout when the dialog is visible.
    Box(modifier = modifier) {
        ModalBottomSheetLayout(
            sheetContent = {
                BannerSheet(
                    showUpdate = showUpdateSheet.value,
                    state = state,
                    onUpdate = { openPlayStore(context) },
                    onClose = { scope.launch { sheetState.hide() } },
                )
            },
            modifier = Modifier.fillMaxSize(),
            sheetState = sheetState,
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        ) {
            // The MutableState objects themselves are passed, not their values, so the scaffold
            // can open the dialog or change the banner flag directly.
            BannerScaffold(
                isCompact = isCompact,
                tabNavigator = tabNavigator,
                state = state,
                showConnectionDialog = showConnectionDialog,
                showOfflineBanner = showOfflineBanner,
                bannerState = bannerState,
                onLogout = { showConnectionAlert(context, state, controller, parentNavigator, monitorDao) },
            )
        }
        // Every action closes the dialog before calling monitorDao. The first callback only closes
        // it, and the last two slots are passed as null.
        if (showConnectionDialog.value) {
            ConnectionDialog(
                state.title,
                state.message,
                state.server,
                state.session,
                state.details,
                { setBannerVisible(showConnectionDialog, false) },
                {
                    setBannerVisible(showConnectionDialog, false)
                    monitorDao.retryConnection()
                },
                {
                    setBannerVisible(showConnectionDialog, false)
                    monitorDao.restartService()
                },
                {
                    setBannerVisible(showConnectionDialog, false)
                    monitorDao.clearCache()
                },
                {
                    setBannerVisible(showConnectionDialog, false)
                    monitorDao.syncNow()
                },
                {
                    setBannerVisible(showConnectionDialog, false)
                    monitorDao.sendLogs()
                },
                {
                    setBannerVisible(showConnectionDialog, false)
                    monitorDao.resetQueue()
                },
                {
                    setBannerVisible(showConnectionDialog, false)
                    monitorDao.copyDiagnostics()
                },
                {
                    setBannerVisible(showConnectionDialog, false)
                    monitorDao.reportProblem(state)
                },
                null,
                null,
            )
        }
    }
}

/**
 * Writing through the MutableState triggers recomposition of every reader of that flag.
 */
fun setBannerVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

// While the banner is shown it covers the top system bar, so only the bottom sides are padded
@Composable
fun Modifier.bannerSystemBarInsets(top: WindowInsetsSides, bottom: WindowInsetsSides? = null): Modifier {
    // Example: with top = Top and bottom = Bottom, a visible banner pads only Bottom, while a
    // hidden or absent banner pads Top + Bottom. With bottom = null and a visible banner, no
    // padding is added.
    val bannerInsets = localBannerInsets.current
    var insetsModifier: Modifier = Modifier
    if (bannerInsets != null && bannerInsets.bannerVisible) {
        if (bottom != null) {
            insetsModifier = insetsModifier.windowInsetsPadding(WindowInsets.systemBars.only(bottom))
        }
    } else {
        insetsModifier = if (bottom != null) {
            insetsModifier.windowInsetsPadding(WindowInsets.systemBars.only(top + bottom))
        } else {
            insetsModifier.windowInsetsPadding(WindowInsets.systemBars.only(top))
        }
    }
    // then() appends the insets after any modifiers already on the receiver chain.
    return this.then(insetsModifier)
}

/**
 * Chooses between three outcomes. An expired session goes straight to login. Pending items (count
 * > 0) with a disconnected ZMQ link show a dialog offering reconnect or login. Any other case goes
 * to login.
 */
fun showConnectionAlert(
    context: Context,
    bannerState: BannerState,
    controller: AppStateController,
    navigator: Navigator?,
    daoMonitor: MonitorDao,
) {
    val state = bannerState.status
    if (state == AuthState.SESSION_EXPIRED) {
        resetToLogin(controller, navigator)
        return
    }

    // Example: count = 3 with DISCONNECTED shows the dialog, while count = 0 with DISCONNECTED
    // goes straight to resetToLogin.
    if (bannerState.count > 0 && bannerState.zmqStatus == ZmqConnectionStatus.DISCONNECTED) {
        val title = context.getString(R.string.fdm_login_alert_title_connection_lost_)
        val message = context.getString(R.string.fdm_login_alert_msg_connection_lost_)
        val buttonConnect = context.getString(R.string.fdm_login_alert_b_connect_)
        val buttonGoBack = context.getString(R.string.fdm_login_alert_b_go_to_login_screen_)
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonConnect) { _, _ ->
                daoMonitor.reconnect()
            }
            .setNegativeButton(buttonGoBack) { _, _ ->
                resetToLogin(controller, navigator)
            }
            .show()
    } else {
        resetToLogin(controller, navigator)
    }
}

@OptIn(InternalVoyagerApi::class)
fun resetToLogin(controller: AppStateController, navigator: Navigator?) {
    // The auth state is set to UNAUTHENTICATED before any navigation. This step runs even when
    // navigator is null.
    controller.dispatch(AuthState.UNAUTHENTICATED)
    // Each tab destination and the tab root are disposed so their screen state is dropped before
    // login replaces the whole stack.
    navigator?.dispose(HomeDestination)
    navigator?.dispose(TasksDestination)
    navigator?.dispose(IncidentsDestination)
    navigator?.dispose(OnSiteDestination)
    navigator?.dispose(AccountDestination)
    navigator?.dispose(TabRootDestination)
    navigator?.clearEvent()
    navigator?.replaceAll(LoginDestination)
}

fun openPlayStore(context: Context) {
    // setPackage restricts the intent to the Play Store app, so a browser cannot handle it.
    val playIntent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
        setPackage("com.android.vending")
    }
    // resolveActivity returns null when no installed app can handle the intent, which leads to the
    // informational dialog below instead of a crash from startActivity.
    if (playIntent.resolveActivity(context.packageManager) != null) {
        context.startActivity(playIntent)
        return
    }

    Timber.d("No play store app installed")
    val title = context.getString(R.string.fdm_app_version_alert_title_no_playstore)
    val message = context.getString(R.string.fdm_app_version_alert_msg_no_playstore)
    val button = context.getString(R.string.fdm_ok)
    // The OK button has an empty handler, so it only closes the dialog.
    MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(button) { _, _ -> }
        .show()
}
