/*
 * Shows an empty themed Compose scaffold named by R.string.title_onsite_summary, in a fragment
 * whose hosting context must implement FragmentListener. The listener is held in host from
 * onAttach until onDetach sets it back to null. After the view is created, any feed host is reset
 * and the bottom bar is hidden.
 */
package net.cylerel.app.onsite.summary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import extensions.findBottomAppBar
import extensions.findFeedHost
import host.FragmentListener
import net.cylerel.app.R
import net.cylerel.app.core.ui.components.scaffold.OCFragmentScaffold
import theme.OCTheme

class OnSiteSummaryFragment: Fragment() {
  var host: FragmentListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      // The cast fails for a context without FragmentListener, and attaching then throws a
      // ClassCastException that names the context.
      host = context as FragmentListener
    } catch (e: ClassCastException) {
      throw ClassCastException(
        "$context must implement\n" +
        "                ${FragmentListener::class.java.simpleName}")
    }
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
            screenName = R.string.title_onsite_summary,
          ) {

          }
        }
      }
    }
  }

  override fun onDetach() {
    super.onDetach()
    host = null // Unlink the parent host
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Both lookups use safe calls, so when there is no feed host or bottom bar, those steps are
    // skipped without error.
    findFeedHost()?.reset()
    val appBar = findBottomAppBar()
    appBar?.hideBar()
  }
}
