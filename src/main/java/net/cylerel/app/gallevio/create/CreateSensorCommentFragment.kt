/*
 * Hosts the Compose screen for writing a new comment with attached media, driven by
 * CreateSensorCommentViewModel: its uiState feeds Content, and each UI callback goes to a
 * view-model method, with createComment on send. The same fragment is the back handler, the
 * navigation-result receiver and the carousel listener. Camera results flow into the view model,
 * and tapping an attached photo or video opens a one-item carousel. Back presses check the current
 * state to choose between leaving at once and asking before discarding.
 */
package net.cylerel.app.gallevio.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bottombar.getBottomAppBar
import bottombar.getBottomBarHost
import bottombar.hideBottomBar
import bottombar.removeFabs
import carousel.CarouselActionListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.comment.ui.CreateSensorCommentViewModel
import app.comment.ui.*
import navigation.BackPressHandler
import navigation.back
import navigation.navigateTo
import net.cylerel.app.R
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationDirections
import net.cylerel.app.core.navigation.NavigationResult
import net.cylerel.app.core.ui.components.media.carousel.MediaCarousel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import theme.OAAppTheme

internal class CreateSensorCommentFragment :
    Fragment(), BackPressHandler, NavigationResult, CarouselActionListener {
    /**
     * Koin creates the view model lazily on first access and passes this fragment as the
     * definition parameter.
     */
    private val viewModel: CreateSensorCommentViewModel by viewModel {
        parametersOf(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so the composition ends when the
            // view is destroyed even while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OAAppTheme(null) {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.secondaryContainer,
                    ) {
                        Page()
                    }
                }
            }
        }

    @Composable
    private fun Page() {
        // Collection pauses below STARTED, so nothing recomposes while the screen is in the
        // background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        Content(
            uiState = uiState,
            onBackClick = ::onBackPressed,
            onUserActionOptionSelect = viewModel::onUserActionOptionSelect,
            onAddCommentChange = viewModel::onAddCommentChange,
            onRemovePhotoClick = viewModel::onRemovePhotoClick,
            onRemoveVideoClick = viewModel::onRemoveVideoClick,
            onRetryClick = viewModel::onRetry,
            onSendClick = viewModel::createComment,
        )
    }

    // Asks for confirmation before leaving when there are unsaved changes.
    override fun onBackPressed(): Boolean {
        // This method is also reached from onBackClick in Page, outside composition, so it reads
        // the flow's current value directly.
        if (!viewModel.uiState.value.hasUnsavedChanges()) {
            back()
        } else {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.discard_changes_title))
                .setMessage(getString(R.string.discard_changes_confirmation))
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .setPositiveButton(R.string.discard_changes) { _, _ ->
                    back()
                }.show()
        }
        // Reports the press as handled in both branches. The screen closes only through back(),
        // either at once or from the dialog's positive button, while Cancel just closes the
        // dialog.
        return true
    }

    /**
     * Only a CAMERA_RESULT entry that casts to NavigationArgs.CameraResult and has non-null data
     * reaches the view model; anything else is dropped silently.
     */
    override fun onNavigationResult(result: Bundle) {
        (result.get("CAMERA_RESULT") as? NavigationArgs.CameraResult)?.data?.let { selectedMedia ->
            viewModel.onCameraResult(selectedMedia)
        }
    }

    override fun onPhotoSelected(photo: String) {
        val bundle =
            Bundle().apply {
                // The carousel holds just this one item, so it starts at position 0.
                putInt("MEDIA_LIST_POSITION", 0)
            }
        navigateTo(
            NavigationDirections.ToMediaCarousel(
                carouselItems =
                    listOf(
                        MediaCarousel.CarouselItem(
                            mediaUrl = photo,
                            mediaFormat = "JPEG",
                            contentStatus = ContentStatus.NONE,
                            restrictedUser = RestrictedUser(0L, false),
                        ),
                    ),
                extras = bundle,
            ),
        )
    }

    /**
     * Same as onPhotoSelected except for the fixed MP4 format.
     */
    override fun onVideoSelected(video: String) {
        val bundle =
            Bundle().apply {
                putInt("MEDIA_LIST_POSITION", 0)
            }
        navigateTo(
            NavigationDirections.ToMediaCarousel(
                carouselItems =
                    listOf(
                        MediaCarousel.CarouselItem(
                            mediaUrl = video,
                            mediaFormat = "MP4",
                            contentStatus = ContentStatus.NONE,
                            restrictedUser = RestrictedUser(0L, false),
                        ),
                    ),
                extras = bundle,
            ),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, including a return from the back stack, so this screen never
        // shows the bottom bar or its floating buttons. Each call is skipped when its host or bar
        // is absent.
        getBottomBarHost()?.hideBottomBar()
        getBottomAppBar()?.removeFabs()
    }
}
