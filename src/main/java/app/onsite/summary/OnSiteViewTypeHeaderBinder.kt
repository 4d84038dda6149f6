/*
 * Binds the view-type header item from the screen state's header title, view type, options and
 * enabled flag, along with the four action callbacks given to the binder.
 */
package app.onsite.summary

import net.cylerel.app.onsite.summary.OnSiteViewTypeHeaderItem

internal class OnSiteViewTypeHeaderBinder(
    private val state: OnSiteSummaryScreenState,
    private val onFirstAction: (Any?) -> Unit,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val onToggle: () -> Unit
) : (OnSiteViewTypeHeaderItem) -> Unit {
    override fun invoke(view: OnSiteViewTypeHeaderItem) {
        val s = state
        val headerTitle = s.headerTitle
        val onDel = onDelete
        val onTog = onToggle
        // Arguments follow bind's order, so onFirstAction goes between the title and the view
        // type, and edit, delete and toggle come last.
        view.bind(headerTitle, onFirstAction, s.viewType, s.viewTypeOptions, s.viewTypeEnabled, onEdit, onDel, onTog)
    }
}
