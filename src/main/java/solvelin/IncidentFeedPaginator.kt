package solvelin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.incident.IncidentStatus

/**
 * Pages of one feed tab beyond what the local store holds: each status (open, closed) has its
 * paging flags. The lists themselves are paged from the local store; a next page is asked of
 * [pageLoader], which stores what it gets and tells whether more pages follow.
 */
class IncidentFeedPaginator(
    private val pageLoader: suspend (status: IncidentStatus, page: Int) -> Boolean = { _, _ -> false },
) {
    private val states = mapOf(
        IncidentStatus.OPENED to MutableStateFlow(IncidentFeedPagingState(false, false, false, true)),
        IncidentStatus.CLOSED to MutableStateFlow(IncidentFeedPagingState(false, false, false, true)),
    )
    private val nextPages = mutableMapOf(IncidentStatus.OPENED to 0, IncidentStatus.CLOSED to 0)
    private val generations = mutableMapOf(IncidentStatus.OPENED to 0, IncidentStatus.CLOSED to 0)

    fun pagingState(status: IncidentStatus): StateFlow<IncidentFeedPagingState> = state(status)

    private fun state(status: IncidentStatus) = states.getValue(if (status == IncidentStatus.CLOSED) status else IncidentStatus.OPENED)

    /** Starts the tab again from its first page. */
    fun refresh(status: IncidentStatus, scope: CoroutineScope) {
        nextPages[key(status)] = 0
        generations[key(status)] = generations.getValue(key(status)) + 1
        state(status).value = IncidentFeedPagingState(false, false, false, true)
        scope.launch { loadNextIncidentsPage(status) }
    }

    /** Loads the tab's next page; a failure leaves the page to be asked again (retry). */
    suspend fun loadNextIncidentsPage(status: IncidentStatus) {
        val state = state(status)
        if (state.value.loadingNextPage || !state.value.hasNextPage) return
        state.value = IncidentFeedPagingState(false, false, true, true)
        val page = nextPages.getValue(key(status))
        val generation = generations.getValue(key(status))
        val more = try {
            pageLoader(key(status), page)
        } catch (e: Exception) {
            if (generations.getValue(key(status)) == generation) {
                state.value = IncidentFeedPagingState(true, false, false, true)
            }
            return
        }
        if (generations.getValue(key(status)) != generation) return
        nextPages[key(status)] = page + 1
        state.value = IncidentFeedPagingState(false, false, false, more)
    }

    private fun key(status: IncidentStatus) = if (status == IncidentStatus.CLOSED) status else IncidentStatus.OPENED
}
