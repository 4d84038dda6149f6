package app.form

import app.core.translation.TranslatedStringModel
import app.database.remoteoperation.RemoteOperation
import app.database2.DatabaseHolder
import app.incident2.EventBuilder
import app.network.api.MoshiJson
import app.prefs.AppPreferences
import app.remote.RemoteOperationDao
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.network.model.event.EventApiModel
import net.cylerel.app.core.network.model.event.EventFormPageApiModel

/** A widget whose texts were trimmed for submission. */
fun ComposeState.copy(texts: List<TranslatedStringModel>): ComposeState = copy(translations = texts)

/**
 * Records the local files behind a page's media values (photos, signatures) with the page's
 * report, so the media upload sends them after the report.
 */
class Uploader(private val holder: DatabaseHolder) {
    suspend fun upload(page: FormPageStateDomainModel, @Suppress("UNUSED_PARAMETER") completed: Boolean) = withContext(Dispatchers.IO) {
        val db = holder.database!!
        val reportId = db.query("SELECT id FROM form_page_report WHERE eventUuid = ? AND pageId = ?", arrayOf<Any>(page.eventUuid, page.pageId))
            .use { if (it.moveToFirst()) it.getLong(0) else null } ?: return@withContext
        page.sectionItems.forEach { widget ->
            widget.mediaFiles.forEach { file ->
                db.openHelper.writableDatabase.execSQL(
                    "INSERT INTO form_page_report_value_local_content (localFormPageReportId, localFormPageReportValueId, filePath, capturedDate, hasPOP, creationType) VALUES (?, ?, ?, ?, ?, 'CLIENT')",
                    arrayOf<Any>(reportId, widget.widgetEntityId, file.filePath, file.capturedDate.time, if (file.hasPop) 1 else 0)
                )
            }
        }
    }
}

/**
 * The form reports' events for the server: each is queued as a remote operation (EVENT_REPORT)
 * carrying the event, READY to be sent or PENDING while an unscheduled report still lacks pages.
 */
class ReportEventQueue(private val queue: RemoteOperationDao, private val preferences: AppPreferences) {

    suspend fun submitEvent(builder: EventBuilder, status: RemoteOperationStatus = RemoteOperationStatus.READY) {
        val event = builder.build()
        queue.insert(RemoteOperation(
            uuid = event.uuid,
            tenantId = preferences.getUserId().orEmpty(),
            userId = builder.userId,
            identifier = event.uuid,
            source = RemoteOperationSource.ONEVISION_ZMQ,
            type = RemoteOperationType.EVENT_REPORT,
            status = status,
            createdDate = Date(),
            payload = MoshiJson.toJson(EventApiModel::class.java, event),
        ))
    }

    /** Adds a page to the queued report event [eventUuid]; the last page makes it READY. */
    suspend fun addPage(eventUuid: String, page: EventBuilder.PageBuilder, isLastPage: Boolean) {
        val operation = queue.getRemoteOperation(preferences.getUserId(), eventUuid) ?: return
        val event = MoshiJson.fromJson(EventApiModel::class.java, operation.payload) ?: return
        val report = event.formReport ?: return
        val added = EventFormPageApiModel(
            pageUuid = page.title, complete = page.required, clientDate = page.createdDate, startDate = page.capturedDate,
            formReportId = page.pageNumber, keyValues = page.widgetValues, media = page.mediaItems, proofOfPresenceScans = page.proofOfPresenceScans,
        )
        val updated = event.copy(formReport = report.copy(pages = report.pages + added))
        queue.insert(operation.copy(
            payload = MoshiJson.toJson(EventApiModel::class.java, updated),
            status = if (isLastPage) RemoteOperationStatus.READY else operation.status,
        ))
    }
}
