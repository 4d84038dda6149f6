/*
 * Emits one ID. This is the given task ID, or, when that is 0, the latest period for the source ID
 * taken from the owner's period DAO.
 */
package app.torlavia

import kotlinx.coroutines.flow.FlowCollector

class TimelineEmitter(
    private val taskId: Long,
    private val owner: TorlaViaTaskLoader,
    private val sourceId: Long,
) {
    suspend fun emitTimeline(collector: FlowCollector<Long?>) {
        collector.emit(
            value = when (taskId) {
                0L -> owner
                    .periodDao
                    .findLatestPeriodForMonitor(
                        sourceId,
                    ) as Long?

                else -> taskId
            }
        )
    }
}
