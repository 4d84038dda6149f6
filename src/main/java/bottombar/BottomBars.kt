package bottombar

import androidx.fragment.app.Fragment
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar

/** The host's tab bar; null outside a FragmentListener host. */
fun Fragment.getBottomBarController(): OCBottomAppBar? = OCBottomAppBar.of(this)

/**
 * The slide-in of the bar getBottomAppBar() finds (the post editors call it after hiding the tab
 * bar): the shell's bar has no slide-in of its own; it shows and hides only as a whole.
 */
fun OCBottomAppBar.performShow() = Unit
