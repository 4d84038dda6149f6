package bottombar

import androidx.fragment.app.Fragment
import bars.findView
import com.google.android.material.bottomappbar.BottomAppBar
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar

/** The host's tab bar; null outside a FragmentListener host. */
fun Fragment.getBottomBarController(): OCBottomAppBar? = OCBottomAppBar.of(this)

/** The bottom app bar in the fragment's host window; null when the host has none. */
fun Fragment.getBottomAppBar(): BottomAppBar? = activity?.window?.decorView?.let { findView<BottomAppBar>(it) }

/** The slide-in the post editors import from here: the shell's bar shows and hides only as a whole (the Material bar's own performShow runs for getBottomAppBar()). */
fun OCBottomAppBar.performShow() = Unit
