package util

import androidx.fragment.app.Fragment
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar

/** The host's bottom app bar; null outside a FragmentListener host. */
val Fragment.bottomAppBar: OCBottomAppBar?
    get() = OCBottomAppBar.of(this)

/** The host's bottom bar (reset to its plain state by the tab roots); null outside a FragmentListener host. */
val Fragment.bottomBar: OCBottomAppBar?
    get() = OCBottomAppBar.of(this)
