/*
 * Defines the parcelable Voyager screen for composing a post, carrying the default user id.
 * Content hides the tab bar once and gets a CreatePostViewModel from Koin with the post arguments.
 * It then applies two results from the shared result store: camera media are put in front of the
 * draft contents, and a share result replaces the chosen users and groups and starts loading group
 * members. CreatePostScreen is drawn last, with callbacks that pop back or push preview, search
 * and media-viewer destinations onto the same navigator.
 */
package net.cylerel.app.posts.createpost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.tabroot.TabShellViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.domain.models.ActionMediaDomainModel
import net.cylerel.app.core.navigation.currentResultStore
import net.cylerel.app.core.navigation.stableKey
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import app.posts.createpost.CreatePostScreen
import app.posts.createpost.CreatePostViewModel
import java.io.File
import java.util.Date

@Parcelize
data class CreatePostDestination(
    val defaultUserId: Long,
) : ParcelableScreen {

    /**
     * The key comes from stableKey and is left out of the parcel, so it is computed again when the
     * screen is restored.
     */
    @IgnoredOnParcel
    override val key: String = this.stableKey()

    @Composable
    override fun Content() {
        val postNavigator = LocalNavigator.currentOrThrow

        val shell: TabShellViewModel = koinInject()

        // Runs once per entry into composition, not on recomposition.
        LaunchedEffect(Unit) { shell.hideTabBarAndRefresh() }

        val screenArgs = NavigationArgs.CreatePostArgs(defaultUserId = defaultUserId)
        val viewModel: CreatePostViewModel = koinViewModel { parametersOf(screenArgs) }

        // Add the media returned from the camera in front of the current contents
        val resultStore = currentResultStore()
        // Each media item becomes a POST-typed ActionMediaDomainModel named after its file without
        // extension, stamped with the current time and keeping its capture date and hasPOP flag.
        resultStore.observeResult("CAMERA_RESULT")
            .value.let { value ->
                (value as NavigationArgs.CameraResult?)?.let { cameraResult ->
                    val newContents = cameraResult.results.map { newMedia ->
                        ActionMediaDomainModel(
                            MediaType.POST,
                            newMedia.filePath,
                            File(newMedia.filePath).nameWithoutExtension,
                            Date(),
                            newMedia.capturedDate,
                            newMedia.hasPOP,
                        )
                    }
                    viewModel.viewState.update { state ->
                        state.copy(contents = newContents + state.contents)
                    }
                }
            }

        // A share result replaces the selected user and group ids rather than merging them, and
        // clears suggestions and the search query so no earlier search stays in the state.
        resultStore.observeResult("SHARE_POST_RESULT")
            .value.let { value ->
                (value as NavigationArgs.SharePostResult?)?.let { result ->
                    val userIds = result.userIdsResult
                    val groupIds = result.groupIdsResult
                    viewModel.viewState.update { state ->
                        state.copy(
                            userIds = userIds,
                            groupIds = groupIds,
                            suggestions = emptyList(),
                            searchQuery = null,
                        )
                    }
                    // Launched in viewModelScope, the load is tied to the view model rather than
                    // this composition and is cancelled when the view model is cleared; it starts
                    // only after the state already holds the new group ids.
                    viewModel.viewModelScope.launch {
                        viewModel.loadGroupMembers(groupIds)
                    }
                }
            }

        // navigateBack and navigateToPost both refresh the shell and pop, and navigateToPost
        // ignores its argument; navigateToSharePost forwards the current text to SearchDestination
        // and does not use its third argument.
        CreatePostScreen(
            screenArgs,
            navigateBack = {
                shell.hideTabBarAndRefresh()
                postNavigator.pop()
            },
            navigateToPost = { _ ->
                shell.hideTabBarAndRefresh()
                postNavigator.pop()
            },
            navigateToCamera = { pageIndex ->
                postNavigator.push(
                    PreviewDestination(
                        initialPage = pageIndex,
                    )
                )
            },
            navigateToSharePost = { target, textValue, _ ->
                postNavigator.push(
                    destination = SearchDestination(
                        target = target,
                        currentTextValue = textValue,
                    )
                )
            },
            navigateToContentViewer = { index ->
                postNavigator.push(
                    destination = AllMediaDestination(
                        index = index,
                    ),
                )
            },
            viewModel = viewModel,
        )
    }
}
