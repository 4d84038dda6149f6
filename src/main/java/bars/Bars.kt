package bars

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar

/** The host's collapsing top bar. */
class TopBar(private val layout: AppBarLayout) {
    fun collapse() = layout.setExpanded(false, true)

    /** Out of the way (the admin fragments' name): collapsed. */
    fun hide() = collapse()

    /** Back to its plain state: expanded. */
    fun reset() = layout.setExpanded(true, true)
}

/** The top bar in the fragment's host window; null when the host has none. */
fun findTopBar(fragment: Fragment): TopBar? =
    fragment.activity?.window?.decorView?.let { findView<AppBarLayout>(it) }?.let(::TopBar)

/** The host's bottom bar (the tab bar); null outside a FragmentListener host. */
fun findBottomAppBar(fragment: Fragment): OCBottomAppBar? = OCBottomAppBar.of(fragment)

/** The first view of type [T] in [root]'s tree. */
inline fun <reified T : View> findView(root: View): T? = findView(root, T::class.java)

/** The first view of [type] in [root]'s tree. */
fun <T : View> findView(root: View, type: Class<T>): T? {
    if (type.isInstance(root)) return type.cast(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), type)?.let { return it }
    return null
}
