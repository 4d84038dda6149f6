package net.cylerel.app.settings

import android.content.Context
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
import host.FragmentListener
import theme.OverCAndroidTheme

/**
 * Settings fragment rendered with Compose.
 *
 * The hosting activity must implement [FragmentListener].
 */
class SettingsFragment : Fragment() {

    /** Listener interface for fragment navigation and events */
    var listener: FragmentListener? = null

    /**
     * Lifecycle callback when fragment is attached to activity.
     * Establishes communication channel with parent activity.
     *
     * @param context Activity context to attach to
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws when the host activity does not implement FragmentListener. It is
            // rethrown with a message naming the context and the required interface, so a wrong
            // host fails at attach time.
            listener = context as FragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ${FragmentListener::class.java.simpleName}")
        }
    }

    /**
     * Lifecycle callback for view creation.
     * Builds the Compose view holding the settings content.
     *
     * @param inflater Used to inflate the fragment's layout
     * @param container Optional view group parent
     * @param savedInstanceState Saved instance state if available
     * @return The root view of this fragment
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached. It is therefore rebuilt with each new view from
            // onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OverCAndroidTheme(null) {
                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                        content = {
                            SettingsContent(fragment = this@SettingsFragment)
                        }
                    )
                }
            }
        }
    }

    /**
     * Lifecycle callback after view is created.
     * Sets up the bottom app bar.
     *
     * @param view The view returned by onCreateView
     * @param savedInstanceState Saved instance state if available
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both references are nullable and skipped when unset. The plain show() is used here, with
        // no item selected.
        bottomBarState?.show()
        bottomAppBar?.show()
    }

    /**
     * Lifecycle callback when fragment is detached from activity.
     * Cleans up listener reference to prevent memory leaks.
     */
    override fun onDetach() {
        super.onDetach()
        // Clears the reference set in onAttach, so the fragment no longer holds the activity once
        // detached.
        listener = null
    }
}
