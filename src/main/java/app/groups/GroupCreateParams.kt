package app.groups

import net.cylerel.app.core.enums.ActivityStatus

/**
 * A group to create (GroupCreationService.createGroup): its name, node uuid, status, members,
 * the categories sent as groupIds, and its accounts.
 */
data class GroupCreateParams(
    val name: String? = null,
    val uuid: String? = null,
    val status: ActivityStatus = ActivityStatus.ACTIVE,
    val userIds: List<Long> = emptyList(),
    val categoryIds: List<Long> = emptyList(),
    val accountIds: List<Long> = emptyList(),
)

/** The outcome of a group request: the new group's id, or why it failed. */
sealed class HttpResponseDomainModel {
    data class Success(val id: Long) : HttpResponseDomainModel()

    data object NetworkError : HttpResponseDomainModel()

    data object GenericError : HttpResponseDomainModel()
}

/** A group the create screen made (its event), by id. */
data class GroupItem(val id: Long)
