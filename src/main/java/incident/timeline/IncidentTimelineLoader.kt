/*
 * Builds an IncidentTimelineDomainModel for one history entry by combining many RecordDao lookups
 * with the user, group, translation and content services. Both methods take the same path. They
 * pick bounding timeline values for the date and derive the date type and position from them. They
 * then gather at most three content items, tag rows, the first comment row, a location and
 * categories, and assemble the model with translated text. loadTimeline keys tags, location and
 * categories by the user id and fills first-open data. loadRestrictedTimeline keys them by the
 * history id, adds forms and a current priority, and can present the entry as an AI alert.
 */
package incident.timeline

import app.content.firestore.getDateType
import app.content.firestore.getTimelinePosition
import app.core.translation.TranslatedStringModel
import app.core.translation.TranslationManager
import app.database.group.MemberRepository
import app.database.query.RecordDao
import app.database.query.TimelineCorrectiveActionQuery
import app.database.query.TimelineQuery
import app.featureflags.RuntimeBehaviour
import app.group.GroupSummary
import app.group.RestrictedGroup
import app.sync3.ContentDomainModelFactory
import app.tabroot.ContinuationFactory
import app.user2.UserUseCase2
import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.features.NoContent
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.features.user.UserSummary
import content.ContentDataService
import incident.timeline.names.IncidentTimelineDomainModel
import incident.timeline.names.IncidentTimelineTagUser
import incident.timeline.names.IncidentTimelineTagGroup
import incident.timeline.names.IncidentTimelineCategory
import incident.timeline.names.IncidentTimelineFormDomainModel
import incident.timeline.names.getUser
import incident.timeline.names.updateStatus
import incident.timeline.names.create

class IncidentTimelineLoader(
    private val recordDao: RecordDao,
    private val memberRepository: MemberRepository,
    private val userUseCase: UserUseCase2,
    private val contentDataService: ContentDataService,
    private val translationManager: TranslationManager,
    private val runtimeBehaviour: RuntimeBehaviour,
    continuationFactory: ContinuationFactory,
) {

    /**
     * Loads the standard view of one history entry. userId keys the timeline bounds, tags,
     * location, first-open row, priority and categories. timelineQuery.historyId keys the content,
     * the comment row and the remaining-content count. force passes straight through as
     * supportsCompleteAction, and a null action leaves actionAutomated false.
     */
    suspend fun loadTimeline(
        userId: String,
        timelineQuery: TimelineQuery,
        todaysTimelineId: Long?,
        localDate: Date,
        action: TimelineCorrectiveActionQuery?,
        force: Boolean,
    ): IncidentTimelineDomainModel {
        // todaysTimelineId chooses the DAO pair that supplies both bounds. When it is null, the
        // name-and-date lookups are used; otherwise the id is passed as well. Both bounds come
        // from the same branch choice and are then handed, with timelineQuery.date, to getDateType
        // and getTimelinePosition.
        val firstTimeline = if (todaysTimelineId == null) {
            recordDao.deleteByNameAndDate(userId, localDate)
        } else {
            recordDao.updateByNameAndDate(userId, todaysTimelineId, localDate)
        }
        val lastTimeline = if (todaysTimelineId == null) {
            recordDao.findByNameAndDate(userId, localDate)
        } else {
            recordDao.countByNameAndDate(userId, todaysTimelineId, localDate)
        }
        val dateModel = getDateType(timelineQuery.date, lastTimeline)
        val position = getTimelinePosition(firstTimeline, timelineQuery.date, lastTimeline)
        // Rows are grouped per historyContentUuid in first-seen order. Within a group, the first
        // PREVIEW row supplies the preview fields, and the first ORIGINAL row supplies the
        // original fields and the capture date. A group lacking one type gets nulls for those
        // fields. Any group the factory turns into null is dropped, and only the first three that
        // remain are kept.
        val content = recordDao.getById(timelineQuery.historyId)
            .groupBy { it.historyContentUuid }
            .mapNotNull { (_, itemList) ->
                ContentDomainModelFactory.create(
                    previewContentUrl = itemList.firstOrNull { it.contentItemType == ContentItemType.PREVIEW }?.url,
                    previewMimeType = itemList.firstOrNull { it.contentItemType == ContentItemType.PREVIEW }?.mimeType,
                    previewContentStatus = itemList.firstOrNull { it.contentItemType == ContentItemType.PREVIEW }?.contentStatus,
                    originalContentUrl = itemList.firstOrNull { it.contentItemType == ContentItemType.ORIGINAL }?.url,
                    originalMimeType = itemList.firstOrNull { it.contentItemType == ContentItemType.ORIGINAL }?.mimeType,
                    originalContentStatus = itemList.firstOrNull { it.contentItemType == ContentItemType.ORIGINAL }?.contentStatus,
                    clientDate = itemList.firstOrNull { it.contentItemType == ContentItemType.ORIGINAL }?.captured
                )
            }.take(3)
        // The count from removeById minus the items kept, floored at zero. For example, 5 with 3
        // kept gives 2, while 2 with 3 kept would give -1 and becomes 0.
        val remainingCount = maxOf(
            recordDao.removeById(timelineQuery.historyId) - content.size,
            0
        )
        // A row with a non-null, non-zero userId becomes a user tag even if it also carries a
        // groupId. Otherwise, a non-zero groupId makes a group tag. Zero is treated the same as
        // null.
        val userTagValues = recordDao.countByKey(userId).mapNotNull {
            if (it.userId != null && it.userId != 0L) {
                IncidentTimelineTagUser(
                    ordinal = it.id,
                    user = userUseCase.getUser(it.userId, false, false),
                    activityAction = it.action
                )
            } else if (it.groupId != null && it.groupId != 0L) {
                // When getGroupName returns null, the tag is still produced, holding a
                // RestrictedGroup with only the id.
                IncidentTimelineTagGroup(
                    ordinal = it.id,
                    group = memberRepository.getGroupName(it.groupId)?.let { name ->
                        GroupSummary(
                            groupName = name,
                            groupId = it.groupId
                        )
                    } ?: RestrictedGroup(
                        it.groupId
                    ),
                    activityAction = it.action
                )
            } else {
                // Rows with neither id are dropped by mapNotNull, so the tag list can be shorter
                // than the DAO result.
                null
            }
        }
        // Only the first row for the history id is used. With no rows, postId is null, no comment
        // text is passed on and isDeleted falls back to false.
        val comment = recordDao.deleteById(timelineQuery.historyId).firstOrNull()
        // Location is keyed by userId here. locationContent is fetched only when the row has a
        // uuid; otherwise it becomes NoContent.
        val location = recordDao.findByKey(userId)
        // firstOpen may be null. In that case firstOpenDate is null, and getUser receives a null
        // id with both flags false, since a null source never equals an IncidentSource.
        val firstOpen = recordDao.deleteByName(userId)
        // Here forms are always empty, currentPriority is always NONE and isCylerelAi is always
        // false; priority falls back to NONE.
        return IncidentTimelineDomainModel(
            id = timelineQuery.historyId,
            localDate = localDate,
            summary = translationManager.translate(timelineQuery.name),
            description = translationManager.translate(timelineQuery.description),
            userId = userId,
            type = timelineQuery.type,
            originalUser = userUseCase.getUser(
                userId = timelineQuery.userId,
                suspended = timelineQuery.source == IncidentSource.TWITTER,
                detectTwitterRestriction = timelineQuery.source == IncidentSource.HUB,
            ),
            dateModel = dateModel,
            position = position,
            priority = recordDao.findByKeyOne(userId) ?: IncidentPriority.NONE,
            currentPriority = IncidentPriority.NONE,
            primaryContent = content,
            remainingContentCount = remainingCount,
            userGroupTags = userTagValues,
            forms = emptyList(),
            firstOpenDate = firstOpen?.clientDate,
            firstOpenUser = userUseCase.getUser(
                userId = firstOpen?.userId,
                suspended = firstOpen?.source == IncidentSource.TWITTER,
                detectTwitterRestriction = firstOpen?.source == IncidentSource.HUB,
            ),
            action = translationManager.translate(action?.text),
            supportsCompleteAction = force,
            actionAutomated = action?.aiGenerated == true,
            postId = comment?.uuid,
            comment = translationManager.translate(
                comment?.text?.takeIf {
                    // Whitespace-only text counts as absent. Other text is wrapped in double
                    // quotes before translation, so Fire alarm becomes "Fire alarm".
                    it.isNotBlank()
                }?.let {
                    "\"$it\""
                }
            ),
            isDeleted = comment?.deleted ?: false,
            locationId = location?.uuid,
            locationName = location?.location,
            locationContent = location?.uuid?.let { headerImageUuid ->
                contentDataService.getContent(headerImageUuid)
            } ?: NoContent,
            categories = recordDao.deleteByKey(userId).map {
                // Each category row maps field for field, in DAO order, with no filtering.
                IncidentTimelineCategory(
                    id = it.categoryId,
                    name = it.categoryName,
                    parentId = it.parentCategoryId,
                    parentName = it.parentCategoryName,
                    activityAction = it.action,
                )
            },
            isCylerelAi = false
        )
    }

    /**
     * Restricted variant of loadTimeline. Tags, location, categories and forms are all keyed by
     * timelineQuery.historyId, and priority comes from the query rather than the DAO.
     * currentPriority comes from updateStatus, called with localDate as epoch milliseconds, and
     * falls back to NONE. First-open data is never loaded: the date is null and the user is a
     * RestrictedUser with id 0.
     */
    suspend fun loadRestrictedTimeline(
        userId: String,
        timelineQuery: TimelineQuery,
        todaysTimelineId: Long?,
        localDate: Date,
        action: TimelineCorrectiveActionQuery?,
        force: Boolean,
        isCylerelAi: Boolean,
    ): IncidentTimelineDomainModel {
        // Same bound selection as loadTimeline: a null todaysTimelineId uses the name-and-date
        // lookups, otherwise the id is passed too.
        val firstTimeline = if (todaysTimelineId == null) {
            recordDao.deleteByNameAndDate(userId, localDate)
        } else {
            recordDao.updateByNameAndDate(userId, todaysTimelineId, localDate)
        }
        val lastTimeline = if (todaysTimelineId == null) {
            recordDao.findByNameAndDate(userId, localDate)
        } else {
            recordDao.countByNameAndDate(userId, todaysTimelineId, localDate)
        }
        val dateModel = getDateType(timelineQuery.date, lastTimeline)
        val position = getTimelinePosition(firstTimeline, timelineQuery.date, lastTimeline)
        // Same grouping, PREVIEW and ORIGINAL selection, and three-item cap as loadTimeline.
        val content = recordDao.getById(timelineQuery.historyId)
            .groupBy { it.historyContentUuid }
            .mapNotNull { (_, itemList) ->
                ContentDomainModelFactory.create(
                    previewContentUrl = itemList.firstOrNull { it.contentItemType == ContentItemType.PREVIEW }?.url,
                    previewMimeType = itemList.firstOrNull { it.contentItemType == ContentItemType.PREVIEW }?.mimeType,
                    previewContentStatus = itemList.firstOrNull { it.contentItemType == ContentItemType.PREVIEW }?.contentStatus,
                    originalContentUrl = itemList.firstOrNull { it.contentItemType == ContentItemType.ORIGINAL }?.url,
                    originalMimeType = itemList.firstOrNull { it.contentItemType == ContentItemType.ORIGINAL }?.mimeType,
                    originalContentStatus = itemList.firstOrNull { it.contentItemType == ContentItemType.ORIGINAL }?.contentStatus,
                    clientDate = itemList.firstOrNull { it.contentItemType == ContentItemType.ORIGINAL }?.captured
                )
            }.take(3)
        val remainingCount = maxOf(
            recordDao.removeById(timelineQuery.historyId) - content.size,
            0
        )
        // Tags come from getCountById on the history id rather than the user id. The same
        // user-before-group precedence and zero-as-absent rule apply.
        val userTagValues = recordDao.getCountById(timelineQuery.historyId).mapNotNull {
            if (it.userId != null && it.userId != 0L) {
                IncidentTimelineTagUser(
                    ordinal = it.id,
                    user = userUseCase.getUser(it.userId, false, false),
                    activityAction = it.action
                )
            } else if (it.groupId != null && it.groupId != 0L) {
                IncidentTimelineTagGroup(
                    ordinal = it.id,
                    group = memberRepository.getGroupName(it.groupId)?.let { name ->
                        GroupSummary(
                            groupName = name,
                            groupId = it.groupId
                        )
                    } ?: RestrictedGroup(
                        it.groupId
                    ),
                    activityAction = it.action
                )
            } else {
                null
            }
        }
        // Only the first comment row is used. The "Alert" test is repeated for originalUser,
        // comment and isCylerelAi and must stay identical in all three. It matches exactly and is
        // case-sensitive, it is false when there is no comment row, and it only applies when
        // isCylerelAi is set.
        val comment = recordDao.deleteById(timelineQuery.historyId).firstOrNull()
        // Only the first location row for the history id is used. An empty result leaves
        // locationId and locationName null and locationContent as NoContent.
        val location = recordDao.countById(timelineQuery.historyId).firstOrNull()
        // An AI alert is shown with a fixed assistant author and without comment text
        return IncidentTimelineDomainModel(
            id = timelineQuery.historyId,
            localDate = localDate,
            summary = translationManager.translate(timelineQuery.name),
            description = translationManager.translate(timelineQuery.description),
            userId = userId,
            type = timelineQuery.type,
            originalUser = if(isCylerelAi && comment?.text.equals("Alert")) UserSummary(0L, false, "EmergencyAlertUser", "AI Assistant", null, null, false, NoContent, ActivityStatus.ACTIVE) else userUseCase.getUser(
                userId = timelineQuery.userId,
                suspended = timelineQuery.source == IncidentSource.TWITTER,
                detectTwitterRestriction = timelineQuery.source == IncidentSource.HUB,
            ),
            dateModel = dateModel,
            position = position,
            priority = timelineQuery.priority,
            currentPriority = recordDao.updateStatus(
                clientDate = localDate.time,
                localId = userId
            ) ?: IncidentPriority.NONE,
            primaryContent = content,
            remainingContentCount = remainingCount,
            userGroupTags = userTagValues,
            forms = recordDao.hasId(timelineQuery.historyId).map {
                // Form rows map one to one in DAO order; an empty result gives an empty list.
                IncidentTimelineFormDomainModel(
                    id = it.formReportId,
                    monitorName = it.monitorName,
                    formName = it.formName,
                    uuid = it.eventUuid,
                    completedByUser = it.completedByUser,
                    completionDate = it.completionDate,
                    activityAction = it.action
                )
            },
            firstOpenDate = null,
            firstOpenUser = RestrictedUser(0L, false),
            action = translationManager.translate(action?.text),
            supportsCompleteAction = force,
            actionAutomated = action?.aiGenerated == true,
            postId = comment?.uuid,
            comment = if(isCylerelAi && comment?.text.equals("Alert")) TranslatedStringModel(null)
                        else translationManager.translate(
                                    comment?.text?.takeIf {
                                        // Same blank-text rule and quoting as in loadTimeline,
                                        // applied only when the alert branch is not taken.
                                        it.isNotBlank()
                                    }?.let {
                                            "\"$it\""
                                       }
                            ),
            isDeleted = comment?.deleted ?: false,
            locationId = location?.uuid,
            locationName = location?.location,
            locationContent = location?.uuid?.let { headerImageUuid ->
                contentDataService.getContent(headerImageUuid)
            } ?: NoContent,
            categories = recordDao.getCount(timelineQuery.historyId).map {
                // Categories are keyed by the history id here, mapped field for field in DAO
                // order.
                IncidentTimelineCategory(
                    id = it.categoryId,
                    name = it.categoryName,
                    parentId = it.parentCategoryId,
                    parentName = it.parentCategoryName,
                    activityAction = it.action
                )
            },
            isCylerelAi = isCylerelAi && comment?.text.equals("Alert")
        )
    }
}
