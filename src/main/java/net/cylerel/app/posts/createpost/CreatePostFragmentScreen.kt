package net.cylerel.app.posts.createpost

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.posts.createpost.CreatePostViewModel
import navigation.navigateBack
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * CreatePostFragment's content: the post writer (app.posts.createpost.CreatePostScreen, as
 * CreatePostDestination shows it) on the CreatePostArgs under the fragment's "OVER_C_KEY_ARG"
 * argument, over the fragment's view model (the same instance as its own, which takes the camera's
 * and the share screen's results). A sent post leaves the fragment. Without those arguments it shows
 * nothing.
 */
@Suppress("DEPRECATION")
@Composable
fun CreatePostScreen(fragment: Fragment) {
    val args = fragment.arguments?.getParcelable<NavigationArgs.CreatePostArgs>("OVER_C_KEY_ARG") ?: return
    val viewModel = koinViewModel<CreatePostViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment.arguments) }
    app.posts.createpost.CreatePostScreen(
        args,
        onSubmittedPostCallback = { navigateBack(fragment, null) },
        onSharedPostCallback = { navigateBack(fragment, null) },
        viewmodel = viewModel,
    )
}
