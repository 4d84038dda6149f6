package app.search

import app.worker.AbstractWorkerFactory
import monitor.MonitorSummary

/**
 * Monitor hit; its id prefix keeps it apart from form hits.
 */
data class GlobalMonitorSearchResult(
    override val id: String,
    val monitor: MonitorSummary
) : AbstractWorkerFactory(5)
