package app.incident2

import app.concurrency.StorageBlock
import app.form.ReportEventQueue
import java.util.Date
import net.cylerel.app.core.enums.RemoteOperationStatus

/** The first page of an unscheduled report: the report's event is queued with [status] (READY once it holds every page). */
class UnscheduledReportSubmission(
    private val eventBuilder: EventBuilder,
    private val reportStore: ReportEventQueue,
    private val status: RemoteOperationStatus,
) : StorageBlock {
    override suspend fun run() = reportStore.submitEvent(eventBuilder, status)
}

/** A later page of an unscheduled report: added to the report's queued event, which is READY after its last page. */
class UnscheduledPageSubmission(
    private val isLastPage: Boolean,
    private val reportStore: ReportEventQueue,
    private val eventUuid: String,
    private val pageBuilder: EventBuilder.PageBuilder,
    private val userId: Long,
    private val clientDate: Date,
) : StorageBlock {
    override suspend fun run() = reportStore.addPage(eventUuid, pageBuilder, isLastPage)
}
