package app.feed3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.feed2.HomeFeedQueryModel
import app.feed2.PagedCountSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The home screen's feed tab: the home feed (incidents, forms and sensor scans of the local store,
 * newest first), paged from the home feed DAO; refreshTimestamp is when the feed was last asked to
 * load again (each resume and pull to refresh), which the tab follows.
 */
class IncidentFeedViewModel(
    private val feedDao: PagedCountSource,
) : ViewModel() {

    /** The paged feed, built the first time the tab asks for it and kept for the view model's life. */
    val stateLazy: Lazy<Flow<PagingData<HomeFeedQueryModel>>> = lazy {
        Pager(PagingConfig(pageSize = 20)) { feedDao.pagingSource() }.flow.cachedIn(viewModelScope)
    }

    private val _refreshTimestamp = MutableStateFlow(0L)
    val refreshTimestamp: StateFlow<Long> = _refreshTimestamp


    fun onPullRefresh() {
        _refreshTimestamp.value = System.currentTimeMillis()
    }
}
