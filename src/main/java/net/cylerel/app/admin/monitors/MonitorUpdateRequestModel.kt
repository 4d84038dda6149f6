package net.cylerel.app.admin.monitors

import java.util.Date
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

/** Sensors and pages added to a monitor (ApiService.putMonitorUpdate; AddSensorToMonitorUseCase). */
data class MonitorUpdateRequestModel(
    val monitorId: Long? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val addedSensorIds: List<Long>? = null,
    val addedPageIds: List<Long>? = null,
    val monitorProgressCalculation: MonitorProgressCalculationStrategy? = null
)
