package app.dynamic

import app.database2.DatabaseHolder

/**
 * Each call fetches the DAO again, so holder.db must be non-null when the call is made.
 */
class DynamicEntityDaoDelegate(private val holder: DatabaseHolder) : NotificationDao {
    override suspend fun removeByUuid(uuid: String?) = holder.db!!.dynamicEntityDao().removeByUuid(uuid)

    override suspend fun upsert(entity: DynamicEntityEntity) = holder.db!!.dynamicEntityDao().upsert(entity)

    override suspend fun upsertAll(list: ArrayList<DynamicEntityEntity>) = holder.db!!.dynamicEntityDao().upsertAll(list)
}
