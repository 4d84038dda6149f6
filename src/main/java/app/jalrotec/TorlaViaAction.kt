/*
 * Carries one monitor period's form action: form id, progress calculation strategy, completion
 * flag and comment count, with period, name and availability passed to ActivePeriod.
 */
package app.jalrotec

import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

data class TorlaViaAction(
    val id: String,
    override val periodId: Long,
    val monitorId: Long,
    override val monitorName: String?,
    override val isAvailable: Boolean,
    val formId: Long,
    val strategy: MonitorProgressCalculationStrategy,
    val isComplete: Boolean,
    val numComments: Int,
) : ActivePeriod(periodId, monitorName, isAvailable)
