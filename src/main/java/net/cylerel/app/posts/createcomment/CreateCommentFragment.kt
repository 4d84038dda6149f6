/*
 * Hosts a Compose scaffold backed by a CreateCommentViewModel that Koin builds from the fragment's
 * arguments. Back presses check the view model's input state and either leave at once or first ask
 * to discard. Selected photos and videos each open a one-item media carousel, and camera results
 * returned through onNavigationResult go to the view model. On view creation the feed host is
 * reset and the bottom bar hidden.
 */
package net.cylerel.app.posts.createcomment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import garvazo.CreateCommentViewModel
import extensions.findBottomAppBar
import extensions.findFeedHost
import media.MediaPreviewListener
import nav.BackPressHandler
import nav.navigate
import nav.navigateBack
import net.cylerel.app.R
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationEvent
import net.cylerel.app.core.navigation.NavigationResult
import net.cylerel.app.core.ui.components.media.carousel.MediaCarousel
import net.cylerel.app.core.ui.components.scaffold.OCFragmentScaffold
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import theme.OCTheme

class CreateCommentFragment : Fragment(),
                              BackPressHandler,
                              NavigationResult,
                              MediaPreviewListener{
  /**
   * The view model is resolved lazily on first access, so it receives the arguments set on the
   * fragment at that moment.
   */
  private val viewModel: CreateCommentViewModel by viewModel(parameters = { parametersOf(arguments) })

  override fun handleBackPress(): Boolean {
    // Invalid input leaves without a prompt. Valid input first shows a discard dialog.
    if (!viewModel.state.value.isInputValid) {
      navigateBack(this, null)
    } else {
      MaterialAlertDialogBuilder(requireContext())
        .setTitle(getString(R.string.text_discard_edits))
        .setMessage(getString(R.string.message_discarded_post))
        .setPositiveButton(R.string.button_text_no){ _, _ -> }
        .setNegativeButton(
          R.string.button_text_yes){ _, _ ->
          navigateBack(this, null)
        }.show()
    }
    // True is returned on both paths, including while the dialog is still waiting for an answer.
    return true
  }

  override fun onVideoSelected(video: String) {
    val args = Bundle()
    // Position 0 selects the only item in the one-element list built below.
    args.putInt("MEDIA_LIST_POSITION", 0)
    val carouselItems = listOf(
      element = MediaCarousel.CarouselItem(
        uri = video,
        mimeType = "MP4",
        status = ContentStatus.NONE,
        restrictedUser = RestrictedUser(0L, false)
      )
    )

    navigate(
      owner = this,
      navEvent = NavigationEvent.OpenMediaCarousel(
        clientBundle = args,
        carouselItems = carouselItems
      )
    )
  }

  override fun onPhotoSelected(photo: String) {
    val args = Bundle()
    args.putInt("MEDIA_LIST_POSITION", 0)
    // Mirrors onVideoSelected, except that the item is marked JPEG instead of MP4.
    val carouselItems = listOf(
      element = MediaCarousel.CarouselItem(
        uri = photo,
        mimeType = "JPEG",
        status = ContentStatus.NONE,
        restrictedUser = RestrictedUser(0L, false)
      )
    )

    navigate(
      owner = this,
      navEvent = NavigationEvent.OpenMediaCarousel(
        clientBundle = args,
        carouselItems = carouselItems
      )
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )

      setContent {
        OCTheme(null) {
          OCFragmentScaffold(
            screenName = R.string.title_create_post_short,
          ) {

          }
        }
      }
    }
  }

  override fun onNavigationResult(result: Bundle) {
    // The safe cast yields null when the key is missing or holds another type, and then nothing is
    // added. A null items list is skipped the same way.
    val cameraResult = result.get("CAMERA_RESULT") as? NavigationArgs.CameraResult
    cameraResult?.items?.let { item ->
      viewModel.addCameraResult(item)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    findFeedHost()?.reset()
    val appBar = findBottomAppBar()
    appBar?.hideBar()
  }
}
