package app.database.user

import app.database2.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
     * The user signed in as [login] has set the new password/PIN the server asked for: its
     * force-reset flags are cleared.
     */
    suspend fun completeForceReset(login: String?) = withContext(Dispatchers.IO) {
        requireNotNull(holder.database).openHelper.writableDatabase.execSQL(
            "UPDATE user SET forcePinCodeReset = 0, forcePasswordReset = 0 WHERE login = ?",
            arrayOf<Any?>(login)
        )
    }

    /** The stored user with this uuid (the user DAO's getUserByUuid), or null. */
    suspend fun getUserByUuid(uuid: String): UserEntity? = requireNotNull(holder.database).userEntityDao().getUserByUuid(uuid)
}
