package app.search

import app.worker.AbstractWorkerFactory
import monitor.MonitorSummary

/**
 * Form hit wrapping a MonitorSummary; its type-prefixed id avoids clashing with monitor hits.
 */
data class GlobalWelleToMonitorSearchResult(
    override val id: String,
    val monitor: MonitorSummary
) : AbstractWorkerFactory(5)
