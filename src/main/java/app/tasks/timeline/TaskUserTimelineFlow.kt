/*
 * Wraps an upstream flow of paged user-timeline items. Each PagingData it emits goes through
 * Utils.flatMapPagingData with a GroupContentEffect built from the use case and the task, user and
 * sensor ids, and the result is re-emitted.
 */
package app.tasks.timeline

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.utils.Utils

class TaskUserTimelineFlow(
    private val upstream: Flow<PagingData<TaskUserTimelineBase>>,
    private val useCase: ListUserZenreVoWithSensorDetailUseCase,
    private val taskId: Long,
    private val userId: Long,
    private val sensorId: Long
) : Flow<PagingData<TaskUserTimelineBase>> {

    override suspend fun collect(collector: FlowCollector<PagingData<TaskUserTimelineBase>>) {

        // Emission order follows upstream, and a new GroupContentEffect is created for each
        // PagingData rather than shared.
        upstream.collect { pagingData ->
            val transformedPagingData = Utils.flatMapPagingData(pagingData, GroupContentEffect(useCase, taskId, userId, sensorId))
            collector.emit(transformedPagingData)
        }
    }
}
