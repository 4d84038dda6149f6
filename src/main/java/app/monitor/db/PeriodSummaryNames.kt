package app.monitor.db

/** form/state/FormStateLoader's names for a period row's ids: the period (session) and its monitor (client). */
val PeriodSummaryQueryModel.sessionId: Long get() = periodId
val PeriodSummaryQueryModel.clientId: Long get() = monitorId
