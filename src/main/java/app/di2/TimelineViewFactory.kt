package app.di2

import android.content.Context
import net.cylerel.app.userprofile.UserProfileTaskTimelineItem

/** Makes a task entry's view on a user's timeline ([kind] is the merged factory's case). */
class TimelineViewFactory(private val kind: Int) : (Context) -> UserProfileTaskTimelineItem {
    override fun invoke(context: Context) = UserProfileTaskTimelineItem(context)
}
