package app.period

import app.monitor.db.PeriodSummaryQueryModel
import java.util.Date

/**
 * The summary of a period row, as PeriodModelHelper.toSummary maps it (form/state/FormPagesStatusFlow
 * calls it on the row): missing dates become the time of mapping.
 */
fun PeriodSummaryQueryModel.toSummary(): PeriodSummary = PeriodSummary(
    periodId = periodId,
    startDate = startDate ?: Date(),
    endDate = endDate ?: Date(),
    status = status,
    formId = formId,
    previousPeriodId = previousPeriodId,
    sensorIds = sensorIds,
    expected = expected,
    done = done,
    periodComplete = periodComplete,
    kpiReached = kpiReached,
    minimumKpi = minimumKpi,
    formReportId = formReportId,
)
