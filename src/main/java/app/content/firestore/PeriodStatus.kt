package app.content.firestore

import app.period.PeriodState
import app.period.PeriodSummary
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus

/** A period is open while it runs: forms can be reported for it. */
fun PeriodSummary.isOpen(): Boolean = status == MonitorActivityPeriodStatus.RUNNING

/** A period that has stopped running (completed, interrupted or alerted); unknown periods never expire. */
fun isExpired(state: PeriodState): Boolean = state is PeriodSummary && !state.isOpen()

/** A period that the server marked complete (its end reached and counted); unknown periods never are. */
fun PeriodState.isPeriodComplete(): Boolean = this is PeriodSummary && periodComplete != 0
