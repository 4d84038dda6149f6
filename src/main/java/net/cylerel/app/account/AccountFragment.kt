/*
 * Puts the account screen, a Compose tree, inside a fragment and requires the host context to
 * implement FragmentListener. onAttach stores that host as listener and onDetach clears it.
 * onCreateView builds the content, and onViewCreated then resets bottomBar and shows bottomAppBar
 * with the fifth tab selected.
 */
package net.cylerel.app.account

import host.FragmentListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar
import util.bottomAppBar
import util.bottomBar
import theme.ContentScaffoldHost

class AccountFragment : Fragment() {
    var listener : FragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is rethrown with a message naming the interface the host must
            // implement, so a wrong host fails as soon as it attaches.
            listener = context as FragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement\n                ${FragmentListener::class.java.simpleName}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which
            // follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ContentScaffoldHost(null) {
                    AccountContent(fragment = this@AccountFragment)
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomBar?.apply {
            reset()
        }
        bottomAppBar?.apply {
            show()
            setSelection(OCBottomAppBar.Tab.FIFTH) }
    }

}
