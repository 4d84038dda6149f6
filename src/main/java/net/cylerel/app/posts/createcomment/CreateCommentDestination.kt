/*
 * Defines a Voyager screen for writing a comment on one post, identified by postUuid and saved
 * through Parcelize. When it enters composition it hides the tab bar through the shared
 * TabShellViewModel and gets a CreateCommentViewModel built from the post's arguments. It then
 * adds any camera result found in the result store to that view model's contents before drawing
 * CreateCommentScreen. The screen's callbacks drive navigation: submitting pops back, while
 * preview and search push further destinations onto the same navigator.
 */
package net.cylerel.app.posts.createcomment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.tabroot.TabShellViewModel
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.domain.models.ActionMediaDomainModel
import net.cylerel.app.core.navigation.currentResultStore
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import garvazo.CreateCommentScreen
import garvazo.CreateCommentViewModel
import net.cylerel.app.posts.createpost.PreviewDestination
import net.cylerel.app.posts.createpost.SearchDestination
import java.io.File
import java.util.Date

@Parcelize
data class CreateCommentDestination(
    val postUuid: String,
) : ParcelableScreen {

    /**
     * Including postUuid gives destinations for different posts different keys.
     */
    @IgnoredOnParcel
    override val key: String = "CreateCommentDestination $postUuid"

    @Composable
    override fun Content() {
        // currentOrThrow throws when no Voyager navigator is provided above this screen.
        val postCommentNavigator = LocalNavigator.currentOrThrow

        val shell: TabShellViewModel = koinInject()

        // Keyed on Unit, the effect runs once when Content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { shell.hideTabBarAndRefresh() }

        val createCommentArgs = NavigationArgs.CreateCommentArgs(postUuid = postUuid)
        // parametersOf hands the arguments to Koin's factory, so the view model is created for
        // this post's UUID.
        val viewModel: CreateCommentViewModel = koinViewModel { parametersOf(createCommentArgs) }

        // Add the media returned from the camera in front of the current contents
        val resultStore = currentResultStore()
        // Null means no camera result and skips the block; a stored value of another type makes
        // this cast throw.
        val cameraResult = resultStore.observeResult("CAMERA_RESULT")
            .value as NavigationArgs.CameraResult?
        cameraResult?.let { result ->
            val newContents = result.results.map { newMedia ->
                ActionMediaDomainModel(
                    MediaType.COMMENT,
                    newMedia.filePath,
                    File(newMedia.filePath).nameWithoutExtension,
                    Date(),
                    newMedia.capturedDate,
                    newMedia.hasPOP,
                )
            }
            // update replaces the state atomically; with two captured files and three existing
            // items, the list holds five, with the captured files at indices 0 and 1.
            viewModel.viewState.update { state ->
                state.copy(
                    contents = newContents + state.contents,
                )
            }
        }

        // Submitting refreshes the tab shell again and pops this screen; the page index the screen
        // reports becomes PreviewDestination's first page.
        CreateCommentScreen(
            createCommentArgs,
            onSubmittedCommentCallback = {
                shell.hideTabBarAndRefresh()
                postCommentNavigator.pop()
            },
            navigateToPreviewCallback = { pageIndex ->
                postCommentNavigator.push(
                    PreviewDestination(
                        initialPage = pageIndex,
                    )
                )
            },
            navigateToSearch = {
                postCommentNavigator.push(
                    SearchDestination(target = it),
                )
            },
            viewModel = viewModel,
        )
    }
}
