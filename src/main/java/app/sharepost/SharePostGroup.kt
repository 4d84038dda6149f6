/*
 * Pairs a group summary with the ids of its members so that one group can appear as a share
 * target. Two instances are equal when both fields match.
 */
package app.sharepost

import app.group.GroupIdentifier

class SharePostGroup(val group: GroupIdentifier, val userIdsInGroup: List<Long>) : ContentDataSourceContract() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SharePostGroup) return false

        if (group != other.group) return false
        if (userIdsInGroup != other.userIdsInGroup) return false

        return true
    }

    /**
     * Combines the two field hashes with the multiplier 31, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = group.hashCode()
        result = 31 * result + userIdsInGroup.hashCode()
        return result
    }

    override fun toString(): String {
        return "SharePostGroup(group=$group, userIdsInGroup=$userIdsInGroup)"
    }
}
