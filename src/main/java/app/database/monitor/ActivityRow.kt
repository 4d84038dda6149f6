package app.database.monitor

/** A row of MonitorDao's unscheduled form monitors: the monitor, its form and its latest period. */
data class ActivityRow(
    val monitorId: Long,
    val monitorName: String?,
    val formId: Long,
    val formName: String?,
    val periodId: Long,
)
