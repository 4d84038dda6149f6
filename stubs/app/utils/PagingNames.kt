/* Renamed name (TimelinePagingFlow): app.utils.flatMap over a page of timeline rows is Paging's
 * PagingData.map with the timeline's continuation (one entry per row). */
package app.utils

import account.db.UserProfileTimelineQueryModel
import androidx.paging.PagingData
import androidx.paging.map
import app.userprofile.timeline.TimelineEntry
import app.userprofile.timeline.UserTimelineContinuation

fun PagingData<UserProfileTimelineQueryModel>.flatMap(transform: UserTimelineContinuation): PagingData<TimelineEntry> =
    map { transform(it) }
