/*
 * Checks whether the stored token authorities include a permission. The flow is cold: each time it
 * is collected, it counts token_authority rows matching the code's enum name on the IO dispatcher,
 * then emits true when at least one exists.
 */
@file:JvmName("TokenAuthorityPermissions")

package app.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import net.cylerel.app.core.enums.configuration.permission.PermissionCode
import net.cylerel.app.database.AppDatabase_Impl

/** Whether token_authority (the authorities of the session's token) holds [code]; emits once. */
fun observePermission(database: AppDatabase_Impl, code: PermissionCode): Flow<Boolean> = flow {
    emit(withContext(Dispatchers.IO) {
        database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM token_authority WHERE authority = ?", arrayOf<Any?>(code.name))
            .use { it.moveToFirst() && it.getInt(0) > 0 }
    })
}
