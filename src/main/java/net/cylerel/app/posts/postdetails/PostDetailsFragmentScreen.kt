package net.cylerel.app.posts.postdetails

import androidx.compose.runtime.Composable
import navigation.navigateBack
import navigation.navigationArgs
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import postdetails.PostDetailsViewModel

/**
 * PostDetailsFragment's content: the post details (app.posts.detail) on the PostArgs among the
 * fragment's arguments, over the fragment's view model (the same instance as its own); back leaves
 * the fragment. The screens it pushes are Voyager screens that a fragment host cannot show.
 */
@Composable
internal fun PostDetailsScreen(fragment: PostDetailsFragment) {
    val args = fragment.arguments?.navigationArgs<NavigationArgs.PostArgs>() ?: return
    val viewModel = koinViewModel<PostDetailsViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment.arguments) }
    app.posts.detail.PostDetailsScreen(args, { navigateBack(fragment, null) }, {}, { _, _ -> }, { _, _, _ -> }, {}, {}, {}, { _, _ -> }, { _, _ -> }, null, viewModel)
}
