package lg

import androidx.paging.PagingData
import app.utils.Utils
import kotlinx.coroutines.flow.FlowCollector

class ScheduledTasksFlow<T>(private val upstream: FlowCollector<PagingData<Any>?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Transforms each page item before passing the paging data on
        val filtered = Utils.flatMapPagingData(value as PagingData<*>?) { item -> listOf(item) }
        upstream.emit(filtered)
    }
}
