package app.database.user

import net.cylerel.app.core.enums.ActivityStatus

/**
 * The user DAO (tables `user`, `user_to_group`, `user_content`, `user_online_status`) as its Room
 * implementation UserEntityDaoImpl declares it.
 */
interface UserEntityDao {
    suspend fun cleanupContentById(id: Long): Any?
    suspend fun deleteObsoleteById(id: Long): Any?
    suspend fun insertUserOnlineStatuses(list: List<OnlineUserEntity>): Any?
    suspend fun getUserByUuid(uuid: String): UserEntity?
    suspend fun deleteUserGroupsByUserId(userId: Long): Any?
    suspend fun deleteUserContentByUuid(uuid: String): Any?
    suspend fun applyGroupContentEffect(value: String): Any?
    suspend fun executeIdQuery(id: Long): Any?
    suspend fun insertUserToGroups(list: List<UserGroupLinkEntry>): Any?
    suspend fun insertUser(userEntity: UserEntity): Any?

    /** Replaces every online user with [list], in one transaction. */
    suspend fun refreshOnlineUsers(list: ArrayList<OnlineUserEntity>): Any?
    suspend fun updateStatusByServerId(serverId: Long, activityStatus: ActivityStatus): Any?
    suspend fun insertUserContent(userContentEntry: UserContentEntry): Any?
    suspend fun deleteAllUserOnlineStatuses(): Any?
    suspend fun resetUserById(id: Long): Any?
}
