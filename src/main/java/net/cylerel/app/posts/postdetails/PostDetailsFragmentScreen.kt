/*
 * Shows the post details screen inside a fragment while every screen it opens goes on the
 * surrounding Voyager navigator. PostArgs parsed from the fragment's arguments and a
 * PostDetailsViewModel scoped to the fragment both go into PostDetailScreen, along with one
 * callback per action. Back is handled through the fragment. Share, seen-by and media callbacks
 * ask the view model to build the next screen's args before pushing it.
 */
package net.cylerel.app.posts.postdetails

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator
import navigation.navigateBack
import navigation.navigationArgs
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.posts.createcomment.CreateCommentDestination
import net.cylerel.app.posts.createpost.AllMediaDestination
import net.cylerel.app.posts.editcomment.EditCommentDestination
import net.cylerel.app.posts.editpost.EditPostDestination
import net.cylerel.app.posts.prirenex.PrireNexDestination
import net.cylerel.app.posts.sharepost.SharePostDestination
import net.cylerel.app.userprofile.UserProfileDestination
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.posts.detail.PostDetailsViewModel

/**
 * PostDetailsFragment's content: the first commit's post screen (app.posts.detail.PostDetailScreen)
 * on the PostArgs among the fragment's arguments, over the fragment's view model (the same instance
 * as its own); back leaves the fragment, the screens it opens go on the navigator around it.
 */
@Composable
internal fun PostDetailsScreen(fragment: PostDetailsFragment) {
    // If the fragment has no arguments or they hold no PostArgs, the function returns here, so
    // nothing is drawn and no view model is created.
    val args = fragment.arguments?.navigationArgs<NavigationArgs.PostArgs>() ?: return
    // The factory receives the whole arguments Bundle, not the parsed args.
    val viewModel = koinViewModel<PostDetailsViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment.arguments) }
    // This is null when no Voyager Navigator encloses this composable. The callbacks use ?. so
    // they then do nothing instead of throwing, unlike the currentOrThrow used by destinations.
    val navigator = LocalNavigator.current
    // The callbacks are positional, so their order must match PostDetailScreen's parameters. The
    // share callback uses only the user ids, the profile callback converts the id with toLong, and
    // the last two media callbacks are identical.
    app.posts.detail.PostDetailScreen(
        args,
        { navigateBack(fragment, null) },
        { navigator?.push(EditPostDestination(it)) },
        { postUuid, commentUuid -> navigator?.push(EditCommentDestination(postUuid, commentUuid)) },
        { _, userIds, _ -> navigator?.push(SharePostDestination(viewModel.sharePostArgs(userIds))) },
        { navigator?.push(CreateCommentDestination(it)) },
        { navigator?.push(UserProfileDestination(it.toLong())) },
        { navigator?.push(PrireNexDestination(viewModel.seenByArgs())) },
        { _, photoGroupUuid -> navigator?.push(AllMediaDestination(viewModel.mediaViewerArgs(photoGroupUuid))) },
        { _, photoGroupUuid -> navigator?.push(AllMediaDestination(viewModel.mediaViewerArgs(photoGroupUuid))) },
        viewModel = viewModel,
    )
}
