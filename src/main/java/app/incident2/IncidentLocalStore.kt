/*
 * Keeps the local incident tables in step with the events the app creates, and answers the lookups
 * the event code needs. persist applies one whole event in a single write transaction. It creates
 * or touches the incident row, adjusts its category links, adds one incident_history row and
 * attaches every part of the event to that row's id. The IncidentStatusStore methods each change
 * one column of an incident or a comment in their own transaction through write(). Reads run on
 * Room's query executor, with read() binding the arguments and draining the cursor.
 */
package app.incident2

import app.incident.comments.CommentSource
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import app.network.api.MoshiJson
import java.util.Date
import java.util.concurrent.Callable
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.enums.incident.IncidentStatus
import net.cylerel.app.core.enums.incident.IncidentType
import net.cylerel.app.core.network.model.event.IncidentEventApiModel
import net.cylerel.app.database.AppDatabase

/** The local writes IncidentUpdater makes next to each event (its statusRepository). */
interface IncidentStatusStore {
    /**
     * Sets the status column of the incident row with this uuid.
     */
    suspend fun updateIncidentStatus(uuid: String, status: IncidentStatus)

    /** Marks a comment deleted (or not). */
    suspend fun updateIncidentFlag(uuid: String, commentUuid: String?, deleted: Boolean)

    /** A comment's new text. */
    suspend fun updateIncidentDetails(uuid: String, commentUuid: String?, text: String?)

    /** The incident's new name. */
    suspend fun updateIncidentSettings(uuid: String, name: String?)

    /**
     * Sets the priority column of the incident row with this uuid.
     */
    suspend fun updateIncidentPriority(uuid: String, priority: IncidentPriority)
}

/**
 * The incident as the app keeps it (tables incident, incident_history and its parts): each event
 * the app makes is applied here as it is queued, so the feed and the details show the change at
 * once; the server's copy replaces it when it syncs back.
 */
class IncidentLocalStore(private val database: AppDatabase) : IncidentStatusStore, CommentSource {

    /**
     * Runs block on Room's transaction executor inside runInTransaction, so every write of one
     * call commits together, or rolls back together when block throws.
     */
    private suspend fun <T> write(block: (SupportSQLiteDatabase) -> T): T =
        CoroutinesRoom.execute(database, true, Callable {
            database.runInTransaction(Callable { block(database.openHelper.writableDatabase) })
        })

    /**
     * Applies one event: an OPEN event that [creates] the incident inserts its row; every event adds
     * a history entry with its comments, categories, tags, locations, contents, corrective actions
     * and form reports, and marks the incident modified.
     */
    suspend fun persist(event: IncidentEventApiModel, creates: Boolean, media: List<IncidentContent> = emptyList()) {
        // The elvis applies only to the else branch. A creating event uses its own uuid; any other
        // event uses its incidentUuid and returns before anything is read or written when that is
        // null.
        val incidentUuid = if (creates) event.uuid else event.incidentUuid ?: return
        // Without a client date the event is stamped with the current time; that one value becomes
        // the created, modified and history dates.
        val date = event.clientDate ?: Date()
        // The incident's current forms are read before the transaction, and only when the event
        // carries a form list, since only the form diff at the end needs them.
        val hadForms = if (event.formReports == null) emptyList() else database.getIncidentSummaryDao().getIncidentForms(incidentUuid)
        write { db ->
            if (creates) {
                val contents = event.contents.orEmpty()
                // With CONFLICT_REPLACE, a row that clashes on a unique key is replaced instead of
                // failing. serverId stays 0, and the status is OPENED whatever the event says.
                db.insert("incident", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                    put("uuid", incidentUuid)
                    put("serverId", 0L)
                    put("creationType", CreationType.CLIENT.name)
                    put("name", event.name)
                    put("description", event.description)
                    put("userId", event.userId)
                    put("createdDate", date.time)
                    put("modifiedDate", date.time)
                    put("priority", (event.priority ?: IncidentPriority.NONE).name)
                    put("status", IncidentStatus.OPENED.name)
                    put("categoryIds", MoshiJson.toJsonList(event.categories.orEmpty().map { it.id }, Long::class.javaObjectType))
                    put("source", IncidentSource.NONE.name)
                    // The media flags come from the event's contents by MIME prefix: "video/mp4"
                    // sets hasVideo, "image/jpeg" sets hasImage, and a null type sets neither.
                    put("hasVideo", contents.any { it.mimeType?.startsWith("video") == true })
                    put("hasImage", contents.any { it.mimeType?.startsWith("image") == true })
                })
            } else {
                // An existing incident only gets its modified date bumped here, plus
                // lastReopenedDate for a REOPEN event. Its status, name and priority are set
                // through the update methods below.
                db.update("incident", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
                    put("modifiedDate", date.time)
                    if (event.type == IncidentType.REOPEN) put("lastReopenedDate", date.time)
                }, "uuid = ?", arrayOf(incidentUuid))
            }
            // The link table holds the incident's current categories. REMOVE deletes the pair, and
            // any other action inserts it with replace, so a clash on a unique key replaces the
            // row.
            event.categories.orEmpty().forEach { category ->
                if (category.action == IncidentAction.REMOVE) {
                    db.delete("incident_to_incident_category", "incidentUuid = ? AND categoryId = ?", arrayOf(incidentUuid, category.id))
                } else {
                    db.insert("incident_to_incident_category", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                        put("incidentUuid", incidentUuid)
                        put("categoryId", category.id)
                        put("creationType", CreationType.CLIENT.name)
                    })
                }
            }
            // The returned rowid ties every part row below to this history entry through
            // localIncidentHistoryId.
            val historyId = db.insert("incident_history", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
                put("clientDate", date.time)
                put("incidentUuid", incidentUuid)
                // The history DAO reads an entry's priority and type as set (NONE when the event left them).
                put("priority", (event.priority ?: IncidentPriority.NONE).name)
                put("userId", event.userId)
                put("type", (event.type ?: IncidentType.NONE).name)
                put("name", event.name)
                put("description", event.description)
                put("uuid", event.uuid)
            })
            // Each comment starts with deleted set to false. updateIncidentDetails and
            // updateIncidentFlag later change this row, finding it by its uuid.
            event.comments.orEmpty().forEach { comment ->
                db.insert("incident_history_comment", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                    put("uuid", comment.uuid)
                    put("localIncidentHistoryId", historyId)
                    put("creationType", CreationType.CLIENT.name)
                    put("text", comment.text)
                    put("action", comment.action?.name)
                    put("deleted", false)
                })
            }
            // Unlike the link table, the history keeps each category change with its action,
            // removals included.
            event.categories.orEmpty().forEach { category ->
                db.insert("incident_history_category", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
                    put("localIncidentHistoryId", historyId)
                    put("creationType", CreationType.CLIENT.name)
                    put("categoryId", category.id)
                    put("action", category.action.name)
                })
            }
            event.tagged.orEmpty().forEach { tag ->
                db.insert("incident_history_tagged", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
                    put("localIncidentHistoryId", historyId)
                    put("creationType", CreationType.CLIENT.name)
                    put("groupId", tag.groupId)
                    put("userId", tag.userId)
                    put("action", tag.action.name)
                })
            }
            // A location's action may be null, and its column is then written as null.
            event.locations.orEmpty().forEach { location ->
                db.insert("incident_history_location", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
                    put("uuid", location.uuid)
                    put("localIncidentHistoryId", historyId)
                    put("creationType", CreationType.CLIENT.name)
                    put("latitude", location.latitude)
                    put("longitude", location.longitude)
                    put("mapFloorId", location.mapFloorId)
                    put("action", location.action?.name)
                })
            }
            // The event's contents are [media] in order: the history content keeps how each was
            // captured, an added local file is the incident's content (shown until the server's copy
            // replaces it), a removed one leaves it.
            event.contents.orEmpty().forEachIndexed { index, content ->
                val item = media.getOrNull(index)
                // Contents pair with media by position. With two contents and one media item, the
                // second content gets a null captured type and no local file row.
                val contentId = db.insert("incident_history_content", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
                    put("captured", item?.contentCapturedType?.name)
                    put("uuid", content.uuid)
                    put("localIncidentHistoryId", historyId)
                })
                // return@forEachIndexed moves on to the next content, so an item without a local
                // path keeps only its history row.
                val path = item?.filePath ?: return@forEachIndexed
                if (content.action == IncidentAction.REMOVE) {
                    // A removed item is found by the local path it was added under, since that
                    // path was stored as its fullUrl.
                    db.delete("incident_content", "fullUrl = ?", arrayOf(path))
                } else {
                    db.insert("incident_content", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
                        put("localIncidentHistoryContentId", contentId)
                        put("fullUrl", path)
                        put("mimeType", content.mimeType.orEmpty())
                        put("contentItemType", ContentItemType.ORIGINAL.name)
                        put("contentStatus", ContentStatus.PENDING.name)
                        put("creationType", CreationType.CLIENT.name)
                    })
                }
            }
            // Each corrective action keeps its aiGenerated flag and its action; a null action
            // leaves that column null.
            event.actions.orEmpty().forEach { action ->
                db.insert("incident_history_corrective_action", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                    put("uuid", action.uuid)
                    put("localIncidentHistoryId", historyId)
                    put("creationType", CreationType.CLIENT.name)
                    put("text", action.text)
                    put("aiGenerated", action.aiGenerated)
                    put("action", action.action?.name)
                })
            }
            // The event names all the incident's forms (a report's eventUuid is its fillId): a new one is added under its
            // form's name, one the incident had and the event leaves out is removed.
            event.formReports?.let { forms ->
                forms.filter { form -> hadForms.none { it.eventUuid == form.fillId } }.forEach { form ->
                    db.execSQL("INSERT OR REPLACE INTO incident_history_form (eventUuid, localIncidentHistoryId, creationType, action, formName) " +
                        "VALUES (?, ?, ?, ?, (SELECT name FROM form WHERE id = ?))", arrayOf(form.fillId, historyId, CreationType.CLIENT.name, IncidentAction.ADD.name, form.formId))
                }
                // Example: the incident had fills a and b, and the event lists b and c. Then c
                // gets an ADD row, a gets a REMOVE row copying its stored name and formReportId,
                // and b is left alone.
                hadForms.filter { had -> forms.none { it.fillId == had.eventUuid } }.forEach { had ->
                    db.insert("incident_history_form", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                        put("eventUuid", had.eventUuid)
                        put("localIncidentHistoryId", historyId)
                        put("creationType", CreationType.CLIENT.name)
                        put("action", IncidentAction.REMOVE.name)
                        put("formName", had.formName)
                        put("formReportId", had.formReportId)
                    })
                }
            }
        }
    }

    /** The form, monitor and period of the form report [eventUuid] (its pages' reports), or null. */
    suspend fun findFormReport(eventUuid: String): Triple<Long, Long, Long>? =
        CoroutinesRoom.execute(database, false, null, Callable {
            // LIMIT 1 keeps a single row, and use closes the cursor even when reading throws.
            database.query("SELECT formId, monitorId, periodId FROM form_page_report WHERE eventUuid = ? LIMIT 1", arrayOf(eventUuid)).use { c ->
                if (c.moveToFirst()) Triple(c.getLong(0), c.getLong(1), c.getLong(2)) else null
            }
        })

    /** The id of the form named [formName] on this device, else of the form of the monitor named [monitorName], or null. */
    suspend fun findFormId(monitorName: String?, formName: String?): Long? =
        CoroutinesRoom.execute(database, false, null, Callable {
            // LIMIT 1 applies to the whole UNION ALL, so at most one id comes back. A null name
            // binds NULL, and since = NULL is never true, that half matches no row.
            database.query("SELECT id FROM form WHERE name = ? UNION ALL SELECT formId FROM monitor WHERE name = ? LIMIT 1", arrayOf(formName, monitorName)).use { c ->
                if (c.moveToFirst()) c.getLong(0) else null
            }
        })

    /**
     * When no incident has this uuid, the update changes nothing and raises no error.
     */
    private suspend fun updateIncident(uuid: String, values: ContentValues) {
        write { db -> db.update("incident", SQLiteDatabase.CONFLICT_NONE, values, "uuid = ?", arrayOf(uuid)) }
    }

    override suspend fun updateIncidentStatus(uuid: String, status: IncidentStatus) =
        updateIncident(uuid, ContentValues().apply { put("status", status.name) })

    override suspend fun updateIncidentPriority(uuid: String, priority: IncidentPriority) =
        updateIncident(uuid, ContentValues().apply { put("priority", priority.name) })

    override suspend fun updateIncidentSettings(uuid: String, name: String?) =
        updateIncident(uuid, ContentValues().apply { put("name", name) })

    /**
     * The comment row is found by its uuid; a null commentUuid matches no row.
     */
    override suspend fun updateIncidentFlag(uuid: String, commentUuid: String?, deleted: Boolean) {
        write { db ->
            db.update("incident_history_comment", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply { put("deleted", deleted) },
                "uuid = ?", arrayOf(commentUuid))
        }
    }

    /**
     * A null text writes NULL into the comment's text.
     */
    override suspend fun updateIncidentDetails(uuid: String, commentUuid: String?, text: String?) {
        write { db ->
            db.update("incident_history_comment", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply { put("text", text) },
                "uuid = ?", arrayOf(commentUuid))
        }
    }

    /**
     * The join limits the match to comments whose history entry belongs to this incident; no match
     * gives null.
     */
    override suspend fun loadComment(incidentUuid: String, commentUuid: String): String? =
        CoroutinesRoom.execute(database, false, null, Callable {
            read(
                "SELECT comment.text FROM incident_history_comment AS comment " +
                    "INNER JOIN incident_history ON comment.localIncidentHistoryId = incident_history.id " +
                    "WHERE incident_history.incidentUuid = ? AND comment.uuid = ?",
                listOf(incidentUuid, commentUuid),
            ) { it.getString(0) }.firstOrNull()
        })

    /**
     * Parameters are 1-based. A Long binds as an integer and any other value as its toString(), so
     * an Int 5 is bound as the text "5".
     */
    private fun <T> read(sql: String, args: List<Any>, row: (android.database.Cursor) -> T): List<T> {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, arg ->
            when (arg) {
                is Long -> query.bindLong(i + 1, arg)
                else -> query.bindString(i + 1, arg.toString())
            }
        }
        // The whole cursor is copied into the list before it is closed, and the finally releases
        // the pooled query even when the row mapper throws.
        val cursor = database.query(query)
        try {
            val rows = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) rows.add(row(cursor))
            return rows
        } finally {
            cursor.close()
            query.release()
        }
    }
}
