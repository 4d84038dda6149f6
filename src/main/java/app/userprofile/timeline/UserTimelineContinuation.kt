/*
 * Turns one timeline query row into a display entry for a fixed user. Every call first writes the
 * sync and activity timestamps for that user, then derives the date type and position from the
 * returned values. Form, sensor-scan and task-comment rows return early with light models. Every
 * other content type falls through to an incident model. That model is assembled from a series of
 * record-store queries keyed by the timeline id, plus a settings content lookup for the signature
 * and title text.
 */
package app.userprofile.timeline

import account.db.TimelineQueryModel
import app.density.dateType
import app.density.position
import app.group.GroupIdentifier
import app.group.GroupSummary
import app.group.RestrictedGroup
import app.sync3.ContentDomainModelFactory
import app.sync3.ContentDataService
import app.task.toSensorEntries
import incident.timeline.IncidentTimelineCategory
import incident.timeline.IncidentTimelineFormDomainModel
import incident.timeline.IncidentTimelineTagGroup
import incident.timeline.IncidentTimelineTagUser
import net.cylerel.app.core.enums.TimelineContentType
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.NoContent
import java.util.Date
import kotlin.math.max

/**
 * Holds the user id for which every timestamp update in invoke is written.
 */
class UserTimelineContinuation(
    private val deps: TimelineDependencies,
    private val userId: Long
) {
    suspend operator fun invoke(model: TimelineQueryModel): TimelineEntry {
        // The local names differ from the dependency fields they alias; for example,
        // timelineRepository below is deps.analytics, and usersDao is deps.timelineRepository.
        val usersDao = deps.timelineRepository
        val recordDao = deps.primaryStore
        val userUseCase = deps.userRepository
        val orgDao = deps.secondaryStore
        val mediaUseCase = deps.settings
        val onSiteSensorSyncUseCase = deps.network
        val timelineRepository = deps.analytics

        // Both updates run before the content-type branch, so each call writes them, even for the
        // early-returning types; their results feed the date type and position shared by every
        // model built below.
        val lastActive = usersDao.updateLastSyncAt(userId, model.date)
        val lastSync = usersDao.updateLastActiveAt(userId, model.date)
        val timelineDateType = model.date.dateType(lastSync)
        val timelinePosition = lastActive.position(model.date, lastSync)

        when (model.timelineContentType) {
            TimelineContentType.FORM -> {
                // A null sensorId becomes 0L, so fetchSensorTick is still called, with id 0.
                val creatorId = model.sensorId?.toLong() ?: 0L
                val formReportModel = onSiteSensorSyncUseCase.fetchSensorTick(creatorId)
                // In every model built here a missing date falls back to the current time, and a
                // missing periodId or monitorId falls back to 0L.
                return FormTimelineModel(
                    id = "UserFormTimelineModel ${model.timelineId}",
                    date = model.date ?: Date(),
                    dateType = timelineDateType,
                    position = timelinePosition,
                    monitorName = model.monitorName.orEmpty(),
                    formId = model.periodId ?: 0L,
                    eventId = model.monitorId ?: 0L,
                    formEntry = formReportModel,
                    formName = model.formName,
                    progressCalculationStrategy = model.monitorStrategy
                )
            }

            TimelineContentType.SENSOR_SCAN -> {
                val creatorId = model.sensorId?.toLong() ?: 0L
                val result = onSiteSensorSyncUseCase.fetchSensorTick(creatorId)
                return JalroTecModel(
                    id = "UserJalroTecModel ${model.timelineId}",
                    date = model.date ?: Date(),
                    dateType = timelineDateType,
                    position = timelinePosition,
                    monitorName = model.monitorName.orEmpty(),
                    formId = model.periodId ?: 0L,
                    eventId = model.monitorId ?: 0L,
                    sensorEntry = result
                )
            }

            // Task comments load their contents by timeline id and convert them to sensor entries;
            // the comment text becomes formName, empty when null.
            TimelineContentType.TASK_COMMENT -> {
                val timelineTasks = timelineRepository.contentsForTask(model.timelineId)
                val tasks = timelineTasks.toSensorEntries()
                return UserJalroTecModel(
                    id = "UserJalroTecModel ${model.timelineId}",
                    date = model.date ?: Date(),
                    dateType = timelineDateType,
                    position = timelinePosition,
                    monitorName = model.monitorName.orEmpty(),
                    formId = model.periodId ?: 0L,
                    eventId = model.monitorId ?: 0L,
                    progressCalculationStrategy = model.monitorStrategy,
                    formReportType = model.monitorType,
                    formName = model.taskComment.orEmpty(),
                    tasks = tasks
                )
            }

            else -> Unit
        }

        // Items of the same content are grouped; the original and the preview form one attachment.
        val attachments = recordDao.getById(model.timelineId.toLong()).groupBy {
            // Rows sharing historyContentUuid fall into one group, and groupBy keeps groups in the
            // order their first row appears.
            it.historyContentUuid
        }.map {
            // find takes the first ORIGINAL and the first PREVIEW in a group; when either is
            // absent, its fields reach the factory as nulls.
            val thumbnail = it.value.find {
                it.contentItemType == ContentItemType.ORIGINAL
            }
            val progressive = it.value.find {
                it.contentItemType == ContentItemType.PREVIEW
            }
            // Null results from the factory are dropped, and at most the first three remaining
            // attachments are kept.
            ContentDomainModelFactory.create(
                previewFullUrl = progressive?.url,
                previewMimeType = progressive?.mimeType,
                previewContentStatus = progressive?.contentStatus,
                fullUrl = thumbnail?.url,
                fullMimeType = thumbnail?.mimeType,
                fullContentStatus = thumbnail?.contentStatus,
                capturedType = thumbnail?.captured
            )
        }.filterNotNull().take(3)

        val attachmentsCount = recordDao.countById(model.timelineId.toLong())
        // Overflow is the stored count minus the attachments shown, clamped at zero: a count of 7
        // with 3 shown gives 4, and a count of 2 with 2 shown gives 0.
        val attachmentsOverflow = max(attachmentsCount - attachments.size, 0)

        // Only the first row of each of these lookups is used; an empty result leaves the text
        // null.
        val correctiveAction = recordDao.findLatest(model.timelineId.toLong()).firstOrNull()

        val users =
            recordDao.pagingByName(model.timelineId.toLong()).map {
                // A nonzero userId wins over groupId. Rows with neither a nonzero userId nor a
                // nonzero groupId map to null and are filtered out.
                if (it.userId != null && it.userId != 0L) {
                    val user = userUseCase.getUser(it.userId, false, false)
                    IncidentTimelineTagUser(id = it.id, user = user, action = it.action)
                } else if (it.groupId != null && it.groupId != 0L) {
                    // A group whose name is not found is still shown, as a RestrictedGroup
                    // carrying only its id.
                    var group: GroupIdentifier? = orgDao.findGroupName(it.groupId)?.let { name ->
                        GroupSummary(name = name, groupId2 = it.groupId)
                    }
                    if (group == null) {
                        group = RestrictedGroup(it.groupId)
                    }
                    IncidentTimelineTagGroup(id = it.id, group = group, action = it.action)
                } else {
                    null
                }
            }.filterNotNull()

        val latestNote = recordDao.findNotes(model.timelineId.toLong()).firstOrNull()

        val signature = recordDao.findSignatures(model.timelineId.toLong()).firstOrNull()
        val signatureContentUuid = signature?.contentUuid
        // With no signature row, or no content uuid on it, the entry gets NoContent and settings
        // is not queried.
        val signatureContent: ContentDomainModel =
            if (signatureContentUuid == null) NoContent else mediaUseCase.getContent(signatureContentUuid)

        val categories = recordDao.findByKey(model.timelineId.toLong()).map {
            IncidentTimelineCategory(
                categoryId = it.categoryId,
                categoryName = it.categoryName,
                parentCategoryId = it.parentCategoryId,
                parentCategoryName = it.parentCategoryName,
                action = it.action
            )
        }
        // The lookup is keyed by the date in epoch milliseconds (0 when absent) and the incident
        // uuid (empty when absent). A null result becomes IncidentPriority.NONE, and that value
        // goes into latestTimelineAction, while priority takes model.incidentPriority.
        val priority =
            recordDao.findById(
                model.date?.time ?: 0L,
                model.incidentUuid.orEmpty()
            ) ?: IncidentPriority.NONE
        val forms = recordDao.getCount(model.timelineId.toLong()).map {
            IncidentTimelineFormDomainModel(
                action = it.action,
                monitorName = it.monitorName,
                formName = it.formName,
                formReportId = it.formReportId,
                eventUuid = it.eventUuid,
                completionDate = it.completionDate,
                completedByUser = it.completedByUser
            )
        }
        // The summary content for the incident is passed with the title to
        // ContentDataService.resolveText, and the resolved text is stored in the userId field of
        // the model below.
        val incidentContents = mediaUseCase.contentRepository.getSummaryContent(model.incidentUuid.orEmpty())
        // The remaining incident fields are mapped as written: incidentName goes into userName and
        // incidentDescription into invoiceNumber.
        return IncidentTimelineModel(
            id = "UserIncidentTimelineModel ${model.timelineId}",
            date = model.date ?: Date(),
            dateType = timelineDateType,
            position = timelinePosition,
            incidentId = model.incidentUuid.orEmpty(),
            type = model.incidentType,
            userId = ContentDataService.resolveText(model.incidentTitle, incidentContents),
            userName = model.incidentName,
            invoiceNumber = model.incidentDescription,
            priority = model.incidentPriority,
            latestTimelineAction = priority,
            attachments = attachments,
            attachmentsOverflow = attachmentsOverflow,
            users = users,
            forms = forms,
            correctiveActionText = correctiveAction?.text,
            noteText = latestNote?.text,
            signatureContentUuid = signature?.contentUuid,
            signatureName = signature?.name,
            signatureContent = signatureContent,
            categories = categories
        )
    }
}
