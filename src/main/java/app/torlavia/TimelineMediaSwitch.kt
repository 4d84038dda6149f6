/*
 * Chooses which media flow to forward for a period state. A period summary gets its period's form
 * reports wrapped in an AttachmentEntry, and any other state, including null, yields a single
 * empty list.
 */
package app.torlavia

import app.period.PeriodState
import app.period.PeriodSummary
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Used to emit the media of the current timeline based on the period state
 */
class TimelineMediaSwitch(
    private val owner: TorlaViaTaskLoader,
) {
    /**
     * emitAll suspends until the chosen flow completes, so the caller stays in this call for as
     * long as the report flow keeps running.
     */
    suspend fun emitMedia(collector: FlowCollector<Any?>, sourceState: PeriodState?) {
        collector.emitAll(
            flow = when (sourceState) {
                is PeriodSummary -> {
                    AttachmentEntry(
                        input = owner
                            .formReportDao.getPeriodReports(
                                sourceState.periodId,
                            ),
                        owner = owner,
                        sourceState = sourceState,
                    )
                }

                else -> flowOf(emptyList<Any?>())
            }
        )
    }
}
