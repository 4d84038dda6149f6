/*
 * Immutable snapshot of home feed counts, the next ending task and device issues; incidentTotal
 * sums the three incident counts on every read.
 */
package app.feed3

import task.NextEndingTask
import devices.DeviceIssue

data class HomeFeedViewState(
  val numOpenTasks: Int = 0,
  val numOpenTasksReachKpi: Int = 0,
  val nextEndingTask: NextEndingTask? = null,
  val openIncidents: Int = 0,
  val closedIncidents: Int = 0,
  val updatedIncidents: Int = 0,
  val deviceIssues: List<DeviceIssue> = emptyList(),
) {
  val incidentTotal: Int
      get() = openIncidents + closedIncidents + updatedIncidents
}
