/*
 * Converts group query models into GroupSummary values, copying groupId and name.
 */
package app.group

import app.database.group.GroupSummaryQueryModel

class GroupSummaryMapper {

    fun toSummary(group: GroupSummaryQueryModel): GroupSummary = GroupSummary(
        groupId2 = group.groupId,
        name = group.name,
    )

    /**
     * A null group yields RestrictedGroup with the given groupId; otherwise groupId comes from the
     * model, not the argument.
     */
    fun toSummaryOrDefault(groupId: Long, group: GroupSummaryQueryModel?): GroupIdentifier = if (group != null) GroupSummary(
        groupId2 = group.groupId,
        name = group.name,
    ) else RestrictedGroup(
        groupId,
    )

}
