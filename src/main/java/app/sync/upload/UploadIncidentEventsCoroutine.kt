/*
 * Keeps only operations whose type is incident, decodes each payload as an IncidentEventApiModel,
 * and posts them in one call.
 */
package app.sync.upload

import app.network.api.MoshiJson
import app.database.remoteoperation.RemoteOperation
import net.cylerel.app.core.network.model.event.IncidentEventApiModel

internal suspend fun uploadIncidentEvents(
    source: UploadEventsService,
    operations: List<RemoteOperation>,
) {
    // Uses the opposite filter to uploadEvents, so the same list passed to both sends each
    // operation to exactly one endpoint.
    val models = operations
        .filter { it.type.isIncident() }
        .map { MoshiJson.fromJson<IncidentEventApiModel>(it.payload) }
    UploadEventsService.postIncidentEvents(source, models)
}
