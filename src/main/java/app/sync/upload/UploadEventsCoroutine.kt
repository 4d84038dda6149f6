/*
 * Keeps only operations whose type is not incident, decodes each payload as an EventApiModel, and
 * posts them all in one call.
 */
package app.sync.upload

import app.network.api.MoshiJson
import app.database.remoteoperation.RemoteOperation
import net.cylerel.app.core.network.model.event.EventApiModel

internal suspend fun uploadEvents(
    source: UploadEventsService,
    operations: List<RemoteOperation>,
) {
    // Incident operations are left to uploadIncidentEvents
    val models = operations
        .filter { !it.type.isIncident() }
        .map { MoshiJson.fromJson<EventApiModel>(it.payload) }
    // Called even when no operation passes the filter, in which case it receives an empty list.
    UploadEventsService.postEvents(source, models)
}
