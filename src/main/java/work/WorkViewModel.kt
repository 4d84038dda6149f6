package work

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.incident.dao2.IncidentFeedDao
import app.incident.dao2.IncidentFeedRow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.cylerel.app.core.enums.IncidentFeedSortType
import net.cylerel.app.core.enums.incident.IncidentStatus

/**
 * The home screen's work tab: the open incidents of the local store, latest update first, paged
 * (stateFlow holds the paged list the tab collects), and the filter the list is built for.
 */
class WorkViewModel(
    private val incidentRepository: IncidentFeedDao,
) : ViewModel() {

    /** The work list's filter: 0, the open (opened and reopened) incidents. */
    val currentFilterCode: StateFlow<Int> = MutableStateFlow(0)

    val stateFlow: StateFlow<Flow<PagingData<IncidentFeedRow>>> = MutableStateFlow(
        Pager(PagingConfig(pageSize = 20)) {
            incidentRepository.createPagingSource(
                listOf(IncidentStatus.OPENED, IncidentStatus.REOPENED), IncidentFeedSortType.LAST_UPDATED
            )
        }.flow.cachedIn(viewModelScope)
    )
}
