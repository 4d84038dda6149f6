/*
 * Shows the comment editor for one comment of one post as a parcelable Voyager screen. On entry it
 * hides the shared tab bar, builds EditCommentViewModel through Koin with the post and comment
 * uuids, and folds any pending camera result into the view model's comment media before drawing
 * EditCommentScreen. The navigation callbacks passed to the screen pop back, push the camera or
 * push the media viewer.
 */
package net.cylerel.app.posts.editcomment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.gallevio.edit.EditCommentScreen
import app.ui.feature.EditCommentViewModel
import app.tabroot.TabShellViewModel
import java.io.File
import java.util.Date
import kotlinx.parcelize.Parcelize
import app.domain.models.ActionMediaDomainModel
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import net.cylerel.app.core.navigation.currentResultStore
import app.posts.createpost.ContentViewerArgs
import net.cylerel.app.posts.createpost.AllMediaDestination

@Parcelize
data class EditCommentDestination(
    private val postUuid: String,
    private val commentUuid: String
) : ParcelableScreen {
    /**
     * Both uuids go into the key, so editors for different comments are distinct screens.
     */
    override val key: String = "EditCommentDestination $postUuid $commentUuid"

    @Composable
    override fun Content() {
        val sharedViewModel = koinInject<TabShellViewModel>()

        // Keyed on Unit, the effect runs once when the screen enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            sharedViewModel.setTabBarVisible(false)
        }

        val navArgs = NavigationArgs.EditCommentArgs(postUuid, commentUuid)

        // parametersOf hands navArgs to the Koin definition that builds the view model.
        val viewModel = koinViewModel<EditCommentViewModel> {
            parametersOf(navArgs)
        }

        val navigator = LocalNavigator.currentOrThrow
        // The cast is to a nullable type, so a missing result gives null and nothing is merged; a
        // stored value of another type would throw.
        val cameraResult = currentResultStore().getResult("CAMERA_RESULT")
            .value as NavigationArgs.CameraResult?

        cameraResult?.let { result ->
            val mediaModels = result.results.map { photo ->
                ActionMediaDomainModel(
                    type = MediaType.COMMENT,
                    filePath = photo.filePath,
                    uuid = File(photo.filePath).nameWithoutExtension,
                    createdDate = Date(),
                    capturedDate = photo.capturedDate,
                    hasPOP = photo.hasPOP
                )
            }

            // New photos go before the comment's existing media; each uuid is the file name
            // without extension, so "/x/a1.jpg" gives "a1", and createdDate is the moment of
            // merging.
            viewModel.updateState {
                copy(
                    commentMediaModels = mediaModels + commentMediaModels
                )
            }
            // Applied once: the store is shared and read on every recomposition.
            currentResultStore().removeResult("CAMERA_RESULT")
        }

        // Only dismiss (the comment saved) shows the shared tab bar. Back pops the screen and leaves
        // the tab bar as it is.
        val onDismiss = {
                navigator.pop()
                sharedViewModel.setTabBarVisible(true)
            }
        val openCamera = { screen: cafe.adriel.voyager.core.screen.Screen ->
                navigator.push(screen)
            }
        val onBack = { _: Any? ->
                navigator.pop()
            }
        // Leaving goes through onDismiss only when the view model's result holds true; a null or
        // false result just pops. With 3 media the camera opens for 7 photos, and at 10 or more it
        // does not open. A thumbnail whose url is not among the media paths makes indexOf return
        // -1, which coerceAtLeast turns into 0, the first item.
        EditCommentScreen(
            args = navArgs,
            navigateBack = { if (viewModel.result.value?.get() == true) onDismiss() else onBack(null) },
            // The camera takes as many photos as the comment has room for (ten media, as the task
            // comment writer takes).
            navigateToCamera = { count -> if (count < 10) openCamera(net.cylerel.app.admin.sensors.CameraDestination(10 - count)) },
            // A thumbnail opens the media viewer on the comment's media, at the one tapped.
            navigateToContentViewer = { content ->
                val paths = viewModel.stateFlow.value.media.map { it.filePath }
                navigator.push(AllMediaDestination(ContentViewerArgs(paths, paths.indexOf(content.url).coerceAtLeast(0))))
            },
            viewModel = viewModel
        )
    }
}
