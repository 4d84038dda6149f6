/*
 * Wraps a flow of stored incident search rows and, for each list it emits, keeps the rows that
 * pass the type, status, area, user and category filters and the included and excluded category id
 * lists. It then maps the remaining rows to feed domain models with the paging state's mapper.
 * Each collection subscribes upstream with a new collector that holds the same filter lists. The
 * checks run in a fixed order, and a row stops being checked at its first failed check.
 */
package incident.search

import app.incident.dao2.IncidentSearchQueryModel
import app.incident.feed.IncidentDomainMapper
import app.incident.feed.IncidentFeedDomainModel
import app.incidents.screens.CategoryFilter
import app.incidents.screens.CreatedByFilter
import app.incidents.screens.TagSetupEffect
import app.incidents.screens.UpdatePriorityRef
import app.incidents.screens.UpdateTagPlacementRef
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OfflineIncidentFlow(
    private val upstream: Flow<List<IncidentSearchQueryModel>>,
    private val typeFilters: List<UpdatePriorityRef>,
    private val statusFilters: List<UpdateTagPlacementRef>,
    private val priorityFilters: List<CategoryFilter>,
    private val locationFilters: List<CreatedByFilter>,
    private val areaFilters: List<TagSetupEffect>,
    private val searchSource: IncidentPagingState,
    private val includedIds: List<Long>,
    private val excludedIds: List<Long>
) : Flow<List<IncidentFeedDomainModel>> {
    override suspend fun collect(collector: FlowCollector<List<IncidentFeedDomainModel>>) {
        // A new collector is built for each collection, so filtering runs on every upstream
        // emission and no results carry over between lists.
        upstream.collect(OfflineIncidentCollector(collector, typeFilters, statusFilters, priorityFilters, locationFilters, areaFilters, searchSource, includedIds, excludedIds))
    }

    // Keeps only incidents that pass every non-empty filter, then maps them to feed models.
    class OfflineIncidentCollector(
        private val collector: FlowCollector<List<IncidentFeedDomainModel>>,
        private val typeFilters: List<UpdatePriorityRef>,
        private val statusFilters: List<UpdateTagPlacementRef>,
        private val priorityFilters: List<CategoryFilter>,
        private val locationFilters: List<CreatedByFilter>,
        private val areaFilters: List<TagSetupEffect>,
        private val searchSource: IncidentPagingState,
        private val includedIds: List<Long>,
        private val excludedIds: List<Long>
    ) : FlowCollector<List<IncidentSearchQueryModel>> {
        override suspend fun emit(value: List<IncidentSearchQueryModel>) {
            // Each row starts as matching, and any filter list that is empty is skipped, so with
            // all lists empty every row passes.
            val filtered = value.filter {
                val uuid = it.incidentUuid ?: ""
                var matches = true
                // For example, type filters with ids 3 and 7 give labelIds [3, 7], and the source
                // lookup decides whether this incident's uuid matches them.
                val labelIds = typeFilters.map { labels -> labels.id }
                if (labelIds.isNotEmpty()) {
                    matches = searchSource.source.matchLabels(uuid, labelIds)
                }
                if (matches) {
                    val keyIds = statusFilters.map { keys -> keys.id }
                    if (keyIds.isNotEmpty()) {
                        matches = searchSource.source.matchKeys(uuid, keyIds)
                    }
                }
                if (matches) {
                    val tagIds = areaFilters.map { tags -> tags.id }
                    if (tagIds.isNotEmpty()) {
                        matches = searchSource.source.matchTags(uuid, tagIds)
                    }
                }
                if (matches) {
                    val userIds = locationFilters.map { locations -> locations.userId }
                    if (userIds.isNotEmpty()) {
                        // This check compares the row's own userId against the chosen users
                        // instead of asking the source, and one matching user is enough.
                        matches = userIds.contains(it.userId)
                    }
                }
                if (matches) {
                    val categoryIds = priorityFilters.map { categories -> categories.categoryId }
                    if (categoryIds.isNotEmpty()) {
                        // A row passes if any of its categories is chosen; for example, categories
                        // [2, 5] with the filter [5] pass.
                        matches = it.categoryIds.any { catId -> catId in categoryIds }
                    }
                }
                if (matches && includedIds.isNotEmpty()) {
                    // The included ids are also compared with category ids and need at least one
                    // overlap, so a row with no categories fails here.
                    matches = it.categoryIds.any { catId -> catId in includedIds }
                }
                if (matches && excludedIds.isNotEmpty()) {
                    // A row is rejected if any of its categories is excluded, while a row with no
                    // categories passes, because none over an empty list is true.
                    matches = it.categoryIds.none { catId -> catId in excludedIds }
                }
                matches
            }
            // The whole filtered list is emitted at once, even when it is empty, so downstream
            // sees one list for each upstream emission.
            collector.emit(filtered.map { searchSource.mapper.buildFromEntity(it) })
        }
    }
}
