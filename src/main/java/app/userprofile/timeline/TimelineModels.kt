package app.userprofile.timeline

import incident.timeline.IncidentTimelineCategoryDomainModel
import incident.timeline.IncidentTimelineFormDomainModel
import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.TaskDetailsContent
import sensor.upload.OnSiteSensor

/*
 * The entries of a user's timeline as UserTimelineContinuation builds them and the profile's list
 * (PagedContentItems) draws them; the id is the entry's label.
 */

/** A form report the user completed, with the proof-of-presence sensor it names (if any). */
class FormTimelineModel(
    id: String,
    date: Date,
    dateType: TimelineDateType,
    position: TimelinePosition,
    val monitorName: String,
    val formId: Long,
    val eventId: Long,
    val formEntry: OnSiteSensor?,
    val formName: String?,
    val progressCalculationStrategy: MonitorProgressCalculationStrategy,
) : TimelineEntry(id, date, dateType, position)

/** A sensor the user scanned for a task. */
class JalroTecModel(
    id: String,
    date: Date,
    dateType: TimelineDateType,
    position: TimelinePosition,
    val monitorName: String,
    val formId: Long,
    val eventId: Long,
    val sensorEntry: OnSiteSensor?,
) : TimelineEntry(id, date, dateType, position)

/** An entry of a task that is neither a scan nor a form report. */
abstract class GenericTimelineModel(
    id: String,
    date: Date,
    dateType: TimelineDateType,
    position: TimelinePosition,
) : TimelineEntry(id, date, dateType, position)

/** A comment the user wrote on a task, with its media. */
class UserJalroTecModel(
    id: String,
    date: Date,
    dateType: TimelineDateType,
    position: TimelinePosition,
    val monitorName: String,
    val formId: Long,
    val eventId: Long,
    val progressCalculationStrategy: MonitorProgressCalculationStrategy,
    val formReportType: MonitorType,
    val formName: String,
    val tasks: List<TaskDetailsContent>,
) : GenericTimelineModel(id, date, dateType, position)

/** An incident entry the user made (reported, changed, commented ...). */
class IncidentTimelineModel(
    id: String,
    date: Date,
    dateType: TimelineDateType,
    position: TimelinePosition,
    val incidentId: String,
    val type: IncidentType,
    /** The incident's title. */
    val userId: String,
    /** The entry's name. */
    val userName: String?,
    /** The entry's description. */
    val invoiceNumber: String?,
    val priority: IncidentPriority,
    /** The priority the incident had before the entry. */
    val latestTimelineAction: IncidentPriority,
    val attachments: List<ContentDomainModel>,
    val attachmentsOverflow: Int,
    /** The users and groups tagged (IncidentTimelineTagUser, IncidentTimelineTagGroup). */
    val users: List<Any>,
    val forms: List<IncidentTimelineFormDomainModel>,
    val correctiveActionText: String?,
    val noteText: String?,
    val signatureContentUuid: String?,
    val signatureName: String?,
    val signatureContent: ContentDomainModel,
    val categories: List<IncidentTimelineCategoryDomainModel>,
) : TimelineEntry(id, date, dateType, position)
