/*
 * Passes a selected user straight to the held callback, giving the timeline sensor view its own
 * handler type.
 */
package app.taskdetail

import net.cylerel.app.core.features.user.UserSummaryDomainModel

internal class TimelineUserSelectionHandler(
    private val onUserSelected: (UserSummaryDomainModel) -> Unit,
) : Function1<UserSummaryDomainModel, Unit> {

    override fun invoke(user: UserSummaryDomainModel) {
        onUserSelected(user)
    }
}
