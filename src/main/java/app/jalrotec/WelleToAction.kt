/*
 * Pairs a monitor and form with a progress calculation strategy as an ActivePeriod, overriding its
 * name and availability.
 */
package app.jalrotec

import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

data class WelleToAction(
    val id: String,
    override val periodId: Long = 0,
    val monitorId: Long,
    override val monitorName: String,
    override val isAvailable: Boolean,
    val formId: Long,
    val strategy: MonitorProgressCalculationStrategy
) : ActivePeriod(0, monitorName, isAvailable)
