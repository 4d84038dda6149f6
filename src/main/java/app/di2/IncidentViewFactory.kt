package app.di2

import android.content.Context
import net.cylerel.app.userprofile.UserProfileIncidentTimelineItem

/** Makes an incident entry's view on a user's timeline ([kind] is the merged factory's case; ComponentFactory kind 10 makes the same view). */
class IncidentViewFactory(private val kind: Int) : (Context) -> UserProfileIncidentTimelineItem {
    override fun invoke(context: Context) = UserProfileIncidentTimelineItem(context)
}
