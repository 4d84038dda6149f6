package app.form

import app.core.translation.TranslatedStringModel
import app.database.remoteoperation.RemoteOperation
import app.database.adapter.PendingMediaEntity
import app.database.adapter.UploadDao
import app.incident2.EventBuilder
import app.network.api.MoshiJson
import app.prefs.AppPreferences
import app.remote.RemoteOperationDao
import java.io.File
import java.util.Date
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.enums.UploadStatus
import net.cylerel.app.core.enums.configuration.form.FormWidgetType
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.network.model.event.EventApiModel
import net.cylerel.app.core.network.model.event.EventFormPageApiModel

/** A widget whose texts were trimmed for submission. */
fun ComposeState.copy(texts: List<TranslatedStringModel>): ComposeState = copy(translations = texts)

/**
 * The page as its report goes up: a photo or signature value names its files by their file names
 * (the content uuids the upload sends them under, not paths on this device), each file kept with
 * its widget for [Uploader].
 */
fun FormPageStateDomainModel.withMediaUuids(): FormPageStateDomainModel = copy(sections = sections.map { section ->
    section.copy(widgets = section.widgets.map { widget ->
        val paths = widget.value.original.orEmpty().split(";").filter { it.isNotEmpty() }
        if (widget.type != FormWidgetType.PHOTO_WIDGET && widget.type != FormWidgetType.SIGNATURE_WIDGET || paths.isEmpty()) widget
        else widget.copy(translations = listOf(TranslatedStringModel(paths.joinToString(",") { File(it).name })),
            mediaFiles = paths.map { path -> widget.mediaFiles.firstOrNull { it.filePath == path } ?: AccountItem(path, Date(File(path).lastModified()), false) })
    })
})

/**
 * Queues the local files behind a page's media values (photos, signatures) in the upload queue
 * under the page's report event, as an incident event's media are: each waits for the server to
 * take the event (RemoteOperationDao.acknowledge), then goes up under its file name.
 */
class Uploader(private val uploads: UploadDao, private val preferences: AppPreferences) {
    suspend fun upload(page: FormPageStateDomainModel, @Suppress("UNUSED_PARAMETER") completed: Boolean) {
        page.sectionItems.flatMap { it.mediaFiles }.forEach { file ->
            // The first commit names no upload kind for form media: they go as the incident media do.
            uploads.insert(PendingMediaEntity(File(file.filePath).name, preferences.getTenantId().orEmpty(), page.eventUuid, UploadStatus.WAITING_FOR_ACK,
                MediaType.INCIDENT, file.filePath, preferences.getCurrentUserId(), CreationType.CLIENT, Date(), file.capturedDate, file.hasPop))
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
            tenantId = preferences.getTenantId().orEmpty(),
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
        val operation = queue.getRemoteOperation(preferences.getTenantId(), eventUuid) ?: return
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
