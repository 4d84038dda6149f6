package app.incidents.screens

import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentStatus

// The incident search's filters that IncidentSearchSearchState holds and no file of the first
// commit declares (missing): the user and group an incident is tagged with, the user who updated
// it, its status, its priority, and whether it holds a video or an image.

/** Incidents a user is tagged in. */
data class UserTaggedFilter(val userId: Long)

/** Incidents a group is tagged in. */
data class GroupTaggedFilter(val groupId: Long)

/** Incidents a user updated. */
data class UpdatedByFilter(val userId: Long)

/** Open (opened or reopened) or closed incidents. */
data class StatusFilter(val status: IncidentStatus)

data class PriorityFilter(val priority: IncidentPriority)

data object HasVideoFilter

data object HasImageFilter
