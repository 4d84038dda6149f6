/*
 * Lets Kotlin code call each conversion on a Converters instance. Every extension ignores its
 * receiver, passes its argument through unchanged, and returns the static's result with its type
 * inferred from it. The extensions fall into four runs by argument type: Long?, Date?, any enum,
 * and String?. The instance's own state never enters a result.
 */
package converters

import java.util.Date
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import net.cylerel.app.core.enums.incident.IncidentType
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.configuration.sensor.SensorType
import net.cylerel.app.core.enums.configuration.permission.PermissionCode
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.enums.configuration.monitor.MonitorStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.form.FormWidgetType
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityZenreVoType
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.WeatherStatus
import net.cylerel.app.core.enums.UploadStatus
import net.cylerel.app.core.enums.TimelineContentType
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.enums.HomeFeedType
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.ActivityStatus

/*
 * The converters as Kotlin DAO code calls them: on the DAO's Converters instance
 * (`dao.converters.dateToTimestamp(d)`), which Kotlin does not allow for Java statics. Each hands on
 * to the static of the same name. Users import converters.*.
 */

fun Converters.toDate(value: Long?) = Converters.toDate(value)
/**
 * Continues the Long? run that toDate starts. Its four names each reach their own static, so they
 * agree only as far as those statics do.
 */
fun Converters.fromTimestamp(value: Long?) = Converters.fromTimestamp(value)
fun Converters.timestampToDate(value: Long?) = Converters.timestampToDate(value)
fun Converters.fromLong(value: Long?) = Converters.fromLong(value)
/**
 * The Date? run has four names, and their results may differ in type, since each return type is
 * taken from its own static.
 */
fun Converters.toTimestamp(date: Date?) = Converters.toTimestamp(date)
fun Converters.dateToTimestamp(date: Date?) = Converters.dateToTimestamp(date)
fun Converters.dateToLong(date: Date?) = Converters.dateToLong(date)
fun Converters.fromDate(date: Date?) = Converters.fromDate(date)
/**
 * The enum run takes Enum<*>?, so any enum constant or null compiles here, whatever the name
 * suggests. The static must accept that argument type for the line to compile.
 */
fun Converters.name(value: Enum<*>?) = Converters.name(value)
fun Converters.actionToString(value: Enum<*>?) = Converters.actionToString(value)
fun Converters.activityStatusToString(value: Enum<*>?) = Converters.activityStatusToString(value)
fun Converters.contentItemTypeToString(value: Enum<*>?) = Converters.contentItemTypeToString(value)
fun Converters.contentStatusToString(value: Enum<*>?) = Converters.contentStatusToString(value)
fun Converters.creationTypeName(value: Enum<*>?) = Converters.creationTypeName(value)
/**
 * creationTypeName and creationTypeToString sit side by side as separate statics; moving a call
 * from one name to the other switches which static runs.
 */
fun Converters.creationTypeToString(value: Enum<*>?) = Converters.creationTypeToString(value)
fun Converters.fromActivityStatus(value: Enum<*>?) = Converters.fromActivityStatus(value)
fun Converters.fromContentItemType(value: Enum<*>?) = Converters.fromContentItemType(value)
fun Converters.fromContentStatus(value: Enum<*>?) = Converters.fromContentStatus(value)
fun Converters.fromCreationType(value: Enum<*>?) = Converters.fromCreationType(value)
fun Converters.fromIncidentAction(value: Enum<*>?) = Converters.fromIncidentAction(value)
fun Converters.fromIncidentPriority(value: Enum<*>?) = Converters.fromIncidentPriority(value)
fun Converters.fromIncidentStatus(value: Enum<*>?) = Converters.fromIncidentStatus(value)
/**
 * fromMonitorType and monitorTypeName further down are two distinct forwards, not one converter
 * under two names.
 */
fun Converters.fromMonitorType(value: Enum<*>?) = Converters.fromMonitorType(value)
fun Converters.fromOnSiteEntryStatus(value: Enum<*>?) = Converters.fromOnSiteEntryStatus(value)
fun Converters.fromPermissionCode(value: Enum<*>?) = Converters.fromPermissionCode(value)
fun Converters.fromSensorType(value: Enum<*>?) = Converters.fromSensorType(value)
fun Converters.fromStatus(value: Enum<*>?) = Converters.fromStatus(value)
/**
 * fromStrategy and strategyToString below are likewise separate forwards.
 */
fun Converters.fromStrategy(value: Enum<*>?) = Converters.fromStrategy(value)
fun Converters.fromUploadStatus(value: Enum<*>?) = Converters.fromUploadStatus(value)
fun Converters.fromUserStatus(value: Enum<*>?) = Converters.fromUserStatus(value)
fun Converters.fromWeatherIcon(value: Enum<*>?) = Converters.fromWeatherIcon(value)
fun Converters.mapStatusToString(value: Enum<*>?) = Converters.mapStatusToString(value)
fun Converters.monitorTypeName(value: Enum<*>?) = Converters.monitorTypeName(value)
fun Converters.onsiteStatusToString(value: Enum<*>?) = Converters.onsiteStatusToString(value)
fun Converters.priorityToString(value: Enum<*>?) = Converters.priorityToString(value)
fun Converters.readingTypeToString(value: Enum<*>?) = Converters.readingTypeToString(value)
/**
 * statusName, statusToString and fromStatus above each reach a different static.
 */
fun Converters.statusName(value: Enum<*>?) = Converters.statusName(value)
fun Converters.statusToString(value: Enum<*>?) = Converters.statusToString(value)
fun Converters.strategyToString(value: Enum<*>?) = Converters.strategyToString(value)
fun Converters.typeToString(value: Enum<*>?) = Converters.typeToString(value)
fun Converters.uploadStatusToString(value: Enum<*>?) = Converters.uploadStatusToString(value)
/**
 * The String? run turns stored text back into a value. A null argument reaches the static as null,
 * and the result for null or unknown text is whatever that static returns.
 */
fun Converters.toActivityStatus(value: String?) = Converters.toActivityStatus(value)
fun Converters.toActivityType(value: String?) = Converters.toActivityType(value)
fun Converters.toContentItemType(value: String?) = Converters.toContentItemType(value)
fun Converters.toContentStatus(value: String?) = Converters.toContentStatus(value)
fun Converters.toCreationType(value: String?) = Converters.toCreationType(value)
fun Converters.toFormWidgetType(value: String?) = Converters.toFormWidgetType(value)
fun Converters.toHomeFeedType(value: String?) = Converters.toHomeFeedType(value)
fun Converters.toIncidentAction(value: String?) = Converters.toIncidentAction(value)
/**
 * toCapturedType and toIncidentContentCapturedType forward to their own statics, so a case added
 * to one static does not change the other.
 */
fun Converters.toCapturedType(value: String?) = Converters.toCapturedType(value)
fun Converters.toIncidentContentCapturedType(value: String?) = Converters.toIncidentContentCapturedType(value)
fun Converters.toIncidentPriority(value: String?) = Converters.toIncidentPriority(value)
fun Converters.toIncidentSource(value: String?) = Converters.toIncidentSource(value)
fun Converters.toIncidentType(value: String?) = Converters.toIncidentType(value)
fun Converters.toMediaType(value: String?) = Converters.toMediaType(value)
/**
 * toMonitorActivityPeriodStatus, toPeriodStatus and toStatus are three separate forwards; none of
 * them calls another.
 */
fun Converters.toMonitorActivityPeriodStatus(value: String?) = Converters.toMonitorActivityPeriodStatus(value)
fun Converters.toPeriodStatus(value: String?) = Converters.toPeriodStatus(value)
fun Converters.toStatus(value: String?) = Converters.toStatus(value)
fun Converters.toMonitorActivityZenreVoType(value: String?) = Converters.toMonitorActivityZenreVoType(value)
fun Converters.toScanType(value: String?) = Converters.toScanType(value)
/**
 * Five strategy parsers follow, from toMonitorProgressCalculationStrategy to toStrategy, each
 * reaching its own static.
 */
fun Converters.toMonitorProgressCalculationStrategy(value: String?) = Converters.toMonitorProgressCalculationStrategy(value)
fun Converters.toCalculationStrategy(value: String?) = Converters.toCalculationStrategy(value)
fun Converters.toMonitorStrategy(value: String?) = Converters.toMonitorStrategy(value)
fun Converters.toProgressStrategy(value: String?) = Converters.toProgressStrategy(value)
fun Converters.toStrategy(value: String?) = Converters.toStrategy(value)
/**
 * toMonitorRepeat and toRepeat pair up the same way, as do toOnSiteEntryStatus and toEntryStatus
 * below.
 */
fun Converters.toMonitorRepeat(value: String?) = Converters.toMonitorRepeat(value)
fun Converters.toRepeat(value: String?) = Converters.toRepeat(value)
fun Converters.toMonitorStatus(value: String?) = Converters.toMonitorStatus(value)
fun Converters.toMonitorType(value: String?) = Converters.toMonitorType(value)
fun Converters.toOnSiteEntryStatus(value: String?) = Converters.toOnSiteEntryStatus(value)
fun Converters.toEntryStatus(value: String?) = Converters.toEntryStatus(value)
/**
 * Removing any line here breaks Kotlin callers written as instance calls even if the static stays,
 * because Kotlin cannot reach the static through the instance.
 */
fun Converters.toPermissionCode(value: String?) = Converters.toPermissionCode(value)
fun Converters.toRemoteOperationType(value: String?) = Converters.toRemoteOperationType(value)
fun Converters.toSensorType(value: String?) = Converters.toSensorType(value)
fun Converters.toTimelineContentType(value: String?) = Converters.toTimelineContentType(value)
fun Converters.toUploadStatus(value: String?) = Converters.toUploadStatus(value)
/**
 * This ends the String? run. A new converter static needs its own line here before Kotlin DAO code
 * can call it on the instance.
 */
fun Converters.toWeatherStatus(value: String?) = Converters.toWeatherStatus(value)
