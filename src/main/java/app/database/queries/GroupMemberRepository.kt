package app.database.queries

import app.permissions.GroupPermissionModel
import net.cylerel.app.core.enums.configuration.permission.PermissionCode

/**
 * The permissions of the groups (table `permission_to_group`), as the config entity writer
 * (app.sync.ConfigSyncer.syncGroup) replaces them: a group's rows deleted, then its current ones
 * inserted. Room's implementation is members.GroupMemberRepositoryImpl.
 */
interface GroupMemberRepository {
    suspend fun deleteByGroupId(groupId: Long)

    suspend fun insertAll(entities: List<PermissionToGroupEntity>)

    /** Keeps a permission's code by its id (the PERMISSION lookups of the config sync). */
    suspend fun insertPermission(id: Long, code: PermissionCode)

    /** The groups' permissions with their codes (a permission whose code is not kept is left out). */
    suspend fun getPermissions(): List<GroupPermissionModel>

    /** Every permission the device knows (permission_code): its id and code. */
    suspend fun getAllPermissions(): List<PermissionCodeEntry>
}

/** A permission by its id, with its code (a row of permission_code). */
data class PermissionCodeEntry(val id: Long, val code: PermissionCode)
