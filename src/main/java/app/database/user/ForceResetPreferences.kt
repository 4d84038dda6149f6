package app.database.user

import app.database2.DatabaseHolder

/**
 * The app's store of users (the user DAO under the name its callers import). Only what the callers
 * in the build use: the online users (user_online_status), replaced as a whole, and a user by uuid
 * (read through the database's user DAO, UserEntityDaoImpl).
 */
class ForceResetPreferences(private val holder: DatabaseHolder) {

    /**
     * Replaces every online user with [onlineUsers], in one transaction (the user DAO's
     * refreshOnlineUsers). Each row's status is online (1), as the online-users query
     * (OnlineUserQueryImpl, `status = 1`) reads it.
     */
    suspend fun saveOnlineUsers(onlineUsers: List<OnlineUserEntity>) {
        requireNotNull(holder.database).userEntityDao().refreshOnlineUsers(ArrayList(onlineUsers))
    }

    /**
     * The user with this server id has set the new password/PIN the server asked for: its
     * force-reset flags are cleared (the user DAO's resetUserById).
     */
    suspend fun completeForceReset(userId: Long) = requireNotNull(holder.database).userEntityDao().resetUserById(userId)

    /** The stored user with this uuid (the user DAO's getUserByUuid), or null. */
    suspend fun getUserByUuid(uuid: String): UserEntity? = requireNotNull(holder.database).userEntityDao().getUserByUuid(uuid)

    // The config entity writer (app.sync.ConfigSyncer) stores users and their group links here,
    // through the user DAO (UserEntityDaoImpl), matched by the DAO's SQL.

    /** The stored user with this uuid, or null (getUserByUuid). */
    suspend fun findByUuid(uuid: String): UserEntity? = getUserByUuid(uuid)

    /** Deletes the user_content rows of the user with this uuid. */
    suspend fun deleteContentByUuid(uuid: String) =
        requireNotNull(holder.database).userEntityDao().deleteUserContentByUuid(uuid)

    /** Inserts (or replaces) one user_content row. */
    suspend fun insertUserContent(content: UserContentEntry) =
        requireNotNull(holder.database).userEntityDao().insertUserContent(content)

    /** Inserts (or replaces) one user row. */
    suspend fun insertUser(user: UserEntity) = requireNotNull(holder.database).userEntityDao().insertUser(user)

    /** Deletes the user_to_group rows of this user. */
    suspend fun deleteUserGroupLinksByUserId(userId: Long) =
        requireNotNull(holder.database).userEntityDao().deleteUserGroupsByUserId(userId)

    /** Deletes the user_to_group rows of this group (the DAO's executeIdQuery). */
    suspend fun deleteUserGroupLinksByGroupId(groupId: Long) =
        requireNotNull(holder.database).userEntityDao().executeIdQuery(groupId)

    /** Inserts (or replaces) these user_to_group rows. */
    suspend fun insertUserGroupLinks(links: List<UserGroupLinkEntry>) =
        requireNotNull(holder.database).userEntityDao().insertUserToGroups(links)

    /** Sets the activity status of the user with this server id (blocking a user marks it INACTIVE). */
    suspend fun updateActivityStatus(userId: Long, status: net.cylerel.app.core.enums.ActivityStatus) =
        requireNotNull(holder.database).userEntityDao().updateStatusByServerId(userId, status)
}
