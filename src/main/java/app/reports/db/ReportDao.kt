package app.reports.db

import kotlinx.coroutines.flow.Flow

/**
 * The form page reports of the form screens (ReportDaoImpl): the pages of a form, the reports of a
 * period or of an unscheduled event, the events a user filled for a form, and the removal of an
 * event's reports. form/state/FormStateLoader calls the queries by the names of what it does with
 * them (drafts of a form's pages); those names hand on to the queries.
 */
interface ReportDao {
    fun getIncompleteReports(monitorId: Long, proofSensorId: Long, formId: Long, eventUuid: String): Flow<List<CreateGroupReference>>

    /** Deletes the reports of the event (in a transaction). */
    suspend fun findByEventUuid(eventUuid: String): Any?

    suspend fun getCompletedEventSummaries(monitorId: Long, proofSensorId: Long, formId: Long, userId: Long): List<@JvmWildcard EventSummary>

    fun getReportsByPeriod(periodId: Long): Flow<List<ContentDataSourceContract>>

    suspend fun getFormPages(formId: Long): List<PageEntity>

    fun getReportsByEvent(eventUuid: String): Flow<List<ContentDataSourceContract>>

    /** The pages of the form (a report, a draft, is kept per page). */
    suspend fun findDraftsByForm(formId: Long): List<PageEntity> = getFormPages(formId)

    /** The unscheduled events the user (controlTime: AppPreferences.getCurrentUserId, the user's id) filled for the form. */
    suspend fun createDraft(clientId: Long, sensorId: Long, formId: Long, controlTime: Long): List<EventSummary> =
        getCompletedEventSummaries(clientId, sensorId, formId, controlTime)

    suspend fun deleteDraft(uuid: String): Any? = findByEventUuid(uuid)

    fun observeDrafts(clientId: Long, sensorId: Long, formId: Long, eventUuid: String): Flow<List<CreateGroupReference>> =
        getIncompleteReports(clientId, sensorId, formId, eventUuid)

    fun observeDraftSummaries(eventUuid: String): Flow<List<ContentDataSourceContract>> = getReportsByEvent(eventUuid)

    fun observeDraftsByPeriod(periodId: Long): Flow<List<ContentDataSourceContract>> = getReportsByPeriod(periodId)
}
