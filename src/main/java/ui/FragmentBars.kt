package ui

import androidx.fragment.app.Fragment
import bars.findView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar

/** The host's bottom app bar (the comment fragment's name); null outside a FragmentListener host. */
fun Fragment.findBottomAppBar(): OCBottomAppBar? = OCBottomAppBar.of(this)

/** The floating action button in the fragment's host window; null when the host has none. */
fun Fragment.findFloatingActionButton(): FloatingActionButton? = activity?.window?.decorView?.let { findView<FloatingActionButton>(it) }
