package bottombar

import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar

// The fragment host's bars as the old sensor overview fragment names them (see stubs/NAMES.md):
// the tab shell's bar (OCBottomAppBar), found while the fragment sits in MainActivity, and the
// Material bottom app bar of its window (getBottomAppBar, BottomBars.kt).

fun Fragment.getBottomBarHost(): OCBottomAppBar? = OCBottomAppBar.of(this)

fun OCBottomAppBar.hideBottomBar() = hide()

/** Hides the floating action buttons that sit beside the bar in its layout. */
fun BottomAppBar.removeFabs() {
    (parent as? ViewGroup)?.children?.filterIsInstance<FloatingActionButton>()?.forEach { it.hide() }
}
