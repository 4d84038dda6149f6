/*
 * Filters each list of incident search rows that the upstream flow emits and maps the rows that
 * pass to feed domain models, emitting one list downstream per upstream list. Collecting this flow
 * wraps the caller's collector in the inner collector, so the work runs on each emission. The
 * type, status and category checks go through the session store, and the other checks read the row
 * itself.
 */
package incident.search

import app.incident.dao2.IncidentSearchQueryModel
import app.incident.feed.IncidentFeedDomainModel
import app.incidents.screens.CategoryFilter
import app.incidents.screens.CreatedByFilter
import app.incidents.screens.TagSetupEffect
import app.incidents.screens.UpdatePriorityRef
import app.incidents.screens.UpdateTagPlacementRef
import app.tabroot.SensorFilters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each filter list restricts rows only when it is non-empty; empty lists disable their check.
 */
class OnlineSearchCollector(
    private val upstream: Flow<List<IncidentSearchQueryModel>>,
    private val typeCodes: List<UpdatePriorityRef>,
    private val statusCodes: List<UpdateTagPlacementRef>,
    private val regionCodes: List<CategoryFilter>,
    private val levelCodes: List<CreatedByFilter>,
    private val categoryCodes: List<TagSetupEffect>,
    private val dependencies: SessionDependencies,
    private val allowedIds: List<Long>,
    private val excludedIds: List<Long>
) : Flow<List<IncidentFeedDomainModel>> {

    override suspend fun collect(collector: FlowCollector<List<IncidentFeedDomainModel>>) {
        // Each call to collect starts a fresh collection of the upstream flow.
        upstream.collect(FilteredSearchCollector(collector))
    }

    private inner class FilteredSearchCollector(
        private val downstream: FlowCollector<List<IncidentFeedDomainModel>>
    ) : FlowCollector<List<IncidentSearchQueryModel>> {

        override suspend fun emit(value: List<IncidentSearchQueryModel>) {
            // The rows keep their upstream order, and an empty input yields an empty output list.
            val filtered = value.filter { row ->
                val idText: String = row.incidentUuid ?: ""

                val typeIds = typeCodes.map { it.id }
                val statusIds = statusCodes.map { it.id }
                val regionIds = regionCodes.map { it.id }
                val levelIds = levelCodes.map { it.id }
                val categoryIds = categoryCodes.map { it.id }

                // Each check runs only while the row still matches and its filter list is set
                var r = true
                if (r && typeIds.isNotEmpty()) {
                    r = dependencies.store.matchTypes(idText, typeIds)
                }
                if (r && statusIds.isNotEmpty()) {
                    r = dependencies.store.matchStatuses(idText, statusIds)
                }
                if (r && categoryIds.isNotEmpty()) {
                    r = dependencies.store.matchCategories(idText, categoryIds)
                }
                if (r && levelIds.isNotEmpty()) {
                    // This check matches the row's user id against the level filter ids, so
                    // levelIds [7] keeps only rows whose userId is 7.
                    r = levelIds.contains(row.userId)
                }
                if (r && regionIds.isNotEmpty()) {
                    val cats = row.categoryIds
                    // The row passes if SensorFilters.containsCategory accepts at least one of its
                    // category ids.
                    val hasRegion = cats.any { catId ->
                        SensorFilters.containsCategory(catId, regionIds)
                    }
                    r = hasRegion
                }

                if (r && allowedIds.isNotEmpty()) {
                    // With allowed [3, 5], a row with categories [1, 5] passes, and a row with no
                    // categories fails.
                    r = row.categoryIds.any { it in allowedIds }
                }

                if (r && excludedIds.isNotEmpty()) {
                    // Any overlap rejects the row, so a row with no categories always passes this
                    // check.
                    r = row.categoryIds.none { it in excludedIds }
                }

                r
            }

            val mappedModels = filtered.map { entityRow ->
                dependencies.domainMapper.buildFromEntity(entityRow)
            }

            // The downstream collector gets a list even when no row passed.
            downstream.emit(mappedModels)
        }
    }
}
