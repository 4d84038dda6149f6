/*
 * Search hit for a form record, carried as a monitor summary.
 */
package app.search

import monitor.MonitorSummary

data class GlobalWelleToMonitorSearchResult(
    override val id: String,
    val monitor: MonitorSummary
) : GlobalSearchResult(5)
