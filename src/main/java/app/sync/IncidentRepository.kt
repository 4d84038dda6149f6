/*
 * Both public entry points feed the same two private steps: insert writes the incident row, then
 * insertHistories writes its history entries and their parts. The incident row is written with raw
 * SQL INSERT OR REPLACE keyed by uuid. Dates are stored as epoch milliseconds, enums by their
 * name, flags as 1/0 and id lists as JSON. History parts are written inside one transaction, each
 * linked to its history row through localIncidentHistoryId.
 */
package app.sync

import android.database.sqlite.SQLiteDatabase
import androidx.core.content.contentValuesOf
import app.database2.DatabaseHolder
import app.network.api.MoshiJson
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.datasync.RevisionType
import net.cylerel.app.core.network.model.datasync.patch.IncidentRevisionApiModel
import net.cylerel.app.core.network.model.datasync.patch.IncidentWrapperApiModel
import net.cylerel.app.core.network.model.incident.IncidentApiModel
import net.cylerel.app.core.network.model.incident.IncidentHistoryApiModel

/**
 * Stores the incidents the server sends in data-sync patches (table incident, keyed by uuid): a
 * revision creates or replaces the incident and its history entries, a deleting revision removes it.
 * The incident search sync (app.incident.IncidentSearchService) stores the incidents it finds the same
 * way, with their feed weight (table incident_feed).
 */
class IncidentRepository(private val databaseHolder: DatabaseHolder) {

    /**
     * A patch with no incident or no incident uuid is ignored. A DELETE revision reads only the
     * uuid.
     */
    suspend fun handleIncidentRevision(patch: IncidentRevisionApiModel) {
        val incident = patch.incident?.incident ?: return
        val uuid = incident.uuid ?: return
        if (patch.revisionType == RevisionType.DELETE) {
            databaseHolder.database!!.openHelper.writableDatabase.execSQL("DELETE FROM incident WHERE uuid = ?", arrayOf<Any?>(uuid))
            return
        }
        // The incident row is written before its histories, which point at it through
        // incidentUuid.
        insert(incident)
        insertHistories(uuid, patch.incident?.histories.orEmpty())
    }

    /** Stores the incidents of an incident search page, each with its feed weight. */
    suspend fun insertWrappers(wrappers: List<IncidentWrapperApiModel>) {
        // Wrappers are stored independently. One without an incident or uuid is skipped, and the
        // rest of the page is still stored.
        for (wrapper in wrappers) {
            val incident = wrapper.incident ?: continue
            val uuid = incident.uuid ?: continue
            insert(incident)
            insertHistories(uuid, wrapper.histories)
            // A feed row is keyed by its own id and carries the incident uuid and weight. A
            // wrapper without a feed leaves any stored feed row unchanged.
            wrapper.feed?.let { feed ->
                databaseHolder.database!!.openHelper.writableDatabase.execSQL(
                    "INSERT OR REPLACE INTO incident_feed (id, incidentUuid, creationType, weight) VALUES (?,?,?,?)",
                    arrayOf<Any?>(feed.id, uuid, CreationType.SERVER.name, feed.weight)
                )
            }
        }
    }

    /**
     * In SQLite, REPLACE deletes the conflicting row and inserts a new one, so any incident column
     * not listed here falls back to its default on every write. lastSyncDate records the moment of
     * this write.
     */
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

    /**
     * Stores the incident's history entries as the server's, in the tables IncidentLocalStore.persist
     * writes for the app's own events. An entry already stored under the same uuid (the app's own
     * event coming back, or a revision sent again) is replaced with its parts.
     */
    private fun insertHistories(incidentUuid: String, histories: List<IncidentHistoryApiModel>) {
        // The `!!` throws if the holder has no database yet, and that happens before anything is
        // written.
        val database = databaseHolder.database!!
        val server = "creationType" to CreationType.SERVER.name
        // Running inside runInTransaction makes an exception in any entry roll back all of this
        // call's history writes.
        database.runInTransaction(Runnable {
            val db = database.openHelper.writableDatabase
            // insert returns the new row's id, or -1 on failure. That value is what links parts to
            // their history and contents to their content row.
            fun add(table: String, vararg values: Pair<String, Any?>) =
                db.insert(table, SQLiteDatabase.CONFLICT_REPLACE, contentValuesOf(*values))
            for (history in histories) {
                // Parts are deleted before their history row because the subquery finds them
                // through that row. If the history row went first, the parts would be left behind.
                // A history without a uuid is never matched, so resending it adds a new row each
                // time.
                history.uuid?.let { uuid ->
                    for (part in listOf("comment", "category", "tagged", "location", "content", "corrective_action", "form", "scan")) {
                        db.delete("incident_history_$part", "localIncidentHistoryId IN (SELECT id FROM incident_history WHERE uuid = ?)", arrayOf(uuid))
                    }
                    db.delete("incident_history", "uuid = ?", arrayOf(uuid))
                }
                // This pair carries the new history row's id into every part row written for this
                // entry.
                val id = "localIncidentHistoryId" to add("incident_history", "clientDate" to history.clientDate?.time,
                    "serverDate" to history.serverDate?.time, "incidentUuid" to incidentUuid, "priority" to history.priority.name,
                    "userId" to history.userId, "type" to history.type.name, "name" to history.name,
                    "description" to history.description, "uuid" to history.uuid)
                history.comments.forEach {
                    // A comment's missing deleted flag is stored as false.
                    add("incident_history_comment", "uuid" to it.uuid, id, server, "text" to it.text, "action" to it.action.name, "deleted" to (it.deleted ?: false))
                }
                history.categories.forEach {
                    add("incident_history_category", "serverId" to it.id, id, server, "categoryId" to it.categoryId, "action" to it.action.name)
                }
                history.tagged.forEach {
                    add("incident_history_tagged", "serverId" to it.id, id, server, "groupId" to it.groupId, "userId" to it.userId, "action" to it.action.name)
                }
                history.locations.forEach {
                    add("incident_history_location", "uuid" to it.uuid, id, server, "latitude" to it.latitude, "longitude" to it.longitude,
                        "mapFloorId" to it.mapFloorId, "location" to it.location, "action" to it.action.name)
                }
                // Each content's preview and original are the incident's contents; a removed content takes them away.
                history.contents.forEach { content ->
                    val contentId = add("incident_history_content", "captured" to content.captured.name, "uuid" to content.uuid, id)
                    // Both renditions are handled the same way, and a rendition the server left
                    // out is skipped.
                    listOf(ContentItemType.PREVIEW to content.contents?.preview, ContentItemType.ORIGINAL to content.contents?.original).forEach { (type, item) ->
                        if (item == null) return@forEach
                        // Removal matches incident_content by fullUrl alone, so it removes that
                        // URL's rows from any history. The incident_history_content row above is
                        // still added for a REMOVE action.
                        if (content.action == IncidentAction.REMOVE) db.delete("incident_content", "fullUrl = ?", arrayOf(item.fullUrl))
                        else add("incident_content", "localIncidentHistoryContentId" to contentId, "parentId" to item.parentId, "fullUrl" to item.fullUrl,
                            "mimeType" to item.mimeType, "contentItemType" to type.name, "contentStatus" to item.contentStatus.name, server)
                    }
                }
                history.actions.forEach {
                    add("incident_history_corrective_action", "uuid" to it.uuid, id, server, "text" to it.text, "aiGenerated" to it.aiGenerated, "action" to it.action.name)
                }
                history.formReports.forEach {
                    // completionDate is stored as epoch milliseconds; the monitor and form names
                    // are copied as text.
                    add("incident_history_form", "eventUuid" to it.eventUuid, id, server, "action" to it.action.name, "monitorName" to it.monitorName,
                        "formName" to it.formName, "formReportId" to it.formReportId, "completionDate" to it.completionDate?.time, "completedByUser" to it.completedByUser)
                }
                history.scans.forEach {
                    add("incident_history_scan", "uuid" to it.uuid, id, server, "userId" to it.userId, "sensorId" to it.sensorId,
                        "clientDate" to it.clientDate, "action" to it.action.name)
                }
            }
        })
    }
}
