package net.cylerel.app.posts.editcomment

import androidx.compose.runtime.Composable
import app.ui.feature.EditCommentViewModel
import navigation.navigateBack
import navigation.navigationArgs
import navigation.push
import net.cylerel.app.admin.sensors.CameraDestination
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * EditCommentFragment's content: the comment editor (app.gallevio.edit.EditCommentScreen) on the
 * EditCommentArgs among the fragment's arguments, over the fragment's view model (the same instance
 * as its own). A medium opens as the fragment opens a picked one; the camera opens over the fragment
 * (as many photos as the comment has room for), its photos coming back to onNavigationResult.
 */
@Composable
fun EditCommentScreen(fragment: EditCommentFragment) {
    val args = fragment.arguments?.navigationArgs<NavigationArgs.EditCommentArgs>() ?: return
    val viewModel = koinViewModel<EditCommentViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment.arguments) }
    app.gallevio.edit.EditCommentScreen(args,
        navigateBack = { navigateBack(fragment, null) },
        navigateToContentViewer = { if (it.mimeType == "MP4") fragment.onVideoSelected(it.url.orEmpty()) else fragment.onPhotoSelected(it.url.orEmpty()) },
        navigateToCamera = { if (it < 10) push(fragment, CameraDestination(10 - it)) }, viewModel = viewModel)
}
