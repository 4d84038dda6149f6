/*
 * Wraps one user summary as a post-creation suggestion entry.
 */
package app.posts.createpost

import net.cylerel.app.core.features.user.UserSummaryDomainModel

data class UserSuggestion constructor(val user: UserSummaryDomainModel) : PostCreateSuggestion()
