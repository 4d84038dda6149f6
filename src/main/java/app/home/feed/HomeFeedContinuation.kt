/*
 * Turns one HomeFeedQueryModel row into a feed item, picking the item shape from its feed type.
 * Form and sensor-scan rows need only a creator summary and sensor data. Every other feed type is
 * built as an incident from a chain of session-store lookups keyed by the row id, plus content,
 * group-name and user lookups. Missing optional fields fall back to empty strings, zero or the
 * current Date, so no branch fails on a null field.
 */
package app.home.feed

import app.content.ContentDataService
import app.feed2.HomeFeedQueryModel
import app.group.GroupSummary
import app.group.RestrictedGroup
import app.sync3.ContentDomainModelFactory
import incident.timeline.IncidentTimelineCategory
import incident.timeline.IncidentTimelineFormDomainModel
import incident.timeline.IncidentTimelineTagGroup
import incident.timeline.IncidentTimelineTagUser
import net.cylerel.app.core.enums.HomeFeedType
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.features.NoContent
import java.util.Date

class HomeFeedContinuation(private val deps: FeedDependencies) {

    /**
     * Being an operator invoke, an instance is called like a function; the when returns the built
     * item directly.
     */
    suspend operator fun invoke(d: HomeFeedQueryModel): FeedItem {
        return when (d.feedType) {
            HomeFeedType.FORM -> {
                val creator = deps.userRepository.getUserSummary(d.userId, false, false)
                // A null sensorId becomes 0L, so the sensor lookup runs even when the row has no
                // sensor.
                val sensor = deps.analytics.getSensorData(d.sensorId ?: 0L)
                // The id string joins the model name and row id, e.g. "HomeFeedFormModel 42"; a
                // null createdAt becomes the current time.
                HomeFeedFormModel(
                    "HomeFeedFormModel ${d.id}", d.createdAt ?: Date(), creator,
                    d.title ?: "", d.subtitle ?: "", d.progressValue ?: 0L, d.progressTarget ?: 0L, sensor,
                    d.formUuid, d.progressCalculationStrategy
                )
            }
            HomeFeedType.SENSOR_SCAN -> {
                val creator = deps.userRepository.getUserSummary(d.userId, false, false)
                val sensor = deps.analytics.getSensorData(d.sensorId ?: 0L)
                // Same fields as the form item, minus the form uuid and progress calculation
                // strategy.
                HomeFeedSensorModel(
                    "HomeFeedSensorModel ${d.id}", d.createdAt ?: Date(),
                    creator, d.title ?: "", d.subtitle ?: "", d.progressValue ?: 0L, d.progressTarget ?: 0L, sensor
                )
            }
            else -> {
                val timelineId = d.id
                val contentRows = deps.sessionStore.getById(timelineId)
                // Each content entry has an original and a preview row; at most three entries are shown
                val contentItems = contentRows.groupBy { it.historyContentUuid }.entries.mapNotNull { (_, items) ->
                    val original = items.firstOrNull { it.contentItemType == ContentItemType.ORIGINAL }
                    // Either row of a pair may be absent; the factory then receives nulls for that
                    // half, and captured comes only from the original.
                    val preview = items.firstOrNull { it.contentItemType == ContentItemType.PREVIEW }
                    // Groups the factory maps to null are dropped before take(3). groupBy keeps
                    // first-seen key order, so the first three surviving groups are shown.
                    ContentDomainModelFactory.create(
                        previewUrl = preview?.url, previewMimeType = preview?.mimeType, previewContentStatus = preview?.contentStatus,
                        originalUrl = original?.url, originalMimeType = original?.mimeType, originalContentStatus = original?.contentStatus,
                        captured = original?.captured
                    )
                }.take(3)
                // Counts entries beyond those shown, clamped at zero: a result of 5 with 3 shown
                // gives 2, and a result of 1 with 3 shown gives 0.
                val deletedContentCount = deps.sessionStore.removeById(timelineId)
                    .let { val diff = it - contentItems.size; if (diff < 0) 0 else diff }
                val lastCorrectiveAction = deps.sessionStore.findLatest(timelineId).firstOrNull()
                // A tag with a non-zero user id becomes a user tag even if it also has a group id.
                // Zero ids count as absent, and tags with neither are dropped.
                val tags = deps.sessionStore.getCountById(timelineId).mapNotNull {
                    when {
                        (it.userId != null) && it.userId != 0L -> {
                            val tagUser = deps.userRepository.getUserSummary(it.userId, false, false)
                            IncidentTimelineTagUser(it.id, tagUser, it.action)
                        }
                        (it.groupId != null) && it.groupId != 0L -> {
                            val groupName = deps.clock.getGroupName(it.groupId)
                            // Without a resolvable group name, only the group id is kept, wrapped
                            // in RestrictedGroup.
                            val tagGroup = if (groupName != null) GroupSummary(groupName, it.groupId) else RestrictedGroup(it.groupId)
                            IncidentTimelineTagGroup(it.id, tagGroup, it.action)
                        }
                        else -> null
                    }
                }
                val lastComment = deps.sessionStore.deleteById(timelineId).firstOrNull()
                val location = deps.sessionStore.countById(timelineId).firstOrNull()
                // NoContent is used both when there is no location row and when the location has
                // no map uuid.
                val map = when (val mapContentUuid = location?.mapContentUuid) {
                    null -> NoContent
                    else -> deps.contentDataService.getContent(mapContentUuid)
                }
                val categories = deps.sessionStore.getCount(timelineId).map {
                    IncidentTimelineCategory(it.id, it.name, it.timestamp, it.userName, it.action)
                }
                // A null incidentUuid becomes an empty string, which feeds both the priority
                // lookup and the hub-item lookup.
                val priorityToken = d.incidentUuid ?: ""
                // A null createdAt is passed as 0L, and a null result falls back to
                // IncidentPriority.NONE.
                val updateStatus = deps.sessionStore.updateStatus(d.createdAt?.time ?: 0L, priorityToken) ?: IncidentPriority.NONE
                val formItems = deps.sessionStore.hasId(timelineId).map {
                    IncidentTimelineFormDomainModel(it.id, it.formName, it.status, it.uuid, it.userName, it.createdAt, it.action)
                }
                val hubItems = deps.contentDataService.repository.getByUuid(priorityToken)
                val twitterUser = d.source == IncidentSource.TWITTER
                val isHub = d.source == IncidentSource.HUB
                // Only this branch passes the source flags; the form and sensor branches always
                // pass false, false.
                val creator = deps.userRepository.getUserSummary(d.userId, twitterUser, isHub)
                // Arguments are positional, so their order must match the HomeFeedIncidentModel
                // constructor.
                HomeFeedIncidentModel(
                    "HomeFeedIncidentModel ${d.id}", d.createdAt ?: Date(), creator, d.incidentUuid ?: "",
                    d.incidentType, ContentDataService.resolveDescription(d.descriptionText, hubItems), d.incidentTitle,
                    d.incidentStatus, d.priority,
                    updateStatus, contentItems, deletedContentCount, tags, formItems,
                    lastCorrectiveAction?.description, lastComment?.text, d.summary ?: "",
                    location?.mapContentUuid, location?.address, map, categories
                )
            }
        }
    }
}
