package net.cylerel.app.admin.groups

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.ActivityStatus

/**
 * A group to create or edit (ApiService.postGroupUpdate / putGroupUpdate): group/GroupRepository
 * sends the changed values of an edit, groups/GroupCreationService a new group. Null values are
 * not changed.
 */
@JsonClass(generateAdapter = true)
data class GroupUpdateRequestModel(
    val id: Long? = null,
    val uuid: String? = null,
    val name: String? = null,
    val status: ActivityStatus? = null,
    val users: List<*>? = null,
    val userIds: List<*>? = null,
    val groupIds: List<*>? = null,
    val accountIds: List<*>? = null,
    val permissionIds: List<*>? = null
)
