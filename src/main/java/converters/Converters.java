/*
 * Every public method here funnels into one of four cores: toDate and toTimestamp for dates, name
 * for enum to text, and toEnum for text to enum. The many aliases only delegate to them, so the
 * null rule and the stored form are decided in one place per direction. A round trip through a
 * pair of cores returns an equal value: a Long goes to a Date and back to the same Long, and a
 * constant goes to its name and back to the same constant. The class holds no state, and its
 * methods may be called in any order.
 */
package converters;

import java.util.Date;

import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.CreationType;
import net.cylerel.app.core.enums.HomeFeedType;
import net.cylerel.app.core.enums.MediaType;
import net.cylerel.app.core.enums.RemoteOperationType;
import net.cylerel.app.core.enums.TimelineContentType;
import net.cylerel.app.core.enums.UploadStatus;
import net.cylerel.app.core.enums.WeatherStatus;
import net.cylerel.app.core.enums.activity.ActivityType;
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityZenreVoType;
import net.cylerel.app.core.enums.configuration.form.FormWidgetType;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat;
import net.cylerel.app.core.enums.configuration.monitor.MonitorStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorType;
import net.cylerel.app.core.enums.configuration.permission.PermissionCode;
import net.cylerel.app.core.enums.configuration.sensor.SensorType;
import net.cylerel.app.core.enums.content.ContentItemType;
import net.cylerel.app.core.enums.content.ContentStatus;
import net.cylerel.app.core.enums.incident.IncidentAction;
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType;
import net.cylerel.app.core.enums.incident.IncidentPriority;
import net.cylerel.app.core.enums.incident.IncidentSource;
import net.cylerel.app.core.enums.incident.IncidentType;
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus;

/**
 * The database's type converters: a Date is stored as its epoch milliseconds (INTEGER), an enum as
 * its name (TEXT); null stays null both ways. The generated DAO code calls them under several
 * names, all listed here.
 */
public final class Converters {

    // Date <-> Long

    public static Date toDate(Long value) {
        // A Long is a count of milliseconds from 1970-01-01T00:00:00Z, so 0L gives that instant
        // and 1500L gives 1.5 seconds after it. Unboxing happens only after the null check, so a
        // null column never throws here.
        return value == null ? null : new Date(value);
    }

    /**
     * This and the next two readers pass straight to toDate, so any change to how a stored Long
     * becomes a Date belongs in toDate alone.
     */
    public static Date fromTimestamp(Long value) {
        return toDate(value);
    }

    public static Date timestampToDate(Long value) {
        return toDate(value);
    }

    public static Date fromLong(Long value) {
        return toDate(value);
    }

    /**
     * getTime returns the same millisecond count that toDate reads, so new Date(1500) is stored as
     * 1500L and reads back as an equal Date.
     */
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    /**
     * This and the next two writers pass straight to toTimestamp, so they store exactly the same
     * number.
     */
    public static Long dateToTimestamp(Date date) {
        return toTimestamp(date);
    }

    public static Long dateToLong(Date date) {
        return toTimestamp(date);
    }

    public static Long fromDate(Date date) {
        return toTimestamp(date);
    }

    // enum -> String (its name)

    public static String name(Enum<?> value) {
        // name() is the constant's declared identifier, unaffected by any toString override, and
        // it is exactly what toEnum expects back. Renaming a constant changes the text written
        // from then on, and rows already holding the old name no longer resolve in toEnum.
        return value == null ? null : value.name();
    }

    /**
     * Each writer from here on accepts any enum, not only the one its name suggests, and stores
     * its name through name(). A constant declared as X is stored as the text "X".
     */
    public static String actionToString(Enum<?> value) { return name(value); }
    public static String activityStatusToString(Enum<?> value) { return name(value); }
    public static String contentItemTypeToString(Enum<?> value) { return name(value); }
    public static String contentStatusToString(Enum<?> value) { return name(value); }
    public static String creationTypeName(Enum<?> value) { return name(value); }
    public static String creationTypeToString(Enum<?> value) { return name(value); }
    public static String fromActivityStatus(Enum<?> value) { return name(value); }
    public static String fromContentItemType(Enum<?> value) { return name(value); }
    public static String fromContentStatus(Enum<?> value) { return name(value); }
    public static String fromCreationType(Enum<?> value) { return name(value); }
    public static String fromIncidentAction(Enum<?> value) { return name(value); }
    public static String fromIncidentPriority(Enum<?> value) { return name(value); }
    public static String fromIncidentStatus(Enum<?> value) { return name(value); }
    public static String fromMonitorType(Enum<?> value) { return name(value); }
    public static String fromOnSiteEntryStatus(Enum<?> value) { return name(value); }
    public static String fromPermissionCode(Enum<?> value) { return name(value); }
    public static String fromSensorType(Enum<?> value) { return name(value); }
    public static String fromStatus(Enum<?> value) { return name(value); }
    public static String fromStrategy(Enum<?> value) { return name(value); }
    public static String fromUploadStatus(Enum<?> value) { return name(value); }
    public static String fromUserStatus(Enum<?> value) { return name(value); }
    public static String fromWeatherIcon(Enum<?> value) { return name(value); }
    public static String mapStatusToString(Enum<?> value) { return name(value); }
    public static String monitorTypeName(Enum<?> value) { return name(value); }
    public static String onsiteStatusToString(Enum<?> value) { return name(value); }
    public static String priorityToString(Enum<?> value) { return name(value); }
    public static String readingTypeToString(Enum<?> value) { return name(value); }
    public static String statusName(Enum<?> value) { return name(value); }
    public static String statusToString(Enum<?> value) { return name(value); }
    public static String strategyToString(Enum<?> value) { return name(value); }
    public static String typeToString(Enum<?> value) { return name(value); }
    public static String uploadStatusToString(Enum<?> value) { return name(value); }

    // String -> enum

    private static <E extends Enum<E>> E toEnum(Class<E> type, String value) {
        // Enum.valueOf matches the exact, case-sensitive constant name. Only null maps to null;
        // text that matches no constant, such as a lowercase or renamed name, throws
        // IllegalArgumentException instead of returning null.
        return value == null ? null : Enum.valueOf(type, value);
    }

    /**
     * Each typed reader from here binds toEnum to one enum class, so the returned type fixes which
     * constants the stored text must name.
     */
    public static ActivityStatus toActivityStatus(String value) { return toEnum(ActivityStatus.class, value); }
    public static ActivityType toActivityType(String value) { return toEnum(ActivityType.class, value); }
    public static ContentItemType toContentItemType(String value) { return toEnum(ContentItemType.class, value); }
    public static ContentStatus toContentStatus(String value) { return toEnum(ContentStatus.class, value); }
    public static CreationType toCreationType(String value) { return toEnum(CreationType.class, value); }
    public static FormWidgetType toFormWidgetType(String value) { return toEnum(FormWidgetType.class, value); }
    public static HomeFeedType toHomeFeedType(String value) { return toEnum(HomeFeedType.class, value); }
    public static IncidentAction toIncidentAction(String value) { return toEnum(IncidentAction.class, value); }
    public static IncidentContentCapturedType toCapturedType(String value) { return toEnum(IncidentContentCapturedType.class, value); }
    /**
     * Delegates to toCapturedType, so both names parse through the same toEnum call.
     */
    public static IncidentContentCapturedType toIncidentContentCapturedType(String value) { return toCapturedType(value); }
    public static IncidentPriority toIncidentPriority(String value) { return toEnum(IncidentPriority.class, value); }
    /** toIncidentPriority under the name the incident history DAO's priority read (ReportQueryCallable kind 1) calls. */
    public static IncidentPriority fromStoredString(String value) { return toIncidentPriority(value); }
    public static IncidentSource toIncidentSource(String value) { return toEnum(IncidentSource.class, value); }
    public static IncidentType toIncidentType(String value) { return toEnum(IncidentType.class, value); }
    public static MediaType toMediaType(String value) { return toEnum(MediaType.class, value); }
    public static MonitorActivityPeriodStatus toMonitorActivityPeriodStatus(String value) { return toEnum(MonitorActivityPeriodStatus.class, value); }
    /**
     * toPeriodStatus and toStatus below both return MonitorActivityPeriodStatus.
     */
    public static MonitorActivityPeriodStatus toPeriodStatus(String value) { return toMonitorActivityPeriodStatus(value); }
    /**
     * Despite its general name, this parses a MonitorActivityPeriodStatus; a MonitorStatus column
     * must be read through toMonitorStatus, or valueOf fails on its names.
     */
    public static MonitorActivityPeriodStatus toStatus(String value) { return toMonitorActivityPeriodStatus(value); }
    public static MonitorActivityZenreVoType toMonitorActivityZenreVoType(String value) { return toEnum(MonitorActivityZenreVoType.class, value); }
    /**
     * Returns a MonitorActivityZenreVoType, the same result as toMonitorActivityZenreVoType.
     */
    public static MonitorActivityZenreVoType toScanType(String value) { return toMonitorActivityZenreVoType(value); }
    public static MonitorProgressCalculationStrategy toMonitorProgressCalculationStrategy(String value) { return toEnum(MonitorProgressCalculationStrategy.class, value); }
    /**
     * This and the next three readers are interchangeable entry points to
     * toMonitorProgressCalculationStrategy.
     */
    public static MonitorProgressCalculationStrategy toCalculationStrategy(String value) { return toMonitorProgressCalculationStrategy(value); }
    public static MonitorProgressCalculationStrategy toMonitorStrategy(String value) { return toMonitorProgressCalculationStrategy(value); }
    public static MonitorProgressCalculationStrategy toProgressStrategy(String value) { return toMonitorProgressCalculationStrategy(value); }
    public static MonitorProgressCalculationStrategy toStrategy(String value) { return toMonitorProgressCalculationStrategy(value); }
    public static MonitorRepeat toMonitorRepeat(String value) { return toEnum(MonitorRepeat.class, value); }
    /**
     * Same parse as toMonitorRepeat.
     */
    public static MonitorRepeat toRepeat(String value) { return toMonitorRepeat(value); }
    /**
     * This is the only reader here that returns MonitorStatus.
     */
    public static MonitorStatus toMonitorStatus(String value) { return toEnum(MonitorStatus.class, value); }
    public static MonitorType toMonitorType(String value) { return toEnum(MonitorType.class, value); }
    public static OnSiteEntryStatus toOnSiteEntryStatus(String value) { return toEnum(OnSiteEntryStatus.class, value); }
    /**
     * Same parse as toOnSiteEntryStatus.
     */
    public static OnSiteEntryStatus toEntryStatus(String value) { return toOnSiteEntryStatus(value); }
    public static PermissionCode toPermissionCode(String value) { return toEnum(PermissionCode.class, value); }
    public static RemoteOperationType toRemoteOperationType(String value) { return toEnum(RemoteOperationType.class, value); }
    public static SensorType toSensorType(String value) { return toEnum(SensorType.class, value); }
    public static TimelineContentType toTimelineContentType(String value) { return toEnum(TimelineContentType.class, value); }
    public static UploadStatus toUploadStatus(String value) { return toEnum(UploadStatus.class, value); }
    /**
     * Like every reader, it throws on text that names no WeatherStatus constant.
     */
    public static WeatherStatus toWeatherStatus(String value) { return toEnum(WeatherStatus.class, value); }
}
