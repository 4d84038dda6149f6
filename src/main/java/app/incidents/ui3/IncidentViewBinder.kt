package app.incidents.ui3

import app.userprofile.timeline.IncidentTimelineModel
import incident.timeline.IncidentTimelineFormDomainModel
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.userprofile.UserProfileIncidentTimelineItem

/** Binds an incident entry of a user's timeline to its view ([kind] is the merged lambda's case). */
class IncidentViewBinder(
    private val entry: IncidentTimelineModel,
    private val onIncidentClick: (String) -> Unit,
    private val onContentSelected: (List<ContentDomainModel>, ContentDomainModel) -> Unit,
    private val onFormClick: (IncidentTimelineFormDomainModel) -> Unit,
    private val kind: Int,
) : (UserProfileIncidentTimelineItem) -> Unit {
    override fun invoke(view: UserProfileIncidentTimelineItem) = view.bind(entry, onIncidentClick, onContentSelected, onFormClick)
}
