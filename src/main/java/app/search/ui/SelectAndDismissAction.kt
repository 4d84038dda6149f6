package app.search.ui

import app.search.GlobalWelleToMonitorSearchResult
import z1.x1_2
import z1.b

/**
 * Ignores the clicked result. It calls b() on a non-null sheet, then reports state.query.
 */
class SelectAndDismissAction(private val sheet: x1_2?, private val onSelected: (String?) -> Unit, private val state: IncidentFormState) : (GlobalWelleToMonitorSearchResult) -> Unit {
    override fun invoke(it: GlobalWelleToMonitorSearchResult) {
        sheet?.b()
        onSelected(state.query)
    }
}
