/*
 * Follows the period flow for a task ID and, for each distinct period state, forwards the media
 * that TimelineMediaSwitch selects for it. A null task ID yields one empty list.
 */
package app.torlavia

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Used to emit the media of the current timeline based on the input ID
 */
class TimelineSwitchMapper(
    private val owner: TorlaViaTaskLoader,
) {
    suspend fun emitTimeline(collector: FlowCollector<Any?>, taskId: Long?) {
        collector.emitAll(
            flow = taskId
                ?.let { owner.activityRepository.periodFlow(it) }
                ?.distinctUntilChanged()
                ?.flatMapLatest { sourceState ->
                    flow<Any?> {
                        TimelineMediaSwitch(
                            owner = owner,
                        ).emitMedia(
                            collector = this,
                            sourceState = sourceState,
                        )
                    }
                }
                ?: flowOf(emptyList<Any?>())
        )
    }
}
