package incident.timeline.names

import app.core.translation.TranslatedStringModel
import app.database.query.RecordDao
import app.sync3.ContentDomainModelFactory
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import app.user2.UserUseCase2
import incident.timeline.IncidentTimelineCategoryDomainModel
import incident.timeline.IncidentTimelineDomainModel
import incident.timeline.IncidentTimelineFormDomainModel
import incident.timeline.IncidentTimelineTagGroup
import incident.timeline.IncidentTimelineTagUser
import incident.timeline.TimestampedValue
import java.util.Date
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/*
 * IncidentTimelineLoader builds the timeline models under the names of another version of them;
 * these hand on to the models as they stand (same values, in the same order). The loader imports
 * them, so its calls reach them before the models' own constructors.
 */

fun IncidentTimelineDomainModel(
    id: Long,
    localDate: Date,
    summary: TranslatedStringModel,
    description: TranslatedStringModel,
    userId: String,
    type: IncidentType,
    originalUser: UserSummaryDomainModel,
    dateModel: TimelineDateType,
    position: TimelinePosition,
    priority: IncidentPriority,
    currentPriority: IncidentPriority,
    primaryContent: List<ContentDomainModel>,
    remainingContentCount: Int,
    userGroupTags: List<TimestampedValue>,
    forms: List<IncidentTimelineFormDomainModel>,
    firstOpenDate: Date?,
    firstOpenUser: UserSummaryDomainModel,
    action: TranslatedStringModel,
    supportsCompleteAction: Boolean,
    actionAutomated: Boolean,
    postId: String?,
    comment: TranslatedStringModel,
    isDeleted: Boolean,
    locationId: String?,
    locationName: String?,
    locationContent: ContentDomainModel,
    categories: List<IncidentTimelineCategoryDomainModel>,
    isCylerelAi: Boolean,
) = IncidentTimelineDomainModel(
    id, date = localDate, summary, description, userId, type, originalUser, dateModel, position, priority,
    currentPriority, primaryContent, remainingContentCount, userGroupTags, forms, firstOpenDate,
    firstOpenUser, action, supportsCompleteAction, actionAutomated, postId, comment, isDeleted,
    locationId, locationName, locationContent, categories, isCylerelAi,
)

fun IncidentTimelineCategory(id: Long, name: String?, parentId: Long, parentName: String?, activityAction: IncidentAction) =
    IncidentTimelineCategoryDomainModel(id, name, parentId, parentName, activityAction)

fun IncidentTimelineTagUser(ordinal: Long, user: UserSummaryDomainModel, activityAction: IncidentAction) =
    IncidentTimelineTagUser(id = ordinal, user = user, action = activityAction)

fun IncidentTimelineTagGroup(ordinal: Long, group: app.group.GroupIdentifier, activityAction: IncidentAction) =
    IncidentTimelineTagGroup(id = ordinal, group = group, action = activityAction)

/** A timeline user: the second and third flags are the twitter and hub source (as getUser reads them). */
suspend fun UserUseCase2.getUser(userId: Long?, suspended: Boolean, detectTwitterRestriction: Boolean) =
    getUser(userId, suspended, detectTwitterRestriction)

/** The priority an entry's incident had before [clientDate] (the DAO takes its continuation second). */
suspend fun RecordDao.updateStatus(clientDate: Long, localId: String): IncidentPriority? =
    suspendCoroutineUninterceptedOrReturn { updateStatus(clientDate, it, localId) as Any? }

fun IncidentTimelineFormDomainModel(
    id: Long?,
    monitorName: String?,
    formName: String?,
    uuid: String,
    completedByUser: String?,
    completionDate: Date?,
    activityAction: IncidentAction,
) = IncidentTimelineFormDomainModel(activityAction, monitorName, formName, id, uuid, completionDate, completedByUser)

/** A content model from an entry's stored renditions (the capture type as the original row has it). */
fun ContentDomainModelFactory.create(
    previewContentUrl: String?,
    previewMimeType: String?,
    previewContentStatus: ContentStatus?,
    originalContentUrl: String?,
    originalMimeType: String?,
    originalContentStatus: ContentStatus?,
    clientDate: IncidentContentCapturedType?,
): ContentDomainModel = create(
    previewContentUrl, previewMimeType, previewContentStatus,
    originalContentUrl, originalMimeType, originalContentStatus, capturedType = clientDate,
)
