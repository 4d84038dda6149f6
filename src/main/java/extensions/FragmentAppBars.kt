package extensions

import androidx.fragment.app.Fragment
import bars.TopBar
import bars.findTopBar
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar

/** The host's top app bar (the beacon scanner fragment's name); null when the host window has none. */
fun findTopAppBar(fragment: Fragment): TopBar? = findTopBar(fragment)

/** The host's bottom app bar, the fragment given; null outside a FragmentListener host. */
fun findBottomAppBar(fragment: Fragment): OCBottomAppBar? = OCBottomAppBar.of(fragment)
