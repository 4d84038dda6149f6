// Renamed name (not project code): IncidentTimelineFormItemView's period.ActivePeriodItem is the
// listener its form rows hand a tapped form to (onFormClick).
package period

import incident.timeline.IncidentTimelineFormDomainModel

fun interface ActivePeriodItem {
    fun onFormClick(form: IncidentTimelineFormDomainModel)
}
