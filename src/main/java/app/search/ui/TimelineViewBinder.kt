package app.search.ui

import app.userprofile.timeline.TimelineEntry
import net.cylerel.app.userprofile.UserProfileTaskTimelineItem

/** Binds a task entry of a user's timeline to its view (as UiCallbackAdapter's timeline case does). */
class TimelineViewBinder(
    private val entry: TimelineEntry,
    private val onAction: (TimelineEntry) -> Unit,
) : (UserProfileTaskTimelineItem) -> Unit {
    override fun invoke(view: UserProfileTaskTimelineItem) = view.bind(entry) { onAction(it as TimelineEntry) }
}
