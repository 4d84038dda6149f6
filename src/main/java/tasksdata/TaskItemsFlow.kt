package tasksdata

import androidx.paging.PagingData
import androidx.paging.map
import app.belnorix.BelnoRixDomainModel
import app.monitor.dao.BelnoRixQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The filter's pages of stored rows, each row built into the list's task item. */
fun TaskItemsFlow(
    pages: Flow<PagingData<BelnoRixQueryModel>>,
    repository: TaskRepository,
): Flow<PagingData<BelnoRixDomainModel>> = pages.map { page -> page.map { repository.toTask(it) } }
