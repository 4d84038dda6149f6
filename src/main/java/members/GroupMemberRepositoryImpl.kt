package members

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.database.queries.GroupMemberRepository
import app.database.queries.PermissionToGroupEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The permission_to_group rows of the app's database (see [GroupMemberRepository]). */
class GroupMemberRepositoryImpl(private val database: RoomDatabase) : GroupMemberRepository {

    override suspend fun deleteByGroupId(groupId: Long) = withContext(Dispatchers.IO) {
        database.openHelper.writableDatabase.execSQL(
            "DELETE FROM permission_to_group WHERE groupId = ?", arrayOf<Any?>(groupId)
        )
    }

    override suspend fun insertAll(entities: List<PermissionToGroupEntity>) = database.withTransaction {
        val db = database.openHelper.writableDatabase
        for (row in entities) {
            db.execSQL(
                "INSERT OR REPLACE INTO permission_to_group (permissionId, groupId, creationType, groupNodeId) VALUES (?, ?, ?, ?)",
                arrayOf<Any?>(row.permissionId, row.groupId, row.creationType.name, row.groupNodeId)
            )
        }
    }
}
