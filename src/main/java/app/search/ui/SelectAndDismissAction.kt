package app.search.ui

import app.search.GlobalWelleToMonitorSearchResult
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Ignores the clicked result. It calls hide() on a non-null sheet, then reports state.query.
 */
class SelectAndDismissAction(private val sheet: SoftwareKeyboardController?, private val onSelected: (String?) -> Unit, private val state: IncidentFormState) : (GlobalWelleToMonitorSearchResult) -> Unit {
    override fun invoke(it: GlobalWelleToMonitorSearchResult) {
        sheet?.hide()
        onSelected(state.query)
    }
}
