package app.database.user

/**
 * R8-merged transaction block; kind 0 is the user DAO's refreshOnlineUsers, run by Room's
 * withTransaction: every online user is cleared, then [list] is inserted.
 */
class RefreshOnlineUsersBlock(val kind: Int, val dao: Any, val list: Any?) : suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        val users = dao as UserEntityDao
        users.deleteAllUserOnlineStatuses()
        return users.insertUserOnlineStatuses(list as List<OnlineUserEntity>)
    }
}
