/*
 * Holds the attendance screen's filter state and turns it into a paged timeline. searchTimeline
 * and setEntryStatus write to private flows. timeline combines the debounced text with the chosen
 * status, and for each new pair it builds a fresh Pager over an AttendanceQuery, dropping the
 * previous one. entryStatusFlow mirrors the chosen status for the UI, and searchTextState gives
 * the text field an undebounced copy.
 */
package onsite.attendance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

import kotlinx.coroutines.Dispatchers

import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import net.cylerel.app.core.navigation.NavigationArgs

import app.onsite.AttendanceFlow
import app.onsite.AttendanceQuery
import app.onsite.OnSiteDependencies

class OnSiteAttendanceViewModel(
    args: NavigationArgs.OnSiteAttendanceArgs,
    private val repository: OnSiteDependencies
) : ViewModel() {

    /**
     * Both statuses start from args.entryStatus; only selectedEntryStatus changes later.
     */
    val entryStatusFlow = MutableStateFlow(
        value = OnSiteAttendanceViewState(
            monitorId = args.monitorId,
            periodId = args.periodId,
            entryStatus = args.entryStatus,
            selectedEntryStatus = args.entryStatus,
            zoneAccountId = args.zoneAccountId,
            sensorAccountId = args.sensorAccountId
        )

    )

    /**
     * The first pager is built with an empty query.
     */
    private val searchText =
        MutableStateFlow<String>("")

    /**
     * Must match entryStatusFlow's selected status; setEntryStatus keeps the two in step.
     */
    private val selectedEntryStatus = MutableStateFlow(args.entryStatus)

    val searchTextState: MutableState<String> = mutableStateOf("")

    // A new pager is built whenever the debounced query or the selected status changes.
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val timeline = combine(
        searchText.debounce(100),
        selectedEntryStatus
    ) { query, status -> Pair(query, status) }.transformLatest { (searchText, filter) ->

        val pager = Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                AttendanceQuery(
                    filter,
                    repository,
                    args.monitorId,
                    args.periodId,
                    args.zoneAccountId,
                    args.sensorAccountId,
                    searchText
                )()
            }
        )

        // flowOn moves the upstream work to IO, and cachedIn lets new collectors share loaded
        // pages within viewModelScope.
        emitAll(AttendanceFlow(pager.flow, repository).flowOn(Dispatchers.IO))
    }.cachedIn(viewModelScope)

    /**
     * For example, three keystrokes within 100 ms give three field updates but only one new pager.
     */
    fun searchTimeline(query: String) {
        searchTextState.value = query
        searchText.value = query
    }

    fun setEntryStatus(entryStatus: OnSiteEntryStatus) {
        selectedEntryStatus.value = entryStatus
        entryStatusFlow.value = entryStatusFlow.value.copy(selectedEntryStatus = entryStatus)
    }

}
