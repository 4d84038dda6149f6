package net.cylerel.app.posts.editcomment

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ui.feature.EditCommentViewModel
import navigation.navigateBack
import navigation.navigationArgs
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * EditCommentFragment's content: the comment editor (app.ui.feature) on the EditCommentArgs among the
 * fragment's arguments, over the fragment's view model (the same instance as its own). Done and back
 * leave the fragment; the camera is a Voyager screen that a fragment host cannot push.
 */
@Composable
fun EditCommentScreen(fragment: Fragment) {
    val args = fragment.arguments?.navigationArgs<NavigationArgs.EditCommentArgs>() ?: return
    val viewModel = koinViewModel<EditCommentViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment.arguments) }
    app.ui.feature.EditCommentScreen(
        navArgs = args,
        onDismiss = { navigateBack(fragment, null) },
        openCamera = {},
        onBack = { navigateBack(fragment, null) },
        viewModel = viewModel,
    )
}
