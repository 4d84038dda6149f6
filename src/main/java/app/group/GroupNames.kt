package app.group

/* The incident timeline builds groups under another version's parameter names; these hand on. */

fun GroupSummary(groupName: String?, groupId: Long) = GroupSummary(groupId2 = groupId, name = groupName)

