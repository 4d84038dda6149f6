/*
 * Presents an upstream flow of query lists as a flow of domain model lists, mapping each emission
 * through LatestIncidentsCollector.
 */
package lg

import app.data.query.LatestIncidentQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LatestIncidentsFlow(
    private val upstream: Flow<List<LatestIncidentQuery>>,
    private val dependencies: GroupScreenUpdater
) : Flow<List<LatestIncidentDomainModel>> {
    override suspend fun collect(collector: FlowCollector<List<LatestIncidentDomainModel>>) {
        // Each call to collect starts its own upstream collection with a new collector.
        upstream.collect(LatestIncidentsCollector(collector, dependencies))
    }
}
