package app.group

/**
 * Summary of a group: its id and optional name.
 */
data class GroupSummary(override val groupId: Long, val name: String?) : GroupIdentifier(groupId)
