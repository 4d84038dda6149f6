package app.sync

import app.database2.DatabaseHolder
import app.network.api.MoshiJson
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.datasync.RevisionType
import net.cylerel.app.core.network.model.datasync.patch.IncidentRevisionApiModel

/**
 * Stores the incidents the server sends in data-sync patches (table incident, keyed by uuid): a
 * revision creates or replaces the incident, a deleting revision removes it.
 */
class IncidentRepository(private val databaseHolder: DatabaseHolder) {

    suspend fun handleIncidentRevision(patch: IncidentRevisionApiModel) {
        val incident = patch.incident?.incident ?: return
        val uuid = incident.uuid ?: return
        val db = databaseHolder.database!!.openHelper.writableDatabase
        if (patch.revisionType == RevisionType.DELETE) {
            db.execSQL("DELETE FROM incident WHERE uuid = ?", arrayOf<Any?>(uuid))
            return
        }
        db.execSQL(
            "INSERT OR REPLACE INTO incident (uuid, serverId, creationType, name, description, userId, createdDate, " +
                "modifiedDate, lastReopenedDate, priority, status, categoryIds, source, sourceMetadata, lastSyncDate, " +
                "hasVideo, hasImage) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            arrayOf<Any?>(
                uuid, incident.id, CreationType.SERVER.name, incident.name, incident.description, incident.userId,
                incident.createdDate?.time, incident.modifiedDate?.time, incident.lastReopenedDate?.time,
                incident.priority.name, incident.status.name, MoshiJson.toJsonList(incident.categoryIds, Long::class.javaObjectType),
                incident.source.name, incident.sourceMetadata, System.currentTimeMillis(),
                if (incident.hasVideo) 1 else 0, if (incident.hasImage) 1 else 0
            )
        )
    }
}
