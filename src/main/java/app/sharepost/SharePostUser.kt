/*
 * Pairs a user summary with the names of that user's groups so that a person can appear as a share
 * target. Two instances are equal when both fields match.
 */
package app.sharepost

import net.cylerel.app.core.features.user.UserSummaryDomainModel

class SharePostUser(val user: UserSummaryDomainModel, val userGroupNames: List<String>) : ContentDataSourceContract() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SharePostUser) return false

        if (user != other.user) return false
        if (userGroupNames != other.userGroupNames) return false

        return true
    }

    /**
     * The hash is built from both fields with the multiplier 31, so it agrees with equals.
     */
    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + userGroupNames.hashCode()
        return result
    }

    override fun toString(): String {
        return "SharePostUser(user=$user, userGroupNames=$userGroupNames)"
    }
}
