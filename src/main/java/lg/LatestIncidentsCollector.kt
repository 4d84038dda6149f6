/*
 * Turns each emitted list of incident query rows into domain models and sends the whole mapped
 * list downstream in one emit. For every row, it looks up the first content model, the map content
 * and the user through the services on GroupScreenUpdater. The rows are handled one after another,
 * so the emit suspends until every lookup has finished.
 */
package lg

import app.data.query.LatestIncidentQuery
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.enums.incident.IncidentSource

class LatestIncidentsCollector(
    private val downstream: FlowCollector<List<LatestIncidentDomainModel>>,
    private val dependencies: GroupScreenUpdater
) : FlowCollector<List<LatestIncidentQuery>> {
    override suspend fun emit(value: List<LatestIncidentQuery>) {
        val itemsToSend = value.map {
            // first() throws if the loader yields nothing, so each incident needs at least one
            // content model.
            val content = dependencies.incidentDomainMapper.loadContentModels(it.incidentUuid, 1).first()
            // Missing coordinates fall back to 0.0, so a row with a null latitude is placed at
            // latitude 0.0.
            val lat = it.latitude ?: 0.0
            val lon = it.longitude ?: 0.0
            val mapContent = dependencies.contentDataService.getContent(it.locationHistoryUuid ?: "")
            // The source sets the user lookup flags: TWITTER sets the first flag, HUB sets the
            // second, and any other source sets neither.
            LatestIncidentDomainModel(
                it.name,
                it.incidentUuid,
                content,
                lat,
                lon,
                mapContent,
                dependencies.userUseCase.getUser(it.userId, it.source == IncidentSource.TWITTER, it.source == IncidentSource.HUB))
        }
        downstream.emit(itemsToSend)
    }
}
