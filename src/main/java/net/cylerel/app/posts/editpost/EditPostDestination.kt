/*
 * Shows the edit screen for one post, chosen by its UUID. When first composed, it tells the
 * ScreenController that the screen opened. It gets the EditPostViewModel from Koin, built with the
 * post's arguments. On any composition where the result store holds a camera result, it removes
 * that result and appends its media to the view model's state before drawing EditPostScreen. The
 * screen's close callback reports the close and then finishes the task; its other two callbacks
 * either push a new route or replace the current one.
 */
package net.cylerel.app.posts.editpost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import editing.EditPostScreen
import editing.EditPostViewModel
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize
import media.EditMediaResult
import navigator.LocalTaskNavigator
import navigator.finish
import navigator.replaceWith
import navigator.tryNavigateTo
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import net.cylerel.app.core.navigation.currentResultStore
import screen.ScreenController
import java.io.File
import java.util.Date

@Parcelize
data class EditPostDestination(
    val postUuid: String
) : ParcelableScreen {
    /**
     * The key holds the post UUID, so edit screens for different posts get different keys and two
     * for the same post share one.
     */
    override val key = "EditPostDestination $postUuid"

    @Composable
    override fun Content() {
        val taskNavigator = LocalTaskNavigator.currentOrThrow
        val screenController = koinInject<ScreenController>()

        // With a Unit key this runs once, when Content enters composition, not again on
        // recomposition.
        LaunchedEffect(Unit) {
            screenController.onScreenOpened()
        }

        val args = NavigationArgs.EditPostArgs(postUuid)
        val editPostViewModel = koinViewModel<EditPostViewModel>(parameters = { parametersOf(args) })

        val resultStore = currentResultStore()
        val cameraResult = resultStore.getResult<NavigationArgs.CameraResult>("CAMERA_RESULT").value

        // Add the media results returned by the camera to the view model, once
        if (cameraResult != null) {
            // Removing the result before using it means the next recomposition reads null, so the
            // same captures are not appended twice.
            resultStore.removeResult("CAMERA_RESULT")
            val editMediaResults = cameraResult.results.map {
                // Each captured file becomes one EditMediaResult, named after its file without the
                // extension: "/dir/IMG_12.jpg" gives "IMG_12". The first Date is the time of this
                // call, while the capture date comes from the camera.
                EditMediaResult(
                    MediaType.POST,
                    it.filePath,
                    File(it.filePath).nameWithoutExtension,
                    Date(),
                    it.capturedDate,
                    it.hasPOP
                )
            }
            // update swaps the state in one step, and the new media goes after the existing media:
            // two captures added to three gives five, in that order.
            editPostViewModel.state.update { state ->
                state.copy(
                    editMediaResults = state.editMediaResults + editMediaResults
                )
            }
        }

        EditPostScreen(
            args,
            {
                // The close is reported before finish, matching the onScreenOpened call made when
                // the screen appeared.
                screenController.onScreenClosed()
                taskNavigator.finish()
            },
            { screen ->
                taskNavigator.tryNavigateTo(route = screen)
            },
            { screen ->
                taskNavigator.replaceWith(route = screen)
            },
            null,
            editPostViewModel
        )
    }
}
