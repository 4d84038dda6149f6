/*
 * Reports the profile's user to activityRepository, building the full name from the summary's
 * first and last names.
 */
package app.profile.content

import net.cylerel.app.core.features.user.UserSummary

private fun UserProfileViewModel.reportUser() {
    val user = state.value.user
    val userSummary = user as? UserSummary

    activityRepository.reportUser(
        reportedUserId = user.userId,
        fullName = "${userSummary?.firstName} ${userSummary?.lastName}"
    )
}
