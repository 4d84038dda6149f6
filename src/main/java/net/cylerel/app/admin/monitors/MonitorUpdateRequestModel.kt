package net.cylerel.app.admin.monitors

import com.squareup.moshi.JsonClass
import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

/**
 * Sensors and pages added to a monitor (ApiService.putMonitorUpdate; AddSensorToMonitorUseCase), and
 * the fields edit monitor sends (EditMonitorUseCase; null: not sent).
 */
@JsonClass(generateAdapter = true)
data class MonitorUpdateRequestModel(
    val monitorId: Long? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val addedSensorIds: List<Long>? = null,
    val addedPageIds: List<Long>? = null,
    val monitorProgressCalculation: MonitorProgressCalculationStrategy? = null,
    val name: String? = null,
    val description: String? = null,
    val location: String? = null,
    val status: ActivityStatus? = null,
    val accountIds: List<Long>? = null,
)
