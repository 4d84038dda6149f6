package app.dao

import java.util.Date
import net.cylerel.app.core.enums.CreationType

/**
 * One row of form_page_report as RecordLoader reads it (columns in the order of the report queries
 * of FormPageReportDaoImpl): the page report of a period or unscheduled event, submitted once
 * clientDate is set and synced once serverDate is.
 */
data class IncidentEntity(
    val id: Long,
    val serverId: Long,
    val formReportId: Long,
    val periodId: Long,
    val pageId: Long,
    val userId: Long,
    val monitorId: Long,
    val formId: Long,
    val proofSensorId: Long,
    val cancel: Boolean,
    val creationType: CreationType,
    val eventUuid: String?,
    val startDate: Date?,
    val clientDate: Date?,
    val serverDate: Date?,
) {
    /** The sensor the report proves (0 when none). */
    val sensorId: Long get() = proofSensorId
}
