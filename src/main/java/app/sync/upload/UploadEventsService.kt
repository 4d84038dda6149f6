package app.sync.upload

import app.network.api.ApiClientProvider
import app.prefs.AppPreferences
import net.cylerel.app.core.network.model.event.EventApiModel
import net.cylerel.app.core.network.model.event.IncidentEventApiModel
import net.cylerel.app.core.network.sync.events.EventAckBatchApiModel
import net.cylerel.app.core.network.sync.events.EventUploadBatchApiModel
import net.cylerel.app.core.network.sync.events.IncidentEventUploadBatchApiModel

/**
 * The REST side of the event upload (uploadEvents, uploadIncidentEvents): a batch of queued events
 * is posted to the tenant's server (ApiService.uploadEvents / uploadIncidentEvents), which answers
 * with a batch of acknowledgements. Nothing in the first commit builds it or calls the upload (the
 * queue goes over the ZMQ link), and it names no address for it: the paths follow the server's
 * others (`<server>/api/v1/event`, `<server>/api/v1/incident/event`). A payload that reads as
 * JSON null is not sent.
 */
class UploadEventsService(private val apiClient: ApiClientProvider, private val session: AppPreferences) {

    private val server: String get() = session.getClusterUrl().orEmpty().removeSuffix("/")

    companion object {
        suspend fun postEvents(source: UploadEventsService, events: List<EventApiModel?>): EventAckBatchApiModel? =
            source.apiClient.api.api.uploadEvents("${source.server}/api/v1/event", EventUploadBatchApiModel(events.filterNotNull())).body()

        suspend fun postIncidentEvents(source: UploadEventsService, events: List<IncidentEventApiModel?>): EventAckBatchApiModel? =
            source.apiClient.api.api.uploadIncidentEvents("${source.server}/api/v1/incident/event", IncidentEventUploadBatchApiModel(events.filterNotNull())).body()
    }
}
