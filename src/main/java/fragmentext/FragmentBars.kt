package fragmentext

import androidx.fragment.app.Fragment
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar

/** The host's bottom app bar (the later incident fragments' name); null outside a FragmentListener host. */
fun Fragment.bottomAppBar(): OCBottomAppBar? = OCBottomAppBar.of(this)

/** The host's bottom bar controller: the same bar; null outside a FragmentListener host. */
fun Fragment.bottomBarController(): OCBottomAppBar? = OCBottomAppBar.of(this)
