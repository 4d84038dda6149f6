/*
 * Search hit pairing a user summary with that user's group names.
 */
package app.search

import net.cylerel.app.core.features.user.UserSummary

data class GlobalUserSearchResult(
    override val id: String,
    val user: UserSummary,
    val userGroupNames: List<String>
) : GlobalSearchResult(5)
