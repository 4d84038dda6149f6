/*
 * Search hit wrapping a monitor summary under a type-prefixed string id.
 */
package app.search

import monitor.MonitorSummary

data class GlobalMonitorSearchResult(
    override val id: String,
    val monitor: MonitorSummary
) : GlobalSearchResult(5)
