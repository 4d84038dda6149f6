package net.cylerel.app.core.ui.components.bottombar

import androidx.fragment.app.Fragment
import app.tabroot.TabShellViewModel
import host.FragmentListener

/**
 * The host's bottom app bar as the fragment screens drive it: the tab shell's bar, shown or hidden
 * through the shell's shared state (TabShellViewModel), and the tab it marks selected.
 */
class OCBottomAppBar private constructor() {

    /** The bar's tabs, in their order on the bar. */
    enum class Tab { FIRST, SECOND, THIRD, FOURTH, FIFTH }

    /** The bar's items as the selectable form of the bar names them (the same places as [Tab]). */
    enum class Selection { FIRST, SECOND, THIRD, FOURTH, FIFTH }

    /** The tab the bar marks selected; none after [reset]. */
    var selection: Tab? = null
        private set

    fun show() = TabShellViewModel.setTabBarVisible(true)

    fun hide() = TabShellViewModel.setTabBarVisible(false)

    fun showBar() = show()

    fun hideBar() = hide()

    /** Back to the plain bar: shown, no tab selected. */
    fun reset() {
        selection = null
        show()
    }

    /** Back to the plain bar (the beacon scanner fragment's name for [reset]). */
    fun restore() = reset()

    fun setSelection(tab: Tab) {
        selection = tab
    }

    fun setSelection(item: Selection) = setSelection(Tab.entries[item.ordinal])

    /** The bar in its selectable form (a tab marked by [setSelection]), shown. */
    fun showSelectable() = show()

    companion object {
        private val bar = OCBottomAppBar()

        /** The bar of the fragment's host; null when the fragment is not in a FragmentListener host. */
        fun of(fragment: Fragment): OCBottomAppBar? = if (fragment.activity is FragmentListener) bar else null

        /** Back to the plain bar (the incident fragments call it so). */
        fun reset(bar: OCBottomAppBar) = bar.reset()
    }
}
