package net.cylerel.app.userprofile

import net.cylerel.app.posts.createpost.CreatePostDestination

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.profile.content.UserProfileScreen
import app.profile.content.UserProfileViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.admin.users.EditUserDestination
import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import net.cylerel.app.core.features.appstate.AppStateController
import net.cylerel.app.core.navigation.rememberOpenFormReportById
import net.cylerel.app.core.navigation.rememberOpenTaskOfPeriod
import net.cylerel.app.resetToLogin
import androidx.compose.runtime.rememberCoroutineScope
import app.profile.content.updateProfilePic
import kotlinx.coroutines.launch
import net.cylerel.app.admin.sensors.CameraDestination
import net.cylerel.app.core.navigation.currentResultStore
import org.koin.core.parameter.parametersOf

/**
 * A user's profile (the home screen's users, a post's author, the seen-by list ...): the user's
 * head and timeline. An incident entry opens the incident's summary, a task entry the task's details
 * (by its period), an incident's form report its form's pages, create post the post form for the
 * user, the admin's edit icon the user's edit form; the own profile's log out signs out, its photo
 * opens the camera, whose photo is queued as the user's new picture. An entry's media open the media
 * viewer from the timeline itself (ProfileScaffoldContent): nothing calls the screen's (Long, Int) one.
 */
@Parcelize
data class UserProfileDestination(val userId: Long) : ParcelableScreen {

    override val key: String get() = "UserProfileDestination $userId"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val args = NavigationArgs.UserProfileArgs(userId)
        val viewModel = koinViewModel<UserProfileViewModel> { parametersOf(args) }
        val controller = koinInject<AppStateController>()
        val results = currentResultStore()
        val scope = rememberCoroutineScope()
        results.getResult<NavigationArgs.CameraResult>("CAMERA_RESULT").value?.items?.firstOrNull()?.let {
            results.removeResult("CAMERA_RESULT")
            scope.launch { viewModel.updateProfilePic(it.uri) }
        }
        UserProfileScreen(
            args = args,
            navigateBack = { navigator.pop() },
            // Signs out as the banner's sign-in again does: the session ends and the app's root shows sign-in.
            onLogoutClick = { resetToLogin(controller, generateSequence(navigator) { it.parent }.last()) },
            navigateToCreatePost = { navigator.push(CreatePostDestination(it)) },
            // The icon shows for a loaded UserSummary only (canAdminister); the screen is keyed by its uuid.
            navigateToEditUser = { (viewModel.state.value.user as? UserSummary)?.let { navigator.push(EditUserDestination(it.uuid)) } },
            // The own profile's new photo: the camera's photo is queued as the user's picture.
            navigateToCamera = { navigator.push(CameraDestination(1)) },
            navigateToIncident = { navigator.push(IncidentSummaryDestination(it)) },
            navigateToIncidentForm = rememberOpenFormReportById(navigator),
            navigateToMediaViewer = { _, _ -> },
            navigateToTaskDetails = rememberOpenTaskOfPeriod(navigator),
            modifier = Modifier,
            viewModel = viewModel,
        )
    }
}
