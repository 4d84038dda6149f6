/*
 * Passes a selected user straight to the held callback and is given to the sensor-progress view on
 * each bind.
 */
package app.taskdetail

import net.cylerel.app.core.features.user.UserSummaryDomainModel

internal class UserSelectionHandler(
    private val onUserSelected: (UserSummaryDomainModel) -> Unit,
) : (UserSummaryDomainModel) -> Unit {

    override fun invoke(user: UserSummaryDomainModel) {
        onUserSelected(user)
    }
}
