package net.cylerel.app.posts.createpost

import androidx.compose.runtime.Composable
import app.posts.createpost.CreatePostViewModel
import navigation.navigateBack
import navigation.navigationArgs
import navigation.push
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * CreatePostFragment's content: the post writer (app.posts.createpost.CreatePostScreen) on the
 * CreatePostArgs among the fragment's arguments, over the fragment's view model (the same instance as
 * its own). Posting and back leave the fragment; the camera's preview, the share picker and the media
 * viewer open over it, their results coming back to the fragment's onNavigationResult.
 */
@Composable
fun CreatePostScreen(fragment: CreatePostFragment) {
    val viewModel = koinViewModel<CreatePostViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment.arguments) }
    app.posts.createpost.CreatePostScreen(
        fragment.arguments?.navigationArgs<NavigationArgs.CreatePostArgs>(), { navigateBack(fragment, null) },
        { navigateBack(fragment, null) }, { push(fragment, PreviewDestination(it)) },
        { users, groups, _ -> push(fragment, SearchDestination(users, groups)) }, { push(fragment, AllMediaDestination(it)) },
        viewModel = viewModel,
    )
}
