/*
 * Wraps the comment editor's Compose screen in a fragment that the screen uses as its host for
 * media and navigation. A photo or video picked on the screen opens a media viewer showing just
 * that one item. Camera results returned to the fragment are passed to the view model, and leaving
 * with unsaved edits first asks the user to confirm discarding them.
 */
package net.cylerel.app.posts.editcomment

import app.ui.feature.EditCommentViewModel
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

class EditCommentFragment : Fragment(), BackPressedHandler, NavigationResult, ContentHost {

    /**
     * Built on first use, with the fragment's arguments, possibly null, handed to Koin as the
     * parameter.
     */
    private val viewModel: EditCommentViewModel by viewModel { parametersOf(arguments) }

    override fun onBackPressed(): Boolean {
        // Uses the state snapshot at the moment of the press; clean state skips the dialog
        // entirely.
        if (!viewModel.state.value.hasUnsavedChanges) {
            navigateBack(this, null)
        } else {
            // Ask before throwing away the unsaved comment changes
            val builder = MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(getString(R.string.post_comment_discard))
                setMessage(getString(R.string.post_comment_discard_message))
                // Cancel only dismisses the dialog, leaving the comment edits in place.
                setNegativeButton(R.string.action_cancel) { _, _, -> }
                setPositiveButton(R.string.action_discard) { _, _ ->
                    navigateBack(this@EditCommentFragment, null)
                }
            }
            builder.show()
        }
        // Returned on both branches, even when the dialog is showing and the fragment has not left
        // yet.
        return true
    }

    override fun onVideoSelected(video: String) {
        val bundle = Bundle().apply {
            // Position 0 is the only valid index, since the list passed with it has a single
            // entry.
            putInt("MEDIA_LIST_POSITION", 0)
        }

        // One carousel item with the "MP4" label and fixed status and restricted-user values.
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
            // Ties disposal to the view tree lifecycle, so the composition ends when the
            // fragment's view is destroyed rather than when it is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(null) {
                    EditCommentScreen(this@EditCommentFragment)
                }
            }
        }
    }

    /**
     * Only the camera key is read here; a missing entry or one of another type is dropped by the
     * safe cast.
     */
    override fun onNavigationResult(result: Bundle) {
        (result.get("CAMERA_RESULT") as? NavigationArgs.CameraResult)?.let {
            // Null attachments leave the view model untouched.
            it.attachments?.let { attachments ->
                viewModel.addCameraItems(attachments)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom bar is hidden while the app bar is shown; either call is a no-op if its
        // lookup gives null.
        getBottomBarController()?.hideBar()
        getBottomAppBar()?.performShow()
    }

    override fun onPhotoSelected(photo: String) {
        val bundle = Bundle().apply {
            putInt("MEDIA_LIST_POSITION", 0)
        }

        // Mirrors the video case with a single item labelled "JPEG".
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
