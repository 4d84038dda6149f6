/*
 * Shows an empty themed Compose scaffold named by R.string.title_onsite_pending_events, then
 * resets any feed host and hides the bottom bar once the view is created.
 */
package net.cylerel.app.pendingevents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import extensions.findBottomAppBar
import extensions.findFeedHost
import net.cylerel.app.R
import net.cylerel.app.core.ui.components.scaffold.OCFragmentScaffold
import theme.OCTheme

class PendingEventsFragment : Fragment() {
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
            screenName = R.string.title_onsite_pending_events
          ){

          }
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // findFeedHost and findBottomAppBar may return null, and the safe calls turn each step into a
    // no-op in that case, so the fragment works in hosts with neither.
    findFeedHost()?.reset()
    val appBar = findBottomAppBar()
    appBar?.hideBar()
  }
}
