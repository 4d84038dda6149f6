/*
 * Hosts the new-post composer as a Compose screen inside a fragment and links it to navigation.
 * The screen receives the fragment itself, so media taps come back through onPhotoSelected and
 * onVideoSelected, which each open a one-item media viewer. Results from other destinations arrive
 * in onNavigationResult and go to the view model as camera attachments or share targets. Back
 * presses check the view model's unsaved-changes flag before leaving.
 */
package net.cylerel.app.posts.createpost

import app.posts.createpost.CreatePostViewModel
import navigation.BackPressedHandler
import navigation.navigate
import navigation.navigateBack
import media.ContentHost
import theme.AppTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.cylerel.app.R
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.navigation.Destination
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResult
import net.cylerel.app.core.ui.components.media.carousel.MediaCarousel
import bottombar.getBottomBarController
import bottombar.getBottomAppBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CreatePostFragment : Fragment(), BackPressedHandler, NavigationResult, ContentHost {

    /**
     * Resolved lazily on first access; the fragment's arguments bundle, which may be null, is
     * passed as the Koin parameter.
     */
    private val viewModel: CreatePostViewModel by viewModel { parametersOf(arguments) }

    override fun onBackPressed(): Boolean {
        // The flag is read once from the current state when back is pressed; with nothing unsaved
        // the fragment leaves at once and no dialog appears.
        if (!viewModel.state.value.hasUnsavedChanges) {
            navigateBack(this, null)
        } else {
            // Ask before throwing away the unsaved post
            val builder = MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(getString(R.string.new_post_discard))
                setMessage(getString(R.string.new_post_discard_message))
                // An empty listener, so the dialog just closes and the user stays on the composer
                // with the draft intact.
                setNegativeButton(R.string.action_cancel) { _, _, -> }
                setPositiveButton(R.string.action_discard) { _, _ ->
                    navigateBack(this@CreatePostFragment, null)
                }
            }
            builder.show()
        }
        // True on both paths, including while the dialog is still open and no navigation has
        // happened yet.
        return true
    }

    override fun onVideoSelected(video: String) {
        val bundle = Bundle().apply {
            // The list built below holds exactly one item, so 0 is its only valid position.
            putInt("MEDIA_LIST_POSITION", 0)
        }

        // Wraps the single video path as a carousel item labelled "MP4"; the status and
        // restricted-user values are fixed here, not taken from the post.
        val imagesList = listOf(
            MediaCarousel.CarouselItem(
                video,
                "MP4",
                ContentStatus.NONE,
                restrictedUser = RestrictedUser(0L, false)
            )
        )

        navigate(this, Destination.MediaViewer(bundle, imagesList))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle is destroyed rather than on
            // detach, so the screen is torn down together with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(null) {
                    CreatePostScreen(this@CreatePostFragment)
                }
            }
        }
    }

    /**
     * Both keys are checked independently, so one bundle can carry a camera result and a share
     * result together; a missing key or a value of another type is skipped by the safe cast.
     */
    override fun onNavigationResult(result: Bundle) {
        (result.get("CAMERA_RESULT") as? NavigationArgs.CameraResult)?.let {
            // A camera result with null attachments adds nothing.
            it.attachments?.let { attachments ->
                viewModel.addCameraItems(attachments)
            }
        }

        (result.get("SHARE_POST_RESULT") as? NavigationArgs.SharePostResult)?.let {
            viewModel.sharePost(it.userIdsResult, it.groupIdsResult)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each call is skipped when its lookup returns null.
        getBottomBarController()?.hideBar()
        getBottomAppBar()?.performShow()
    }

    override fun onPhotoSelected(photo: String) {
        val bundle = Bundle().apply {
            putInt("MEDIA_LIST_POSITION", 0)
        }

        // Same one-item viewer setup as for video, but the item is labelled "JPEG".
        val imagesList = listOf(
            MediaCarousel.CarouselItem(
                photo,
                "JPEG",
                ContentStatus.NONE,
                restrictedUser = RestrictedUser(0L, false)
            )
        )

        navigate(this, Destination.MediaViewer(bundle, imagesList))
    }
}
