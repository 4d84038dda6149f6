package bottombar

import androidx.fragment.app.Fragment
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar

// The fragment host's bottom bar as the old sensor overview fragment names it (see stubs/NAMES.md):
// the tab shell's bar (OCBottomAppBar), found while the fragment sits in MainActivity.

fun Fragment.getBottomBarHost(): OCBottomAppBar? = OCBottomAppBar.of(this)

fun Fragment.getBottomAppBar(): OCBottomAppBar? = OCBottomAppBar.of(this)

fun OCBottomAppBar.hideBottomBar() = hide()

/** The shell's bar carries no floating action buttons, so there are none to take away. */
fun OCBottomAppBar.removeFabs() = Unit
