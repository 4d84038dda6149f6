package app.incidents.ui

import net.cylerel.app.incidents.ixdaro.IxdaRoSuggestionItem

/** Binds a suggestion to its item view. */
class IncidentSuggestionBinder(
    private val suggestion: IxdaRoBase,
    private val onSuggestionSelected: (IxdaRoBase) -> Unit
) : (Any?) -> Unit {
    /**
     * p1 must be an IxdaRoSuggestionItem. A click reports this bound suggestion to
     * onSuggestionSelected.
     */
    override fun invoke(p1: Any?) {
        (p1 as IxdaRoSuggestionItem).bind(
            suggestion = suggestion,
            onClick = onSuggestionSelected
        )
    }
}
