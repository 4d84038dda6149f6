package app.group

/**
 * Summary of a group: its id and optional name.
 */
data class GroupSummary(val groupId2: Long, val name: String?) : GroupIdentifier(groupId2)
