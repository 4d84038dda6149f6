/*
 * Carries a user id, nullable client date, sensor id and page id.
 */
package app.monitor.dao

import java.util.Date

data class BelnoRixFormReportQueryModel(
    val userId: Long,
    val clientDate: Date?,
    val proofSensorId: Long,
    val pageId: Long
)
