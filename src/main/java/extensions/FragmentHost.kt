package extensions

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import host.FragmentListener
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar
import java.lang.ref.WeakReference
import java.util.WeakHashMap

private val backHandlers = WeakHashMap<Fragment, OnBackPressedCallback>()

/**
 * The fragment's back handler in its host: while it is in place (until [OnBackPressedCallback.remove]
 * or the fragment's end) back pops the fragment's back stack. Null outside a FragmentListener host.
 */
fun Fragment.getBackHandler(): OnBackPressedCallback? {
    val host = activity
    if (host !is FragmentListener) return null
    val fragment = this
    val fragmentRef = WeakReference(fragment)
    return backHandlers.getOrPut(fragment) {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                fragmentRef.get()?.parentFragmentManager?.popBackStack()
            }
        }.also { host.onBackPressedDispatcher.addCallback(fragment, it) }
    }
}

/** The host's bottom bar; null outside a FragmentListener host. */
fun Fragment.getBottomBar(): OCBottomAppBar? = OCBottomAppBar.of(this)

/** The host's bottom app bar; null outside a FragmentListener host. */
fun Fragment.findBottomAppBar(): OCBottomAppBar? = OCBottomAppBar.of(this)

/** The host's feed frame (its bar, reset to the plain state by each feed screen); null outside a FragmentListener host. */
fun Fragment.findFeedHost(): OCBottomAppBar? = OCBottomAppBar.of(this)

/** The host's back dispatcher: its onBackPressed goes back as the system back would. */
fun Fragment.requireBackHandler(): OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
