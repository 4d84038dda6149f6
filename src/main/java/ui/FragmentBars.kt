package ui

import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar

/** The host's bottom app bar (the comment fragment's name); null outside a FragmentListener host. */
fun Fragment.findBottomAppBar(): OCBottomAppBar? = OCBottomAppBar.of(this)

/** The host's floating action button: MainActivity has none, so there is nothing to hide. */
@Suppress("UnusedReceiverParameter")
fun Fragment.findFloatingActionButton(): FloatingActionButton? = null
