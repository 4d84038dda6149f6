/*
 * Maps each list of query rows from an upstream flow into a list of DalviRoStat, one per row in
 * the same order, and emits it downstream as each list arrives.
 */
package app.stats.domain

import app.database.dao3.DalviRoStatQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DalviRoStatsFlow(private val upstream: Flow<List<DalviRoStatQueryModel>>) : Flow<List<DalviRoStat>> {
    override suspend fun collect(collector: FlowCollector<List<DalviRoStat>>) {
        upstream.collect(DalviRoStatsCollector(collector))
    }

    class DalviRoStatsCollector(private val collector: FlowCollector<List<DalviRoStat>>) : FlowCollector<List<DalviRoStatQueryModel>> {
        override suspend fun emit(value: List<DalviRoStatQueryModel>) {
            // A null numIncidents is stored as 0, since DalviRoStat takes a plain Int.
            collector.emit(value.map {
                DalviRoStat(
                    it.categoryName,
                    it.categoryId,
                    it.numIncidents ?: 0
                )
            })
        }
    }
}
