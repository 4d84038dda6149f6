/*
 * Shows a post's details as a Compose screen hosted in a fragment, and links that screen to
 * navigation. Once the view exists it collapses the top bar and hides the bottom app bar. Users
 * picked on the share screen come back through onNavigationResult and are passed to the view
 * model. openMediaCarousel turns the post's content into carousel items and opens the media
 * carousel at a computed start position.
 */
package net.cylerel.app.posts.postdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import bars.findBottomAppBar
import bars.findTopBar
import navigation.navigate
import net.cylerel.app.core.features.PostContent
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.navigation.Destination
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResult
import net.cylerel.app.core.ui.components.media.carousel.MediaCarousel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.posts.detail.PostDetailsViewModel
import app.posts.detail.onPostShared
import replicator.Replicator
import theme.OvercTheme

/**
 * A Fragment that displays details of a specific post.
 */
internal class PostDetailsFragment : Fragment(), NavigationResult {

    /**
     * Koin builds the view model lazily with the fragment's arguments as its parameter, so the
     * arguments must already be set when the view model is first read.
     */
    private val viewModel by viewModel<PostDetailsViewModel> { parametersOf(arguments) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view rather than the fragment, and a new one is built on each
        // onCreateView.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            OvercTheme(null) {
                // The screen receives this fragment, which gives it access to public members such
                // as openMediaCarousel.
                PostDetailsScreen(fragment = this@PostDetailsFragment)
            }
        }
    }

    override fun onNavigationResult(result: Bundle) {
        // Any value under the key that is not a SharePostResult, including null when the key is
        // absent, matches no branch and is ignored.
        when (val args = result.get("SHARE_POST_RESULT")) {
            is NavigationArgs.SharePostResult -> {
                viewModel.onPostShared(args.users.toList())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lookups are null-safe, so a missing bar just skips that step.
        findTopBar(fragment = this)?.collapse()
        findBottomAppBar(fragment = this)?.hide()
    }

    // Opens the media carousel positioned at the item matching the selected post.
    fun openMediaCarousel(
        selectedPost: String,
        user: UserSummaryDomainModel,
        replicators: List<Replicator>,
        mediaItems: ArrayList<PostContent>,
    ) {
        // Each content entry becomes one carousel item, in the same order, and every item carries
        // the same user as its account info.
        val carouselItems = mediaItems.map { postContent: PostContent ->
            MediaCarousel.CarouselItem(
                url = postContent.url,
                mimeType = postContent.mimeType,
                contentStatus = postContent.contentStatus,
                isVideoPreview = postContent.isVideoPreview,
                accountInfo = user,
                createdDateTime = postContent.createdDateTime,
            )
        }
        // The start position is an index into replicators, not into mediaItems. For ids [a, b, c]
        // and selectedPost "b" it is 1. If no id matches, it is -1.
        val startPosition = replicators.indexOfFirst { replicator: Replicator ->
            replicator.content.id() == selectedPost
        }

        navigate(
            fragment = this@PostDetailsFragment,
            resultDestination = Destination.MediaCarouselScreen(
                bundle = Bundle().apply {
                    // The position is stored unchanged under this key, including -1 when nothing
                    // matched.
                    putInt(
                        /* key = */
                        "MEDIA_LIST_POSITION",
                        /* value = */
                        startPosition,
                    )
                },
                carouselItems = carouselItems,
            ),
        )
    }
}
