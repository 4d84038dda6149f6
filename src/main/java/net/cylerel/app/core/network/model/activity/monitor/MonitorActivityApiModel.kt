/*
 * Holds one monitor activity record in JSON form, bundling its period, feed, alert and on-site
 * entries with the form report's page history, values and comments, all under one monitor and
 * form.
 */
package net.cylerel.app.core.network.model.activity.monitor

import com.squareup.moshi.JsonClass

import java.util.Date

import net.cylerel.app.core.enums.activity.monitor.MonitorActivityAlertStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.network.model.activity.form.FormPageReportApiModel
import net.cylerel.app.core.network.model.activity.form.FormReportCommentApiModel
import net.cylerel.app.core.network.model.activity.form.FormReportValueApiModel

/**
 * Moshi's generated adapter fills any property missing from the JSON with its Kotlin default, so
 * absent ids read as 0, absent lists as empty and absent enums as NONE. An explicit JSON null for
 * a non-nullable property makes parsing fail instead.
 */
@JsonClass(generateAdapter = true)
data class MonitorActivityApiModel(
    val id: Long? = null,
    val monitorId: Long = 0L,
    val monitorName: String? = null,
    val strategy: MonitorProgressCalculationStrategy = MonitorProgressCalculationStrategy.NONE,
    val complete: Boolean = false,
    val completionDate: Date? = null,
    val formId: Long = 0L,
    val formReportId: Long = 0L,
    val proofSensorId: Long = 0L,
    val createdDate: Date? = null,
    val history: List<FormPageReportApiModel> = listOf(),
    val values: List<FormReportValueApiModel> = listOf(),
    val comments: List<FormReportCommentApiModel> = listOf(),
    val sensorId: Long = 0L,
    val date: Date? = null,
    val clientDate: Date? = null,
    val status: MonitorActivityAlertStatus = MonitorActivityAlertStatus.NONE,
    val userId: Long? = null,
    val cancel: Boolean = false,
    val period: MonitorActivityPeriodApiModel? = null,
    val feed: MonitorActivityFeedApiModel? = null,
    val alert: MonitorActivityAlertApiModel? = null,
    val entries: List<MonitorActivityOnSiteEntryApiModel> = listOf(),
    val supportDynamicPeriod: Boolean = false,
)
