package tasksdata

import app.belnorix.BelnoRixDomainModel
import net.cylerel.app.core.enums.SearchSortOrder

/** Tasks in a search's sort order (by name, end, start; created or modified: by period id). */
fun List<BelnoRixDomainModel>.inSearchOrder(order: SearchSortOrder): List<BelnoRixDomainModel> = when (order) {
    SearchSortOrder.NAME_ASCENDING, SearchSortOrder.MONITOR_NAME_ASCENDING -> sortedBy { it.name?.lowercase() }
    SearchSortOrder.NAME_DESCENDING, SearchSortOrder.MONITOR_NAME_DESCENDING -> sortedByDescending { it.name?.lowercase() }
    SearchSortOrder.DATE_ENDED_ASCENDING -> sortedBy { it.endDate }
    SearchSortOrder.DATE_ENDED_DESCENDING -> sortedByDescending { it.endDate }
    SearchSortOrder.DATE_STARTED_ASCENDING -> sortedBy { it.startDate }
    SearchSortOrder.DATE_STARTED_DESCENDING -> sortedByDescending { it.startDate }
    SearchSortOrder.DATE_CREATED_ASCENDING, SearchSortOrder.DATE_MODIFIED_ASCENDING -> sortedBy { it.periodId }
    SearchSortOrder.DATE_CREATED_DESCENDING, SearchSortOrder.DATE_MODIFIED_DESCENDING -> sortedByDescending { it.periodId }
}

/** Whether a time falls within the picked days (the range's end day included). */
fun inPickedDays(time: Long, from: Long?, to: Long?): Boolean =
    (from == null || time >= from) && (to == null || time < to + 24 * 60 * 60 * 1000L)
