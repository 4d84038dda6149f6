package app.posts.createpost

import app.group.GroupIdentifier

/**
 * Suggestion of a group together with the ids of its users
 */
internal data class GroupSuggestion constructor(val group: GroupIdentifier, val userIdsInGroup: List<Long>) : PostCreateSuggestion()
