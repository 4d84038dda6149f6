/*
 * Hosts a Compose reactions screen and requires its host context to implement FragmentListener.
 * The listener is captured in onAttach and cleared in onDetach, so it is non-null only while the
 * fragment is attached.
 */
package net.cylerel.app.posts.reactions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import host.FragmentListener
import theme.OvercTheme

/**
 * A Fragment that displays the list of user reactions for a post.
 */
internal class UserReactionsFragment : Fragment() {

    private var listener: FragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement FragmentListener makes attachment fail at once with a
        // ClassCastException that names the context.
        listener = try {
            context as FragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement\n                ${FragmentListener::class.java.simpleName}",
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is released when the view tree's lifecycle ends.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            OvercTheme(null) {
                UserReactionsScreen(fragment = this@UserReactionsFragment)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps the detached fragment from holding on to the host.
        this.listener = null
    }
}
