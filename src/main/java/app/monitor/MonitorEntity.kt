/*
 * Holds one monitor's full configuration as an immutable Kotlin data class: identity and form
 * links, scheduling fields (start and end dates and times, repeat period and frequency, week days,
 * next run), linked id lists for accounts, sensors, pins, groups, users, zones and categories,
 * notification settings, statuses and audit fields. Changes are made through copy, and equality
 * compares every field, including list contents.
 */
package app.monitor

import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.configuration.monitor.MonitorNextRunStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorNotificationCriteria
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeatPeriodType
import net.cylerel.app.core.enums.configuration.monitor.MonitorStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorTimeType
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.enums.configuration.monitor.MonitorWeekDay

/**
 * Dates are java.util.Date, while startTime and endTime are plain Long values whose unit the class
 * does not fix. Enum-typed fields are non-null, so each record always has a repeat period type,
 * time type, monitor type, notification criteria, statuses and strategy. Lists are non-null but
 * may be empty.
 */
data class MonitorEntity(
    val id: Long,
    val uuid: String?,
    val creationType: CreationType,
    val nodeId: Long,
    val formId: Long,
    val name: String?,
    val description: String?,
    val location: String?,
    val repeatPeriodValue: Long?,
    val repeatPeriodType: MonitorRepeatPeriodType,
    val frequencyTimeType: MonitorTimeType,
    val type: MonitorType,
    val endDate: Date?,
    val endTime: Long?,
    val startDate: Date?,
    val startTime: Long?,
    val alwaysActive: Boolean,
    val weekDays: List<MonitorWeekDay>,
    val accountIds: List<Long>,
    val sensorIds: List<Long>,
    val minimumKpi: Long?,
    val pins: List<Long>,
    val threshold: Int?,
    val notificationCriteria: MonitorNotificationCriteria,
    val optional: Boolean,
    val maxDataUsage: Long?,
    val groupIds: List<Long>,
    val userIds: List<Long>,
    val lastActivityDate: Date?,
    val monitorStatus: MonitorStatus,
    val neverStop: Boolean,
    val nextRunDate: Date?,
    val nextRunStatus: MonitorNextRunStatus,
    val repeat: MonitorRepeat,
    val repeatFrequency: Int?,
    val status: ActivityStatus,
    val windows: Boolean,
    val statusComment: String?,
    val strategy: MonitorProgressCalculationStrategy,
    val supportDynamicPeriod: Boolean,
    val zoneAccountIds: List<Long>,
    val modifiedBy: String?,
    val modifiedDate: Date?,
    val createdBy: String?,
    val createdDate: Date?,
    val categoryIds: List<Long>
)
