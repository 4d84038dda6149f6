package net.cylerel.app.core.network.model.configuration.permission

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.configuration.permission.PermissionCode
import net.cylerel.app.core.enums.configuration.permission.PermissionType

/**
 * Represents an individual permission.
 *
 * @property id The identifier of the permission
 * @property name The permission name as a [PermissionCode]
 * @property title The title of the permission
 * @property type The type of the permission as a [PermissionType]
 * @property uuid The uuid of the permission
 * @property parentId The id of the parent permission
 */
@JsonClass(generateAdapter = true)
data class PermissionApiModel(
    val id: Long = 0L,
    val name: PermissionCode = PermissionCode.NONE,
    val title: String? = null,
    val type: PermissionType = PermissionType.NONE,
    val uuid: String? = null,
    val parentId: Long = 0L,
)
