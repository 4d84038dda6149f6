/*
 * Shows the comment-creation screen in Compose and connects it to a Koin-provided
 * CreateTaskCommentViewModel. A back press reads the view model's current UI state and either
 * shows a confirmation dialog or navigates back. Selecting a photo or video opens the media viewer
 * on a one-item carousel. Camera results that come back through navigation are passed to the view
 * model.
 */
package net.cylerel.app.tasks.createcomment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import appbars.bottomAppBar
import appbars.bottomBarState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.tasks.comment.CreateTaskCommentViewModel
import commentform.DiscardClickListener
import commentform.DismissClickListener
import media.MediaClickListener
import navigator.BackPressHandler
import navigator.navigateBack
import navigator.navigateTo
import net.cylerel.app.R
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.navigation.Destination
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResult
import net.cylerel.app.core.ui.components.media.carousel.MediaCarousel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import theme.OverCAndroidTheme

class CreateTaskCommentFragment : Fragment(), BackPressHandler, NavigationResult, MediaClickListener {

    /**
     * The fragment is passed to the view model's factory as a parameter, and the delegate creates
     * the instance lazily, on first access.
     */
    private val viewModel: CreateTaskCommentViewModel by viewModel { parametersOf(this) }

    /** Asks for confirmation before leaving when the comment has unsaved changes. */
    override fun onBackPressed(): Boolean {
        // Reads the state's current value once, at the moment of the press.
        val description = viewModel.uiState.value
        if (description.hasUnsavedChanges) {
            val dialogBuilder = MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(getString(R.string.commentDialogTitle))
                setMessage(getString(R.string.commentDialogMessage))
                setNegativeButton(R.string.globalDialogDismissOption, DismissClickListener())
                // The positive button's listener is given this fragment; the negative button's
                // listener gets nothing.
                setPositiveButton(R.string.globalDialogPostOption, DiscardClickListener(this@CreateTaskCommentFragment))
            }
            dialogBuilder.show()
        } else navigateBack(this, null)
        // Returns true on both paths, whether the dialog is shown or the fragment navigates back.
        return true
    }

    override fun onPhotoSelected(photo: String) {
        // Position 0 points at the only entry in the one-element carousel list built below.
        val bundle = Bundle().apply {
            putInt("MEDIA_LIST_POSITION", 0)
        }

        // The photo path labels its item "JPEG" with ContentStatus.NONE; onVideoSelected builds
        // the same structure labelled "MP4".
        val carouselItems = listOf(
            MediaCarousel.CarouselItem(photo, "JPEG", ContentStatus.NONE, user = RestrictedUser(0L, false))
        )
        navigateTo(this, Destination.MediaViewer(bundle, carouselItems))
    }

    override fun onVideoSelected(video: String) {
        val bundle = Bundle().apply {
            putInt("MEDIA_LIST_POSITION", 0)
        }

        val carouselItems = listOf(
            MediaCarousel.CarouselItem(video, "MP4", ContentStatus.NONE, user = RestrictedUser(0L, false))
        )
        navigateTo(this, Destination.MediaViewer(bundle, carouselItems))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OverCAndroidTheme(null) {
                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                        content = {
                            CreateTaskCommentContent(fragment = this@CreateTaskCommentFragment)
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the bottom bar again each time this view is created; each call is skipped if its
        // target is null.
        bottomBarState?.show()
        bottomAppBar?.show()
    }

    override fun onNavigationResult(result: Bundle) {
        // Any value under "CAMERA_RESULT" that is not a NavigationArgs.CameraResult ends the
        // method without touching the view model. A missing key does the same.
        val cameraResult = when (val cameraResult = result.get("CAMERA_RESULT")) {
            is NavigationArgs.CameraResult -> cameraResult
            else -> null
        } ?: return

        // A result whose items are null is ignored; non-null items go to addCameraResults.
        cameraResult.items?.let { viewModel.addCameraResults(it) }
    }
}
