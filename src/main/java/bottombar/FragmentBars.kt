package bottombar

import androidx.fragment.app.Fragment
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar

/** The host's bottom app bar (the incident fragments' name); null outside a FragmentListener host. */
fun Fragment.findBottomAppBar(): OCBottomAppBar? = OCBottomAppBar.of(this)

/** The host's bottom bar state (whether it shows): the same bar; null outside a FragmentListener host. */
fun Fragment.findBottomBarState(): OCBottomAppBar? = OCBottomAppBar.of(this)
