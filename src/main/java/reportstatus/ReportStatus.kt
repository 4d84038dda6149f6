package reportstatus

import net.cylerel.app.core.enums.reports.GeneratedReportStatus

/** Whether a generated report is done (its file made); the incident reports screen's lists split on it. */
fun GeneratedReportStatus.isCompleted(): Boolean = this == GeneratedReportStatus.COMPLETED
