package app.monitor.dao2

/**
 * A form monitor that can be filled in unscheduled, as ReportDao.getActiveMonitors reads it: the
 * monitor, its form and its latest activity period (0 when it has none).
 */
data class ContentDataSourceContract(
    val monitorId: Long,
    val monitorName: String?,
    val formId: Long,
    val formName: String?,
    val periodId: Long,
)

/** The name AvailableFormsFlow reads these rows by. */
typealias FormRow = ContentDataSourceContract
