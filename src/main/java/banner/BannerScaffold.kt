package banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.NavigationRail
import androidx.compose.material.NavigationRailItem
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.tabroot.ActionMenu
import app.tabroot.ActionRow
import app.tabroot.TabShellViewModel
import app.tabroot.BannerInsets
import app.tabroot.BannerState
import app.tabroot.BannerViewState
import app.tabroot.ConfirmDismissCallback
import app.tokenauth.TokenAuthorityDao
import cafe.adriel.voyager.navigator.tab.CurrentTab
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator
import net.cylerel.app.AccountTab
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.HomeTab
import net.cylerel.app.IncidentsTab
import net.cylerel.app.OnSiteTab
import net.cylerel.app.R
import net.cylerel.app.core.enums.configuration.permission.PermissionCode
import net.cylerel.app.localBannerInsets
import org.koin.compose.koinInject

/**
 * The tab shell: the current tab of [tabNavigator] (each tab keeps its own back stack), the tab bar
 * (at the bottom when [isCompact], a rail at the start otherwise) and, above them, the status
 * banner. The banner follows [bannerState] (session expired, offline, sync link down, syncing),
 * with the app's connectivity monitor ([showOfflineBanner]) showing offline at once. A tap on it
 * signs in again when the session expired ([onLogout]), and otherwise opens the diagnostics dialog
 * ([showConnectionDialog]). The tab bar hides while a screen takes the whole window (the shared
 * TabShellViewModel's full-screen flag). Its button opens the action menu (ActionMenu:
 * emergency alert, new incident, post, form, and the admin's new tag, beacon, user and group),
 * whose entries open their screens in the home tab through the same deep links as the widgets.
 */
@Composable
fun BannerScaffold(
    isCompact: Boolean,
    tabNavigator: TabNavigator,
    state: BannerState,
    showConnectionDialog: MutableState<Boolean>,
    showOfflineBanner: MutableState<Boolean>,
    bannerState: BannerViewState,
    onLogout: () -> Unit,
) {
    val status = when {
        bannerState.status == ConfirmDismissCallback.SESSION_EXPIRED -> ConfirmDismissCallback.SESSION_EXPIRED
        showOfflineBanner.value -> ConfirmDismissCallback.OFFLINE
        else -> bannerState.status
    }
    val shell = koinInject<TabShellViewModel>()
    val shellState by shell.state.collectAsState()
    val showTabBar = !shellState.isFullScreen
    val showActionMenu = rememberSaveable { mutableStateOf(false) }
    // The admin entries follow the signed-in user's authorities (token_authority): the admin access
    // to users, to groups and to sensors (tags and beacons), as app/groups/GroupCreationService names them.
    val authorities = koinInject<TokenAuthorityDao>()
    val showUsers by remember { authorities.observeAuthority(PermissionCode.PERMISSION_SMARTPHONE_ADMIN_ACCESS_USERS) }.collectAsState(false)
    val showGroups by remember { authorities.observeAuthority(PermissionCode.PERMISSION_SMARTPHONE_ADMIN_ACCESS_GROUPS) }.collectAsState(false)
    val showTags by remember { authorities.observeAuthority(PermissionCode.PERMISSION_SMARTPHONE_ADMIN_ACCESS_SENSORS) }.collectAsState(false)
    // Each entry closes the menu and opens its screen in the home tab (HomeTabScreen routes the link).
    val open = { link: DeepLink ->
        showActionMenu.value = false
        tabNavigator.current = HomeTab
        GlobalDeepLinkController.dispatch(link)
    }
    CompositionLocalProvider(localBannerInsets provides BannerInsets(status != ConfirmDismissCallback.NONE)) {
        Scaffold(
            topBar = {
                if (status != ConfirmDismissCallback.NONE) {
                    Box(Modifier.testTag("banner")) { ActionRow(
                        title = bannerText(status),
                        onClick = {
                            if (status == ConfirmDismissCallback.SESSION_EXPIRED) onLogout()
                            else showConnectionDialog.value = true
                        },
                    ) }
                }
            },
            bottomBar = {
                if (isCompact && showTabBar) {
                    BottomNavigation {
                        shellTabs.forEach { tab ->
                            BottomNavigationItem(
                                selected = tabNavigator.current.key == tab.tab.key,
                                onClick = { tabNavigator.current = tab.tab },
                                icon = { Icon(tab.icon, contentDescription = null) },
                                label = { Text(stringResource(tab.label)) },
                            )
                        }
                    }
                }
            },
            floatingActionButton = {
                if (showTabBar && !showActionMenu.value) {
                    FloatingActionButton(onClick = { showActionMenu.value = true }) {
                        Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.actions))
                    }
                }
            },
        ) { padding ->
            Row(modifier = Modifier.fillMaxSize().padding(padding)) {
                if (!isCompact && showTabBar) {
                    NavigationRail {
                        shellTabs.forEach { tab ->
                            NavigationRailItem(
                                selected = tabNavigator.current.key == tab.tab.key,
                                onClick = { tabNavigator.current = tab.tab },
                                icon = { Icon(tab.icon, contentDescription = null) },
                                label = { Text(stringResource(tab.label)) },
                            )
                        }
                    }
                }
                Column(modifier = Modifier.fillMaxSize()) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        CurrentTab()
                        if (showActionMenu.value) {
                            ActionMenu(
                                expanded = true,
                                isTablet = !isCompact,
                                showGroups = showGroups,
                                showUsers = showUsers,
                                showTags = showTags,
                                onHideActionMenu = { showActionMenu.value = false },
                                onEmergencyAlertClick = { open(DeepLink.EmergencyAlert) },
                                onNewGroupClick = { open(DeepLink.CreateGroup) },
                                onNewUserClick = { open(DeepLink.CreateUser) },
                                onNewNfcTagClick = { open(DeepLink.CreateTag()) },
                                onNewBeaconClick = { open(DeepLink.CreateBeacon) },
                                onFormsClick = { open(DeepLink.Forms) },
                                onCreatePostClick = { open(DeepLink.CreatePost) },
                                onCreateIncidentClick = { open(DeepLink.CreateIncident) },
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun bannerText(status: ConfirmDismissCallback): String = stringResource(
    when (status) {
        ConfirmDismissCallback.SESSION_EXPIRED -> R.string.session_expired_banner
        ConfirmDismissCallback.OFFLINE -> R.string.banner_offline
        ConfirmDismissCallback.DISCONNECTED -> R.string.banner_disconnected
        ConfirmDismissCallback.SYNCING -> R.string.banner_syncing
        ConfirmDismissCallback.NONE -> R.string.app_name
    }
)

private class ShellTab(val tab: Tab, val label: Int, val icon: ImageVector)

/** The tabs of the shell, in the order the bar shows them. */
private val shellTabs = listOf(
    ShellTab(HomeTab, R.string.tab_home, Icons.Filled.Home),
    ShellTab(IncidentsTab, R.string.tab_incidents, Icons.Filled.Warning),
    ShellTab(OnSiteTab, R.string.tab_onsite, Icons.Filled.Place),
    ShellTab(AccountTab, R.string.tab_account, Icons.Filled.AccountCircle),
)
