/*
 * Implements UploadDao by forwarding each call, with its arguments unchanged, to the
 * pendingMediaDao of the database held by dbProvider.
 */
package app.database.adapter

import app.database2.DatabaseHolder
import net.cylerel.app.core.enums.UploadStatus

internal class PendingMediaDaoDelegate(
    val dbProvider: DatabaseHolder
) : UploadDao {

    /**
     * Read again on every call, so each call uses whatever database the holder has at that moment.
     * It throws NullPointerException if that database is null.
     */
    val dao get() = dbProvider.database!!.pendingMediaDao()

    override suspend fun updateStatus(
        tenantId: String,
        parentIdentifier: String,
        uploadStatus: UploadStatus
    ) = dao.updateStatus(tenantId, parentIdentifier, uploadStatus)

    override suspend fun deleteByTenant(tenantId: String, userId: String?) =
        dao.deleteByTenant(tenantId, userId)

    override suspend fun insert(entity: PendingMediaEntity) = dao.insert(entity)

    override suspend fun deleteByIds(ids: ArrayList<String>) = dao.deleteByIds(ids)

    override suspend fun findByUuid(uuid: String) = dao.findByUuid(uuid)

    /**
     * Returns the count the underlying DAO update reports.
     */
    override suspend fun updateStatusByUuid(uuid: String, status: UploadStatus): Int =
        dao.updateStatusByUuid(uuid, status)
}
