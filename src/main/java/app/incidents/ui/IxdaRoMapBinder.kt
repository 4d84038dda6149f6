package app.incidents.ui

import net.cylerel.app.core.Theme
import net.cylerel.app.incidents.ixdaro.IxdaRoMapItem

/** Binds the incident create state to the map item view. */
class IxdaRoMapBinder(
    private val theme: Theme,
    private val state: IxdaRoViewState,
    private val onAction: () -> Unit,
    private val onSelect: (IncidentLocationUIModel) -> Unit
) : (Any?) -> Unit {
    /**
     * p1 must be an IxdaRoMapItem. Each bind builds a new IncidentMapCallback from the
     * current state and routes floor selections to onSelect.
     */
    override fun invoke(p1: Any?) {
        (p1 as IxdaRoMapItem).bindMapFloor(
            theme = theme,
            location = state.location,
            currentFloor = state.currentMapFloorName,
            mapFloorCallback = IncidentMapCallback(0, onSelect, state),
            actionCallback = onAction
        )
    }
}
