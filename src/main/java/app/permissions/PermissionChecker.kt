package app.permissions

import app.auth.TokenAuthorityDao
import app.database2.DatabaseHolder
import app.prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import net.cylerel.app.core.enums.configuration.permission.PermissionCode

/**
 * The signed-in user's permissions: the authorities that came with the session's token, as the
 * token authority store holds them, and the permission codes the user's groups grant.
 */
class PermissionChecker(
    val repository: TokenAuthorityDao,
    private val holder: DatabaseHolder,
    private val session: AppPreferences,
) {

    /** The profile's name for this checker. */
    val permissionRepository: PermissionChecker get() = this

    /**
     * Whether one of the signed-in user's groups grants [code] (permission_to_group, with the
     * codes the group sync stores in permission_code); false before any code is stored.
     */
    suspend fun hasPermission(code: PermissionCode): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            requireNotNull(holder.database).openHelper.readableDatabase.query(
                "SELECT COUNT(*) FROM permission_to_group g JOIN permission_code p ON p.id = g.permissionId " +
                    "JOIN user_to_group u ON u.groupId = g.groupId WHERE u.userId = ? AND p.code = ?",
                arrayOf<Any?>(session.getCurrentUserId(), code.name),
            ).use { it.moveToFirst() && it.getInt(0) > 0 }
        }.getOrDefault(false)
    }

    /** Whether the signed-in user may administer users (PERMISSION_SMARTPHONE_ADMIN_ACCESS_USERS). */
    fun permissionState(): Flow<PermissionState> = flow {
        emit(PermissionState(hasPermission(PermissionCode.PERMISSION_SMARTPHONE_ADMIN_ACCESS_USERS)))
    }
}

/** Whether a permission is granted. */
data class PermissionState(val granted: Boolean)
