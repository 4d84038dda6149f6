/*
 * Implements IncidentSearchSourceContract by forwarding each call to pendingPostMediaDao. Each
 * method fetches dbProvider.database again on every call and throws NullPointerException if it is
 * null.
 */
package app.database.adapter

import app.database2.DatabaseHolder
import net.cylerel.app.core.enums.content.ContentStatus

internal class PendingPostMediaDaoDelegate(
    val dbProvider: DatabaseHolder
) : IncidentSearchSourceContract {

    override suspend fun findByUuid(uuid: String): PendingPostMediaEntity? =
        dbProvider.database!!.pendingPostMediaDao().findByUuid(uuid)

    /**
     * Preview and original variant fields are written together in one DAO call, keyed by uuid and
     * tenantId.
     */
    override suspend fun updateContent(
        uuid: String,
        tenantId: String,
        previewUrl: String?,
        previewMimeType: String?,
        previewContentStatus: ContentStatus,
        originalUrl: String?,
        originalMimeType: String?,
        originalContentStatus: ContentStatus,
    ) = dbProvider.database!!.pendingPostMediaDao().updateContent(
        uuid, tenantId, previewUrl, previewMimeType, previewContentStatus,
        originalUrl, originalMimeType, originalContentStatus,
    )

    override suspend fun deleteByIds(ids: ArrayList<String>) =
        dbProvider.database!!.pendingPostMediaDao().deleteByIds(ids)
}
