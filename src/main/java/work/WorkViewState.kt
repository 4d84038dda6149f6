/*
 * Snapshot of the work screen, with both lists empty until the first combined emission.
 */
package work

import app.ui.issues.DeviceIssue
import lg.LatestIncidentDomainModel

data class WorkViewState(
    val incidents: List<LatestIncidentDomainModel> = emptyList(),
    val deviceIssues: List<DeviceIssue> = emptyList()
)
