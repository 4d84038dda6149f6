package app.status

import java.util.Date

/**
 * Where a page of a form stands in a period or an unscheduled event: submitted (started and
 * submitted at), begun but not submitted (started at), or not started.
 */
sealed class PageStatus {
    data class Submitted(val startDate: Date?, val submittedAt: Date?) : PageStatus()
    data class Pending(val startDate: Date?) : PageStatus()
    data object NotStarted : PageStatus()
}
