/*
 * Keeps group-permission rows and a permission-code lookup in the Room database, using raw SQL on
 * the writable SQLite handle. Batch inserts run in one transaction, and the other calls switch to
 * the IO dispatcher. permissionTable creates the lookup table on demand before any statement that
 * touches it. getPermissions joins the group rows against codes stored earlier by
 * insertPermission.
 */
package members

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.database.queries.GroupMemberRepository
import app.database.queries.PermissionToGroupEntity
import kotlinx.coroutines.Dispatchers
import app.permissions.GroupPermissionModel
import net.cylerel.app.core.enums.configuration.permission.PermissionCode
import kotlinx.coroutines.withContext

/** The permission_to_group rows of the app's database (see [GroupMemberRepository]). */
class GroupMemberRepositoryImpl(private val database: RoomDatabase) : GroupMemberRepository {

    override suspend fun deleteByGroupId(groupId: Long) = withContext(Dispatchers.IO) {
        database.openHelper.writableDatabase.execSQL(
            "DELETE FROM permission_to_group WHERE groupId = ?", arrayOf<Any?>(groupId)
        )
    }

    /**
     * withTransaction makes the whole batch all-or-nothing, and INSERT OR REPLACE overwrites a
     * conflicting row instead of failing on it.
     */
    override suspend fun insertAll(entities: List<PermissionToGroupEntity>) = database.withTransaction {
        val db = database.openHelper.writableDatabase
        for (row in entities) {
            // creationType is stored by its enum constant's name, not its ordinal.
            db.execSQL(
                "INSERT OR REPLACE INTO permission_to_group (permissionId, groupId, creationType, groupNodeId) VALUES (?, ?, ?, ?)",
                arrayOf<Any?>(row.permissionId, row.groupId, row.creationType.name, row.groupNodeId)
            )
        }
    }

    /** The permission lookup (id and code); the app's schema has no table for it, so it is made on first use. */
    private fun permissionTable() = database.openHelper.writableDatabase.also {
        it.execSQL("CREATE TABLE IF NOT EXISTS permission_code (id INTEGER NOT NULL PRIMARY KEY, code TEXT NOT NULL)")
    }

    /**
     * With INSERT OR REPLACE, inserting an existing id overwrites that id's code.
     */
    override suspend fun insertPermission(id: Long, code: PermissionCode) = withContext(Dispatchers.IO) {
        permissionTable().execSQL("INSERT OR REPLACE INTO permission_code (id, code) VALUES (?, ?)", arrayOf<Any?>(id, code.name))
    }

    override suspend fun getPermissions(): List<GroupPermissionModel> = withContext(Dispatchers.IO) {
        // permissionTable runs first so the join does not fail on a fresh database. Its inner join
        // drops group rows whose permissionId has no permission_code row.
        permissionTable().query(
            "SELECT g.groupId, p.code FROM permission_to_group g JOIN permission_code p ON p.id = g.permissionId ORDER BY g.groupId",
            emptyArray<Any?>()
        ).use { c ->
            buildList {
                while (c.moveToNext()) {
                    // A stored code matching no PermissionCode name is skipped, so the list can be
                    // shorter than the number of rows.
                    val code = PermissionCode.entries.firstOrNull { it.name == c.getString(1) } ?: continue
                    add(GroupPermissionModel(c.getLong(0), code))
                }
            }
        }
    }

    override suspend fun getAllPermissions(): List<app.database.queries.PermissionCodeEntry> = withContext(Dispatchers.IO) {
        permissionTable().query("SELECT id, code FROM permission_code ORDER BY id", emptyArray<Any?>()).use { c ->
            buildList {
                while (c.moveToNext()) {
                    // Unknown codes are skipped here the same way.
                    val code = PermissionCode.entries.firstOrNull { it.name == c.getString(1) } ?: continue
                    add(app.database.queries.PermissionCodeEntry(c.getLong(0), code))
                }
            }
        }
    }
}
