/* Renamed names of the user timeline (UserTimelineContinuation, UserProfileViewModel): the models it
 * builds under another version's names hand on to the models as they stand. */
package app.userprofile.timeline

import incident.timeline.IncidentTimelineCategoryDomainModel
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.features.user.UserSummaryDomainModel

typealias UserTimelineModel = TimelineEntry

fun GroupSummary(name: String?, id: Long) = app.group.GroupSummary(groupId2 = id, name = name)

fun IncidentTimelineTagUser(groupId: Long, user: UserSummaryDomainModel, action: IncidentAction) =
    incident.timeline.IncidentTimelineTagUser(id = groupId, user = user, action = action)

fun IncidentTimelineTagGroup(groupId: Long, group: app.group.GroupIdentifier, action: IncidentAction) =
    incident.timeline.IncidentTimelineTagGroup(id = groupId, group = group, action = action)

fun IncidentTimelineCategory(id: Long, categoryName: String?, categoryParentId: Long?, categoryParentName: String?, timelineAction: IncidentAction) =
    IncidentTimelineCategoryDomainModel(id, categoryName, categoryParentId, categoryParentName, timelineAction)

fun IncidentTimelineFormDomainModel(
    timelineAction: IncidentAction,
    monitorName: String?,
    formName: String?,
    formId: Long?,
    eventId: String,
    date: java.util.Date?,
    completedBy: String?,
) = incident.timeline.IncidentTimelineFormDomainModel(timelineAction, monitorName, formName, formId, eventId, date, completedBy)
