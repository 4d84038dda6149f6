/*
 * Search hit wrapping a group summary under a type-prefixed string id.
 */
package app.search

import app.group.GroupSummary

data class GlobalGroupSearchResult(
    override val id: String,
    val group: GroupSummary
) : GlobalSearchResult(5)
