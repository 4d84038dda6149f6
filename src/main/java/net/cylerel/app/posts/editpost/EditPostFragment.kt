/*
 * Puts the post editor's Compose screen inside a fragment and serves as its host. Selecting a
 * photo or video on the screen opens the media viewer on that single item, and camera results
 * returned through onNavigationResult are forwarded to the view model. Pressing back leaves
 * directly when nothing is unsaved and otherwise shows a discard confirmation first.
 */
package net.cylerel.app.posts.editpost

import editing.EditPostViewModel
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
import bottombar.performShow
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditPostFragment : Fragment(), BackPressedHandler, NavigationResult, ContentHost {

    /**
     * Created lazily, passing the fragment's arguments, which may be null, as the Koin parameter.
     */
    private val viewModel: EditPostViewModel by viewModel { parametersOf(arguments) }

    override fun onBackPressed(): Boolean {
        // Checked against the current state when back is pressed; no unsaved changes means
        // navigating back without asking.
        if (!viewModel.state.value.hasUnsavedChanges) {
            navigateBack(this, null)
        } else {
            // Ask before throwing away the unsaved post changes
            val builder = MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(getString(R.string.edit_post_discard))
                setMessage(getString(R.string.edit_post_discard_message))
                // Does nothing beyond closing the dialog, so the edits survive.
                setNegativeButton(R.string.action_cancel) { _, _, -> }
                setPositiveButton(R.string.action_discard) { _, _ ->
                    navigateBack(this@EditPostFragment, null)
                }
            }
            builder.show()
        }
        // Always true, whether the fragment navigated away or is waiting on the dialog.
        return true
    }

    override fun onVideoSelected(video: String) {
        val bundle = Bundle().apply {
            // With a one-item list, index 0 is the only position the viewer can be opened at.
            putInt("MEDIA_LIST_POSITION", 0)
        }

        // A single carousel entry for the video, labelled "MP4", with status and restricted-user
        // values fixed rather than read from the post.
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
            // Keeps the composition alive until the view tree lifecycle is destroyed, so it
            // matches the fragment's view and not its attach state.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(null) {
                    EditPostScreen(this@EditPostFragment)
                }
            }
        }
    }

    /**
     * Reads only the camera key; absent or differently typed values fall through the safe cast.
     */
    override fun onNavigationResult(result: Bundle) {
        (result.get("CAMERA_RESULT") as? NavigationArgs.CameraResult)?.let {
            // When attachments are null no items are added.
            it.attachments?.let { attachments ->
                viewModel.addCameraItems(attachments)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the bottom bar and shows the app bar; each step is skipped when its lookup returns
        // null.
        getBottomBarController()?.hideBar()
        getBottomAppBar()?.performShow()
    }

    override fun onPhotoSelected(photo: String) {
        val bundle = Bundle().apply {
            putInt("MEDIA_LIST_POSITION", 0)
        }

        // Same single-item setup as for video, labelled "JPEG" instead.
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
