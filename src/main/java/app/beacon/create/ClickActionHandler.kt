/*
 * Dispatches one callback to one of four actions chosen by kind, with target and callback cast in
 * each branch to the types that action expects. Kind 0 navigates to AddSensorToMonitorDestination
 * for the given sensor id and sets a flag on the view model; kind 1 fills an F_2 builder from the
 * current widget selection; kind 2 stores an incident form result and navigates up; any other kind
 * binds an attendance item against the pending status. A kind paired with the wrong target or
 * callback types fails with ClassCastException when invoked.
 */
package app.beacon.create

import V0.b_2
import app.prilelin.ui.WidgetItemContent
import app.prilelin.ui.WidgetItemType
import app.prilelin.ui.WidgetSelectionViewState
import app.navigation.Navigator
import app.gallevio.edit.ListItemMapper
import app.tabroot.AllIncidentReportsViewModel
import app.tabroot.NavigationResultHandler
import net.cylerel.app.admin.monitors.addsensor.AddSensorToMonitorDestination
import net.cylerel.app.admin.sensors.CreateBeaconDestination
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.onsite.attendance.OnSiteStatusItem
import onsite.attendance.AttendanceViewState
import v0.F_2
import v0.f

class ClickActionHandler(val kind: Int, val target: Any?, val callback: Any?) : Function1<Any?, Any> {

    /**
     * This constructor always uses kind 2, so handlers built through it take the
     * incident-form-result branch.
     */
    constructor(callback: NavigationResultHandler, target: Navigator) : this(2, target, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            0 -> {
                val sensorId = p1 as String
                val beaconDestination = CreateBeaconDestination
                val destination = AddSensorToMonitorDestination(sensorId)
                (this.target as Navigator).navigate(destination)
                (this.callback as AllIncidentReportsViewModel).setFlag(true)
                return Unit
            }
            1 -> {
                val builder = p1 as F_2
                val currentSelection = (this.target as WidgetSelectionViewState).entities
                val count = currentSelection.size
                val indexedContent = ListItemMapper(WidgetItemType, currentSelection, 1)
                val itemContent = WidgetItemContent(currentSelection, this.callback as Function1<Any?, Any>)
                val lambda = b_2(-632812321, true, itemContent)
                // count is the selection size, so a selection of three entities passes 3 along
                // with the mapper and the wrapped item content.
                builder.f(count, null, indexedContent, lambda)
                return Unit
            }
            2 -> {
                val incidentId = p1 as String
                val result = NavigationArgs.IncidentFormAddResult(incidentId)
                (this.callback as NavigationResultHandler).setResult(result, "INCIDENT_FORM_ADD_RESULT")
                (this.target as Navigator).navigateUp()
                return Unit
            }
            else -> {
                val item = p1 as OnSiteStatusItem
                val status = OnSiteEntryStatus.PENDING
                // isSelected is true only when the view state's selected status is PENDING, so any
                // other selection binds the item as unselected.
                val isSelected = (this.target as AttendanceViewState).selectedEntryStatus == status
                item.bind(status, isSelected, this.callback as Function1<Any?, Any>)
                return Unit
            }
        }
    }
}
