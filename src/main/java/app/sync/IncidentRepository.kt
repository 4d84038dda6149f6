package app.sync

import app.database2.DatabaseHolder
import app.network.api.MoshiJson
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.datasync.RevisionType
import net.cylerel.app.core.network.model.datasync.patch.IncidentRevisionApiModel
import net.cylerel.app.core.network.model.datasync.patch.IncidentWrapperApiModel
import net.cylerel.app.core.network.model.incident.IncidentApiModel

/**
 * Stores the incidents the server sends in data-sync patches (table incident, keyed by uuid): a
 * revision creates or replaces the incident, a deleting revision removes it. The incident search
 * sync (app.incident.IncidentSearchService) stores the incidents it finds the same way, with their
 * feed weight (table incident_feed).
 */
class IncidentRepository(private val databaseHolder: DatabaseHolder) {

    suspend fun handleIncidentRevision(patch: IncidentRevisionApiModel) {
        val incident = patch.incident?.incident ?: return
        val uuid = incident.uuid ?: return
        if (patch.revisionType == RevisionType.DELETE) {
            databaseHolder.database!!.openHelper.writableDatabase.execSQL("DELETE FROM incident WHERE uuid = ?", arrayOf<Any?>(uuid))
            return
        }
        insert(incident)
    }

    /** Stores the incidents of an incident search page, each with its feed weight. */
    suspend fun insertWrappers(wrappers: List<IncidentWrapperApiModel>) {
        for (wrapper in wrappers) {
            val incident = wrapper.incident ?: continue
            val uuid = incident.uuid ?: continue
            insert(incident)
            wrapper.feed?.let { feed ->
                databaseHolder.database!!.openHelper.writableDatabase.execSQL(
                    "INSERT OR REPLACE INTO incident_feed (id, incidentUuid, creationType, weight) VALUES (?,?,?,?)",
                    arrayOf<Any?>(feed.id, uuid, CreationType.SERVER.name, feed.weight)
                )
            }
        }
    }

    private fun insert(incident: IncidentApiModel) {
        val uuid = incident.uuid ?: return
        val db = databaseHolder.database!!.openHelper.writableDatabase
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
