/*
 * Holds the user profile screen's state, starting as loading with a RestrictedUser built from
 * userId until another user is supplied. The two derived flags each pair a permission with the
 * user being a UserSummary.
 */
package app.profile.content

import devicestate.sync.DeviceState
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.features.user.UserSummaryDomainModel

data class UserProfileViewState(
    val userId: Long,
    val loading: Boolean = true,
    val user: UserSummaryDomainModel = RestrictedUser(userId = userId),
    val userGroupNames: List<String> = listOf(),
    val moderationFeaturesEnabled: Boolean = false,
    val hasUserAdminPermission: Boolean = false,
    val uploadingPhoto: Boolean = false,
    val deviceStateResult: DeviceState? = null,
) {
    /**
     * Body properties are set at construction; copy() creates a new instance, so these are
     * recomputed from the copied values.
     */
    val canModerate = moderationFeaturesEnabled && user is UserSummary
    val canAdminister = hasUserAdminPermission && user is UserSummary
}
