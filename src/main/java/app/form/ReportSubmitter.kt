package app.form

import app.concurrency.CoroutineRunner
import app.dao.FormPageDao
import app.incident2.EventBuilder
import app.form.ReportEventQueue as IncidentEventAckHandler
import app.incident2.UnscheduledPageSubmission
import app.incident2.UnscheduledReportSubmission
import app.prefs.AppPreferences
import app.core.translation.TranslatedStringModel
import app.remote.RemoteOperationDao
import formreport.FormReportDao
import java.util.Date
import net.cylerel.app.core.enums.EventType
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import timber.log.Timber

/**
 * ReportSubmitter handles the submission logic for a `FormPageStateDomainModel` to the appropriate
 * repository or queue based on the monitoring progress calculation strategy.
 */
class ReportSubmitter(
    private val uploader: Uploader,
    private val reportStore: IncidentEventAckHandler,
    private val formReportDao: FormReportDao,
    private val pageCounter: FormPageDao,
    private val assignmentSource: RemoteOperationDao,
    private val preferences: AppPreferences,
) {

    /**
     * Submits the form data based on the monitoring progress calculation strategy.
     *
     * This is the core method that routes the `viewState` to the correct persistence mechanism:
     * - [MonitorProgressCalculationStrategy.BY_REQUIRED_PAGES]: Uploads the page and inserts a form
     * report event tied to the form report id.
     * - [MonitorProgressCalculationStrategy.BY_ASSIGNED_SENSORS]: Uploads the page and inserts a form
     * report event without a form report id.
     * - [MonitorProgressCalculationStrategy.UNSCHEDULED]: Delegates to [submitUnscheduled]
     * for handling unscheduled events.
     *
     * **Processing Steps:**
     * 1. Retrieves the current [Date] as the `clientDate`.
     * 2. Pre-processes the `viewState` comments by trimming text and filtering out empty comments.
     * 3. Executes the submission logic based on the `progressCalculationStrategy`.
     *
     * @param viewState The current state of the form page to be submitted.
     */
    public suspend fun submitByStrategy(
        progressCalculationStrategy: MonitorProgressCalculationStrategy,
        viewState: FormPageStateDomainModel,
        proofStatus: String?,
    ) {
        // One timestamp is taken per submission, so the event, its page and the proof date all
        // carry the same client date.
        val clientDate = Date()

        val updatedSections = viewState.sectionStates.map { section ->
            val updatedComments = section.comments.map { comment ->
                val updatedTexts = comment.texts.map {
                    // Only the original text is trimmed. The translation and its flag are copied
                    // unchanged.
                    TranslatedStringModel(
                        original = it.original?.trim(),
                        translation = it.translation,
                        isTranslated = it.isTranslated,
                    )
                }
                comment.copy(texts = updatedTexts)
            }.filter {
                // This runs after trimming, so a comment whose texts are only whitespace and which
                // has no option with a value is dropped. A comment with any non-blank text or any
                // option value is kept.
                it.texts.any { text -> text.originalOrEmpty.isNotEmpty() } || it.sensors.any { option -> option.value != null }
            }

            // A section stays in the state even when all of its comments were filtered out. It
            // then has an empty comment list.
            section.copy(comments = updatedComments)
        }

        val viewStateCopy = viewState.copy(
            clientDate = clientDate,
            sectionStates = updatedSections
        )

        // Strategies not listed here fall through to the empty branch: nothing is uploaded and no
        // event is stored.
        when (progressCalculationStrategy) {
            MonitorProgressCalculationStrategy.BY_REQUIRED_PAGES -> {
                // The upload comes before the event is built. If it throws, no report event is
                // submitted for this page.
                uploader.upload(viewStateCopy, true)

                val eventBuilder = EventBuilder().apply {
                    userId = preferences.currentUserId
                    eventType = EventType.REPORT
                    timestamp = viewStateCopy.clientDate ?: Date()
                    uuid = viewStateCopy.eventUuid
                    workOrderId = viewStateCopy.monitorId
                    taskId = viewStateCopy.formId
                    // In this branch the form report id fills locationId, pageNumber and
                    // formReportId. The sensor branch leaves all three null.
                    locationId = viewStateCopy.formReportId
                }

                val pageBuilder = EventBuilder.PageBuilder().apply {
                    required = true
                    createdDate = viewStateCopy.clientDate ?: Date()
                    capturedDate = viewStateCopy.startDate
                    pageNumber = viewStateCopy.formReportId
                    title = viewStateCopy.pageUuid
                    applyWidgetStates(viewStateCopy.sectionItems)
                }

                eventBuilder.setFormReport(
                    formId = viewStateCopy.formId,
                    pages = listOf(pageBuilder),
                    formReportId = viewStateCopy.formReportId,
                    reviewerAccepted = proofStatus,
                    presentSensorIds = viewStateCopy.proofSensorId,
                    proofDate = viewStateCopy.clientDate,
                )

                Timber.d("Inserting form report by page for upload...")
                reportStore.submitEvent(eventBuilder)
            }

            // This path builds the same event as the required-pages branch but carries no form
            // report id anywhere.
            MonitorProgressCalculationStrategy.BY_ASSIGNED_SENSORS -> {
                uploader.upload(viewStateCopy, true)

                val eventBuilder = EventBuilder().apply {
                    userId = preferences.currentUserId
                    eventType = EventType.REPORT
                    timestamp = viewStateCopy.clientDate ?: Date()
                    uuid = viewStateCopy.eventUuid
                    workOrderId = viewStateCopy.monitorId
                    taskId = viewStateCopy.formId
                    locationId = null
                }

                val pageBuilder = EventBuilder.PageBuilder().apply {
                    required = true
                    createdDate = viewStateCopy.clientDate ?: Date()
                    capturedDate = viewStateCopy.startDate
                    pageNumber = null
                    title = viewStateCopy.pageUuid
                    applyWidgetStates(viewStateCopy.sectionItems)
                }

                eventBuilder.setFormReport(
                    formId = viewStateCopy.formId,
                    pages = listOf(pageBuilder),
                    formReportId = null,
                    reviewerAccepted = proofStatus,
                    presentSensorIds = viewStateCopy.proofSensorId,
                    proofDate = viewStateCopy.clientDate,
                )

                Timber.d("Inserting form report by sensor for upload...")
                reportStore.submitEvent(eventBuilder)
            }

            MonitorProgressCalculationStrategy.UNSCHEDULED -> {
                submitUnscheduled(viewStateCopy)
            }

            else -> {}
        }
    }

    /**
     * Handles the submission of data for an **Unscheduled** form.
     *
     * The path depends on whether pages of this event were already completed and a remote
     * operation exists for it:
     *
     * 1. **First Page Submission (no completed pages or no remote operation):**
     * - Builds a full [EventBuilder] with the new form page data.
     * - Uploads the page through the [Uploader].
     * - Stores the report with status **READY** if the form has a single page, otherwise **PENDING**.
     *
     * 2. **Subsequent Page Submission:**
     * - Builds a new [EventBuilder.PageBuilder] for the existing report.
     * - Uploads the page through the [Uploader].
     * - Adds the page to the report, marking it as the last page when the completed page count
     * equals the number of form pages minus one.
     *
     * @param viewState The current state of the form page.
     */
    private suspend fun submitUnscheduled(
        viewState: FormPageStateDomainModel,
    ) {
        formReportDao.countByPeriod(
            viewState.monitorId,
            viewState.pageId,
            preferences.currentUserId,
            viewState.proofSensorId,
        )
        val completedPagesCountTask = pageCounter.countReportsByEventUuid(viewState.eventUuid)
        val remoteOperationTask = assignmentSource.findRemoteOperation(preferences.tenantId, viewState.eventUuid)

        val completedPagesCount = completedPagesCountTask as Int
        val remoteOperation = remoteOperationTask

        // Both conditions are required. Completed pages without a matching remote operation still
        // take the first-page path and build a new report.
        if (completedPagesCount > 0 && remoteOperation != null) {
            // The current page is not yet counted. With 3 form pages and 2 completed, 3 - 1 == 2,
            // so this page closes the report.
            val isLastPage = viewState.formPageIds.size - 1 == completedPagesCount
            val pageBuilder = EventBuilder.PageBuilder().apply {
                required = true
                createdDate = viewState.clientDate ?: Date()
                capturedDate = viewState.startDate
                pageNumber = null
                title = viewState.pageUuid
                applyWidgetStates(viewState.sectionItems)
            }

            Timber.d("Inserting unscheduled form report page...")
            uploader.upload(viewState, true)
            // Only the page and the last-page flag go to the existing report here; no new
            // EventBuilder is made.
            CoroutineRunner.run(
                UnscheduledPageSubmission(
                    isLastPage,
                    reportStore,
                    viewState.eventUuid,
                    pageBuilder,
                    viewState.userId,
                    viewState.clientDate ?: Date(),
                )
            )
        } else {
            // A first page is also the last only for a single-page form. That decides READY rather
            // than PENDING below.
            val isLastPage = viewState.formPageIds.size == 1
            val eventBuilder = EventBuilder().apply {
                userId = preferences.currentUserId
                eventType = EventType.REPORT
                workOrderId = viewState.monitorId
                taskId = viewState.formId
                locationId = null
                uuid = viewState.eventUuid
            }

            val pageBuilder = EventBuilder.PageBuilder().apply {
                required = true
                createdDate = viewState.clientDate ?: Date()
                capturedDate = viewState.startDate
                pageNumber = null
                title = viewState.pageUuid
                applyWidgetStates(viewState.sectionItems)
            }

            eventBuilder.setFormReport(
                formId = viewState.formId,
                pages = listOf(pageBuilder),
                formReportId = null,
                reviewerAccepted = null,
                presentSensorIds = viewState.proofSensorId,
                proofDate = viewState.clientDate,
            )

            Timber.d("Inserting unscheduled form report...")
            // As in the other paths, the page upload happens before the report submission is
            // started.
            uploader.upload(viewState, true)
            CoroutineRunner.run(
                UnscheduledReportSubmission(
                    eventBuilder,
                    reportStore,
                    if (isLastPage) RemoteOperationStatus.READY else RemoteOperationStatus.PENDING,
                )
            )
        }
    }
}
