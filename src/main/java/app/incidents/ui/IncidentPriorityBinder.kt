package app.incidents.ui

import net.cylerel.app.incidents.ixdaro.IxdaRoPriorityItem

/** Binds the selected priority to the priority item view. */
class IncidentPriorityBinder(
    private val state: IxdaRoViewState,
    private val onSelect: (IxdaRoBase.Priority) -> Unit
) : Function1<Any?, Unit> {

    /**
     * Shows the state's priority as selected. A newly chosen priority is reported through
     * onSelect.
     */
    override fun invoke(p1: Any?) {
        (p1 as IxdaRoPriorityItem).selectPriority(
            priority = state.priority,
            priorityCallback = onSelect
        )
    }
}
