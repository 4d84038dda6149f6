/*
 * Turns PeriodDao rows into period values, either once through toSummary or continuously through
 * getPeriodFlow. The PeriodFlow that getPeriodFlow returns calls back into toPeriodState for each
 * emitted row. A missing row becomes RestrictedPeriod, and a missing start or end date falls back
 * to the current time.
 */
package app.period

import app.monitor.db.PeriodDao
import app.monitor.db.PeriodSummaryQueryModel
import java.util.Date

class PeriodModelHelper(private val dao:PeriodDao) {

    fun getPeriodFlow(periodId: Long): PeriodFlow {
        // Passes itself so that the flow can map each row; the DAO flow is collected only when the
        // PeriodFlow is collected.
        return  PeriodFlow(dao.observePeriodById(periodId), this,periodId);
    }

    /** The period's state as it changes (FormStateLoader's name for [getPeriodFlow]). */
    fun periodFlow(periodId: Long): PeriodFlow = getPeriodFlow(periodId)

    fun toSummary(period: PeriodSummaryQueryModel): PeriodSummary {
        // A null date becomes the moment of the call, so the same row can yield different dates on
        // different calls.
        val startDate = period.startDate ?: Date()
        val endDate = period.endDate ?: Date()
        return PeriodSummary(
            periodId = period.periodId,
            startDate = startDate,
            endDate = endDate,
            status = period.status,
            formId = period.formId,
            previousPeriodId = period.previousPeriodId,
            sensorIds = period.sensorIds,
            expected = period.expected,
            done =  period.done,
            periodComplete = period.periodComplete,
            kpiReached = period.kpiReached,
            minimumKpi = period.minimumKpi,
            formReportId = period.formReportId
        )
    }

    /**
     * Unlike toSummary, this takes the period id from the argument rather than from the row. A
     * null row becomes RestrictedPeriod(periodId) instead of failing.
     */
    fun toPeriodState(periodId: Long, period: PeriodSummaryQueryModel?): PeriodState {
        return if (period == null) {
            RestrictedPeriod(periodId)
        } else {
            val startDate = period.startDate ?: Date()
            val endDate = period.endDate ?: Date()
            PeriodSummary(
                periodId = periodId,
                startDate = startDate,
                endDate = endDate,
                status = period.status,
                formId = period.formId,
                previousPeriodId = period.previousPeriodId,
                sensorIds = period.sensorIds,
                expected = period.expected,
                done =  period.done,
                periodComplete = period.periodComplete,
                kpiReached = period.kpiReached,
                minimumKpi = period.minimumKpi,
                formReportId =  period.formReportId,
            )
        }
    }
}
