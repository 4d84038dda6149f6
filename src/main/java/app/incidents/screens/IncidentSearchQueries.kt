/*
 * Builds one SQL query over the local incident table from the search text and the filters that are
 * set, binding user-given values as parameters, and runs it on the IO dispatcher. Category
 * filtering happens afterwards in Kotlin. Each row's categoryIds column is parsed as a JSON list
 * and checked against the category filters and the caller's included and excluded ids. Date
 * filters become bounds relative to the current time, and the sort order becomes the ORDER BY
 * clause.
 */
package app.incidents.screens

import app.network.api.MoshiJson
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.cylerel.app.core.enums.SearchSortOrder
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentStatus
import net.cylerel.app.database.AppDatabase

/** One incident the search found. */
data class IncidentSearchRow(
    val uuid: String,
    val serverId: Long,
    val name: String?,
    val priority: IncidentPriority,
    val status: IncidentStatus,
)

/**
 * The incident search over the local incident table: the text matches the name or the server id,
 * every filter set narrows the list (as IncidentSearchDaoImpl's queries do: pending and
 * invalidated incidents never show, "open" is opened or reopened, updated-by reads the history,
 * tagged users and groups the history's tags that were added).
 */
class IncidentSearchQueries(private val database: AppDatabase) {

    /**
     * Each appended clause pushes its arguments onto args in the same order its placeholders
     * appear in sql. The two must stay in step, or values bind to the wrong placeholders.
     */
    suspend fun search(query: String, state: IncidentSearchSearchState, included: List<Long>, excluded: List<Long>): List<IncidentSearchRow> {
        val args = ArrayList<Any>()
        // categoryIds is selected as column 5 only for the in-memory category checks below.
        val sql = StringBuilder("SELECT uuid, serverId, name, priority, status, categoryIds FROM incident WHERE status NOT IN ('PENDING', 'INVALIDATED')")
        if (query.isNotBlank()) {
            // The same trimmed text is bound twice: once for the case-insensitive name match and
            // once as a substring of the server id. For example, "12" matches server id 4123.
            sql.append(" AND (lower(name) LIKE '%' || lower(?) || '%' OR serverId LIKE '%' || ? || '%')")
            args.add(query.trim()); args.add(query.trim())
        }
        state.priorityFilter?.let { sql.append(" AND priority = ?"); args.add(it.priority.name) }
        // Any non-null status other than CLOSED counts as open, which covers both OPENED and
        // REOPENED.
        when (state.statusFilter?.status) {
            null -> Unit
            IncidentStatus.CLOSED -> sql.append(" AND status = 'CLOSED'")
            else -> sql.append(" AND status IN ('OPENED', 'REOPENED')")
        }
        // A preset filter gives only a lower bound. A DateRange can give either end or both,
        // compared inclusively as epoch milliseconds.
        dateBounds(state.dateFilter)?.let { (from, to) ->
            if (from != null) { sql.append(" AND createdDate >= ?"); args.add(from.time) }
            if (to != null) { sql.append(" AND createdDate <= ?"); args.add(to.time) }
        }
        // These filters bind no parameter; only whether they are set matters.
        if (state.hasVideoFilter != null) sql.append(" AND hasVideo")
        if (state.hasImageFilter != null) sql.append(" AND hasImage")
        // Adds one IN clause with a placeholder per id, or nothing for an empty list. With a
        // subselect it closes both parentheses. For example, two updated-by ids give " AND uuid IN
        // (SELECT incidentUuid FROM incident_history WHERE userId IN (?,?))".
        fun among(column: String, ids: List<Long>, select: String = "") {
            if (ids.isEmpty()) return
            sql.append(" AND $column IN ($select").append(ids.joinToString(",") { "?" }).append(if (select.isEmpty()) ")" else "))")
            args.addAll(ids)
        }
        among("userId", state.createdByFilters.map { it.userId })
        among("uuid", state.updatedByFilters.map { it.userId }, "SELECT incidentUuid FROM incident_history WHERE userId IN (")
        // Only tag history rows whose action is ADD count. Each caller appends the column to
        // compare, userId or groupId.
        val tagged = "SELECT incident_history.incidentUuid FROM incident_history_tagged INNER JOIN incident_history " +
            "ON incident_history.id = incident_history_tagged.localIncidentHistoryId WHERE incident_history_tagged.`action` IS 'ADD' AND incident_history_tagged."
        among("uuid", state.userTaggedFilters.map { it.userId }, tagged + "userId IN (")
        among("uuid", state.groupTaggedFilters.map { it.groupId }, tagged + "groupId IN (")
        // ORDER BY must come after every WHERE clause, so it is appended last.
        sql.append(" ORDER BY ").append(orderBy(state.sortOrder))
        val categories = state.categoryFilters.map { it.categoryId }
        return withContext(Dispatchers.IO) {
            database.query(sql.toString(), args.toTypedArray()).use { cursor ->
                val rows = ArrayList<IncidentSearchRow>()
                while (cursor.moveToNext()) {
                    // A null parse result counts as no categories. Elements are read as Number and
                    // widened to Long before comparison.
                    val ids = MoshiJson.fromJsonList(Long::class.javaObjectType, cursor.getString(5)).orEmpty().map { (it as Number).toLong() }
                    // An incident with no categories is dropped whenever category filters or
                    // included ids are set, but the excluded list never drops it.
                    if (categories.isNotEmpty() && ids.none { it in categories }) continue
                    if (included.isNotEmpty() && ids.none { it in included }) continue
                    // Exclusion wins over inclusion: a single excluded category drops the row even
                    // if another category is included.
                    if (ids.any { it in excluded }) continue
                    // The priority and status text must match the enum names exactly, or valueOf
                    // throws.
                    rows.add(IncidentSearchRow(cursor.getString(0), cursor.getLong(1), cursor.getString(2),
                        IncidentPriority.valueOf(cursor.getString(3)), IncidentStatus.valueOf(cursor.getString(4))))
                }
                rows
            }
        }
    }

    /**
     * Returns null when no date filter is set; otherwise a from/to pair where a null end means
     * unbounded.
     */
    private fun dateBounds(filter: DateFilter?): Pair<Date?, Date?>? {
        val now = System.currentTimeMillis()
        // One day in milliseconds, so Last7Days starts at now minus 604,800,000 ms.
        val day = 86_400_000L
        return when (filter) {
            null -> null
            DateFilter.Last24Hours -> Date(now - day) to null
            DateFilter.Last7Days -> Date(now - 7 * day) to null
            DateFilter.Last30Days -> Date(now - 30 * day) to null
            is DateFilter.DateRange -> filter.startDate to filter.endDate
        }
    }

    /**
     * Any order not listed here falls to newest-modified first.
     */
    private fun orderBy(order: SearchSortOrder): String = when (order) {
        SearchSortOrder.NAME_ASCENDING -> "name COLLATE NOCASE ASC"
        SearchSortOrder.NAME_DESCENDING -> "name COLLATE NOCASE DESC"
        SearchSortOrder.DATE_CREATED_ASCENDING -> "createdDate ASC"
        SearchSortOrder.DATE_CREATED_DESCENDING -> "createdDate DESC"
        SearchSortOrder.DATE_MODIFIED_ASCENDING -> "modifiedDate ASC"
        else -> "modifiedDate DESC"
    }
}
