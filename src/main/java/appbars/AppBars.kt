package appbars

import androidx.fragment.app.Fragment
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar

/** The host's bottom app bar; null outside a FragmentListener host. */
val Fragment.bottomAppBar: OCBottomAppBar?
    get() = OCBottomAppBar.of(this)

/** The host's bottom bar state (whether the bar shows): the same bar; null outside a FragmentListener host. */
val Fragment.bottomBarState: OCBottomAppBar?
    get() = OCBottomAppBar.of(this)
