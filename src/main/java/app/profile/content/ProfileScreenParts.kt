package app.profile.content

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import app.posts.ui.displayName
import app.userprofile.timeline.FormTimelineModel
import app.userprofile.timeline.JalroTecModel
import app.userprofile.timeline.TimelineEntry
import app.userprofile.timeline.UserJalroTecModel
import net.cylerel.app.R
import app.posts.createpost.ContentViewerArgs
import cafe.adriel.voyager.navigator.LocalNavigator
import net.cylerel.app.posts.createpost.AllMediaDestination

/*
 * The two parts UserProfileContent lays out, with the parameters it passes: the top bar and the
 * scaffold's body (the first commit's ProfileScaffoldContent list, given the screen's callbacks).
 */

/**
 * The profile's top bar: the user's name, and the first commit's actions row
 * (UserProfileTopBarContent): on the own profile its back button; on another's profile the back
 * arrow and the post-to-this-user icon; the edit-user icon for an admin; for moderation the menu
 * with report and block, each asked for in a confirm dialog (report opens nothing: the first
 * commit's report action is a no-op; block marks the user inactive); on the own profile, log out.
 */
@Composable
internal fun ProfileTopBar(
    context: Context,
    state: UserProfileViewState,
    navigateBack: () -> Unit,
    isCurrentUserProfile: Boolean,
    onLogoutClick: () -> Unit,
    navigateToCreatePost: (Long) -> Unit,
    navigateToEditUser: (Long) -> Unit,
    showActionsDialog: MutableState<Boolean>,
    onReportUserClick: () -> Unit,
    onBlockUserClick: () -> Unit,
) {
    TopAppBar(
        title = { Text(if (state.loading) "" else state.user.displayName()) },
        navigationIcon = if (isCurrentUserProfile) null else {
            {
                IconButton(onClick = navigateBack) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                }
            }
        },
        actions = {
            UserProfileTopBarContent(
                showBackButton = isCurrentUserProfile,
                onBackClick = navigateBack,
                state = state,
                onReportUserId = navigateToCreatePost,
                onReportReason = { navigateToEditUser(it.toLong()) },
                menuExpanded = showActionsDialog,
                context = context,
                onTakePhoto = onReportUserClick,
                onPickPhoto = onBlockUserClick,
            )
            if (isCurrentUserProfile) TextButton(onClick = onLogoutClick) { Text(stringResource(R.string.log_out).uppercase()) }
        },
    )
}

/**
 * The profile's body: the header, the device states and the timeline. A task entry opens its
 * task (the period), an incident entry its incident, an incident's form report that report, an
 * entry's media the media viewer on them (the screen's (Long, Int) media viewer callback has no
 * counterpart in the entry's contents).
 */
@Composable
internal fun ProfileScaffoldContent(
    innerPadding: PaddingValues,
    history: LazyPagingItems<TimelineEntry>,
    navigateToChangeProfilePic: () -> Unit,
    retryDeviceState: () -> Unit,
    navigateToIncident: (String) -> Unit,
    navigateToIncidentForm: (Long) -> Unit,
    navigateToTaskDetails: (Long) -> Unit,
    navigateToMediaViewer: (Long, Int) -> Unit,
    state: UserProfileViewState,
    isCurrentUserProfile: Boolean,
) {
    val navigator = LocalNavigator.current
    ProfileScaffoldContent(
        items = history,
        onHeaderAction = navigateToChangeProfilePic,
        onStateAction = retryDeviceState,
        onSearchQuery = navigateToIncident,
        onItemClick = { form -> form.formReportId?.let(navigateToIncidentForm) },
        onItemAction = { entry: TimelineEntry ->
            when (entry) {
                is FormTimelineModel -> navigateToTaskDetails(entry.formId)
                is JalroTecModel -> navigateToTaskDetails(entry.formId)
                is UserJalroTecModel -> navigateToTaskDetails(entry.formId)
                else -> Unit
            }
        },
        onContentSelected = { all, selected -> navigator?.push(AllMediaDestination(ContentViewerArgs(all.map { it.url.orEmpty() }, all.indexOf(selected)))) },
        state = state,
        showHeader = isCurrentUserProfile,
    ).invoke(innerPadding)
}

/** The signed-in session as the new profile photo reads it (UpdateProfilePicLambda): the user's id and tenant. */
internal val UserProfileViewModel.authenticationService: ProfileSession get() = ProfileSession(preferences)

internal class ProfileSession(private val preferences: app.prefs.AppPreferences) {
    fun currentUserId(): Long = preferences.getCurrentUserId()
    fun currentTenant(): String = preferences.getTenantId().orEmpty()
}

/** Queues [pendingMedia] for upload (the media upload worker sends it), as the user forms queue a user's photo. */
internal suspend fun media.LocalMediaRepository.insertMedia(pendingMedia: app.database.adapter.PendingMediaEntity) = mediaDao.insert(pendingMedia)
