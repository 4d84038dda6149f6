/*
 * Forwards each NotificationDao call to the notificationDao of the database in the holder, which
 * is looked up again on every call.
 */
package app.dynamic

import app.database2.DatabaseHolder

class DynamicEntityDaoDelegate(private val holder: DatabaseHolder) : NotificationDao {
    /**
     * holder.db must be set before any call, or the !! throws a NullPointerException.
     */
    override suspend fun removeByUuid(uuid: String?) = holder.db!!.notificationDao().removeByUuid(uuid)

    override suspend fun upsert(entity: DynamicEntity) = holder.db!!.notificationDao().upsert(entity)

    override suspend fun upsertAll(list: ArrayList<*>) = holder.db!!.notificationDao().upsertAll(list)
}
