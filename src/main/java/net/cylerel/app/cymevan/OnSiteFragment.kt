/*
 * Shows an empty themed Compose scaffold named by R.string.splash_loading_onsite, in a fragment
 * whose hosting context must implement FragmentListener. onAttach stores that context as host and
 * onDetach clears it, so host is non-null only while the fragment is attached. Once the view
 * exists, any feed host is reset and the bottom bar is shown with its fourth tab selected.
 */
package net.cylerel.app.cymevan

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
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar
import net.cylerel.app.core.ui.components.scaffold.OCFragmentScaffold
import theme.OCTheme

class OnSiteFragment : Fragment(){
  var host: FragmentListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      // A context that is not a FragmentListener makes attaching fail with a ClassCastException
      // that names that context.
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
      // The composition is disposed when the fragment's view lifecycle is destroyed, so each view
      // built by onCreateView starts a fresh composition.
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )

      setContent {
        OCTheme(null) {
          OCFragmentScaffold(
            screenName = R.string.splash_loading_onsite,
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
    findFeedHost()?.reset()
    val appBar = findBottomAppBar()
    appBar?.showBar()
    appBar?.setSelection(OCBottomAppBar.Tab.FOURTH)
  }
}
