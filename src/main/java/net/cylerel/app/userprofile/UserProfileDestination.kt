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
import org.koin.core.parameter.parametersOf

/**
 * A user's profile (the home screen's users, a post's author, the seen-by list ...): the user's
 * head and timeline. An incident entry opens the incident's summary, create post the post form
 * for the user, the admin's edit icon the user's edit form. The first commit has no destination
 * here for the own profile's log out or new photo, nor for a task by its period alone, a form report by id or the media viewer, so
 * those open nothing.
 */
@Parcelize
data class UserProfileDestination(val userId: Long) : ParcelableScreen {

    override val key: String get() = "UserProfileDestination $userId"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val args = NavigationArgs.UserProfileArgs(userId)
        val viewModel = koinViewModel<UserProfileViewModel> { parametersOf(args) }
        UserProfileScreen(
            args = args,
            navigateBack = { navigator.pop() },
            onLogoutClick = {},
            navigateToCreatePost = { navigator.push(CreatePostDestination(it)) },
            // The icon shows for a loaded UserSummary only (canAdminister); the screen is keyed by its uuid.
            navigateToEditUser = { (viewModel.state.value.user as? UserSummary)?.let { navigator.push(EditUserDestination(it.uuid)) } },
            navigateToCamera = {},
            navigateToIncident = { navigator.push(IncidentSummaryDestination(it)) },
            navigateToIncidentForm = {},
            navigateToMediaViewer = { _, _ -> },
            navigateToTaskDetails = {},
            modifier = Modifier,
            viewModel = viewModel,
        )
    }
}
