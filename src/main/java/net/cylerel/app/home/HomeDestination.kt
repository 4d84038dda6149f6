package net.cylerel.app.home

import app.webview.NavigationActionLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.home.HomeDestinationSyncLambda
import app.tabroot.TabShellViewModel
import app.home.HomeScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination
import net.cylerel.app.posts.postdetails.PostDetailsDestination
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import org.koin.compose.koinInject
import net.cylerel.app.userprofile.rememberOpenUserProfile
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import net.cylerel.app.IncidentsTab
import net.cylerel.app.opentasks.OpenTasksDestination
import net.cylerel.app.belnorix.TasksDestination
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import net.cylerel.app.core.navigation.rememberOpenFormReport
import net.cylerel.app.core.navigation.rememberOpenTaskOfPeriod
import net.cylerel.app.incidents.incidentgallery.IncidentGalleryDestination

/**
 * The root of the home tab: the home screen and its feed. Each time it shows (again) it shows the
 * tab bar (HomeDestinationSyncLambda, its content effect). A post opens its details, an incident its
 * summary; the device issue action opens the device issues (app.home.NavigationAction kind 0); a
 * user's card opens the user's profile; the open tasks row opens the open tasks, the incidents to
 * review row and the incident feed the incidents tab; a task (by its period id) its details, the
 * smart tasks entry the task list (its smart tasks a toggle there), an incident's media its gallery,
 * a form report (its event uuid) its form's pages.
 */
@Parcelize
data object HomeDestination : ParcelableScreen {

    override val key: String
        get() = "HomeDestination"

    @Composable
    override fun Content() {
        val shell = koinInject<TabShellViewModel>()
        LaunchedEffect(Unit, HomeDestinationSyncLambda(shell, null))
        val navigator = LocalNavigator.currentOrThrow
        val tabNavigator = LocalTabNavigator.current
        val openTask = rememberOpenTaskOfPeriod(navigator)
        HomeScreen(
            navigateToSearch = NavigationActionLambda(navigator, 1),
            navigateToUser = rememberOpenUserProfile(navigator),
            navigateToDeviceIssues = app.home.NavigationAction(navigator, 0)::invoke,
            navigateToPostDetails = { navigator.push(PostDetailsDestination(it, null)) },
            navigateToIncidentDetails = { navigator.push(IncidentSummaryDestination(it)) },
            navigateToTaskDetailsFromWork = { it.toLongOrNull()?.let(openTask) },
            navigateToTaskDetailsFromFeed = { it.toLongOrNull()?.let(openTask) },
            navigateToIncidentFeed = { tabNavigator.current = IncidentsTab },
            navigateToSmartTasksFeed = { navigator.push(TasksDestination) },
            navigateToNextEndingTask = { it.toLongOrNull()?.let(openTask) },
            navigateToOpenTasks = { navigator.push(OpenTasksDestination) },
            navigateToIncidentsToReview = { tabNavigator.current = IncidentsTab },
            navigateToMediaViewer = { uuid, position -> navigator.push(IncidentGalleryDestination(uuid, position, false, IncidentContentCapturedType.NONE)) },
            navigateToIncidentForm = rememberOpenFormReport(navigator),
            onScanClick = app.zenrevo.ScanManager::startScan,
        )
    }
}
