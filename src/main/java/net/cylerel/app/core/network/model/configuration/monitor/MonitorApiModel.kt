/*
 * Describes one monitor as carried in network payloads: its identity, its schedule (start and end
 * dates and times, repeat period, week days), its linked sensors, accounts, groups, users, zones
 * and categories, its notification and progress settings, and its audit fields. The nested lists
 * hold MonitorSensorToPageAssignmentApiModel and MonitorZoneAccountApiModel entries, so reading a
 * monitor also reads those objects through their own adapters. The class only holds data: callers
 * read its properties or use copy to change them.
 */
package net.cylerel.app.core.network.model.configuration.monitor

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorNextRunStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorNotificationCriteria
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeatPeriodType
import net.cylerel.app.core.enums.configuration.monitor.MonitorStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorTimeType
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.enums.configuration.monitor.MonitorWeekDay
import java.util.Date

/**
 * Every property has a default, so a JSON object that lacks a key still builds: ids become 0L,
 * optional scalars and dates become null, enums take their NONE value, flags are false and lists
 * are empty. For example, {"id": 5} yields a monitor with id 5 and nodeId 0. The Date properties
 * need a Date adapter registered on the Moshi instance, because Moshi has none built in. As a data
 * class, equals compares all properties, lists included.
 */
@JsonClass(generateAdapter = true)
data class MonitorApiModel(
    val id: Long = 0L,
    val nodeId: Long = 0L,
    val formId: Long = 0L,
    val name: String? = null,
    val uuid: String? = null,
    val description: String? = null,
    val location: String? = null,
    val repeatPeriodValue: Long? = null,
    val repeatPeriodType: MonitorRepeatPeriodType = MonitorRepeatPeriodType.NONE,
    val frequencyTimeType: MonitorTimeType = MonitorTimeType.NONE,
    val type: MonitorType = MonitorType.NONE,
    val endDate: Date? = null,
    val endTime: Long? = null,
    val startDate: Date? = null,
    val startTime: Long? = null,
    val alwaysActive: Boolean = false,
    val weekDays: List<MonitorWeekDay> = emptyList(),
    val sensorIds: List<Long> = emptyList(),
    val accountIds: List<Long> = emptyList(),
    val minimumKpi: Long? = null,
    val pins: List<Long> = emptyList(),
    val threshold: Int? = null,
    val notificationCriteria: MonitorNotificationCriteria = MonitorNotificationCriteria.NONE,
    val optional: Boolean = false,
    val maxDataUsage: Long? = null,
    val groupIds: List<Long> = emptyList(),
    val userIds: List<Long> = emptyList(),
    val lastActivityDate: Date? = null,
    val monitorStatus: MonitorStatus = MonitorStatus.NONE,
    val neverStop: Boolean = false,
    val nextRunDate: Date? = null,
    val nextRunStatus: MonitorNextRunStatus = MonitorNextRunStatus.NONE,
    val repeat: MonitorRepeat = MonitorRepeat.NONE,
    val repeatFrequency: Int? = null,
    val status: ActivityStatus = ActivityStatus.NONE,
    val windows: Boolean = false,
    val statusComment: String? = null,
    val strategy: MonitorProgressCalculationStrategy = MonitorProgressCalculationStrategy.NONE,
    val sensorToPageAssignments: List<MonitorSensorToPageAssignmentApiModel> = emptyList(),
    val supportDynamicPeriod: Boolean = false,
    val zoneAccountIds: List<Long> = emptyList(),
    val zoneAccounts: List<MonitorZoneAccountApiModel> = emptyList(),
    val modifiedBy: String? = null,
    val modifiedDate: Date? = null,
    val createdBy: String? = null,
    val createdDate: Date? = null,
    val categoryIds: List<Long> = emptyList()
)
