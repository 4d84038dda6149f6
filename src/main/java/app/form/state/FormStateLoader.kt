/*
 * Builds an observable page-progress state for a form, choosing its data sources by the client's
 * progress strategy, and recovers a form's period and report from the server when they are not
 * stored locally. loadFormState reads the form's drafts, its name and the strategy first. For
 * unscheduled monitors it then settles on an event uuid and combines draft flows. For
 * assigned-sensor and required-pages strategies it combines the session's period flow with that
 * period's drafts. fetchActivities reads locally first, fetches and syncs activities only on a
 * miss, then reads again.
 */
package app.form.state

import app.dao.ReportDao as RemoteReportDao
import app.dynamicentity.data.FormDao
import app.monitor.dao3.MonitorDao
import app.monitor.db.PeriodDao
import app.monitor.db.clientId
import app.monitor.db.sessionId
import app.network.api.ApiClientProvider
import app.network.api.getFormActivities
import app.period.PeriodHelper
import app.prefs.AppPreferences
import app.reports.db.ReportDao
import app.sensor2.SensorDao
import app.sync.PeriodRepository
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import operations.RemoteOperationDao
import timber.log.Timber

class FormStateLoader(
        private val monitorDao: MonitorDao,
        private val sensorDao: SensorDao,
        private val periodDao: PeriodDao,
        private val periodProvider: PeriodHelper,
        private val formDao: FormDao,
        private val draftDao: ReportDao,
        private val remoteDataSource: RemoteReportDao,
        private val userSession: AppPreferences,
        private val apiClient: ApiClientProvider,
        private val periodRepository: PeriodRepository,
        private val operationQueue: RemoteOperationDao) {

    /**
     * Loads state (progress status of pages for each type of monitor - assigned or unscheduled) for
     * the given form.
     */
    suspend fun loadFormState(
            clientId: Long,
            sessionId: Long,
            formId: Long,
            sensorId: Long?,
            eventUuid: String?): Flow<FormPagesStateDomainModel?> {

        val formReportEntities = draftDao.findDraftsByForm(formId)

        val formName = formDao.getFormName(formId)

        // A null strategy ends the method below with a flow of null.
        val strategy = monitorDao.findStrategyById(clientId)
        val isAssignedMonitor = strategy == MonitorProgressCalculationStrategy.BY_ASSIGNED_SENSORS
        // Only the assigned-sensors strategy titles the state by sensor. A null sensorId looks up
        // id 0, and a missing sensor falls back to the form name, or an empty string.
        val title = if (isAssignedMonitor) {
            sensorDao.getSensorById(sensorId ?: 0) ?: formName.orEmpty()
        } else {
            formName.orEmpty()
        }

        // The lookups above still run even when the form has no drafts; that case yields a flow
        // emitting null.
        if (formReportEntities.isEmpty()) return flowOf(null)

        val result = when (strategy ?: return flowOf(null)) {
            MonitorProgressCalculationStrategy.UNSCHEDULED -> {
                // A given event uuid is reused as is; only without one are drafts created and
                // cleaned up.
                val currentEventUuid = if (eventUuid != null) {
                    eventUuid
                } else {
                    val newReports = draftDao.createDraft(
                            clientId = clientId,
                            sensorId = sensorId ?: 0,
                            formId = formId,
                            controlTime = userSession.getCurrentUserId())
                    val newReport = newReports.firstOrNull()
                    Timber.d("Unscheduled draft to use: $newReport")

                    // With a sensor, drafts whose page index is below the page count are removed locally and queued for remote removal
                    if (sensorId != null && sensorId != 0L) {
                        newReports.reversed().forEach { report ->
                            if (report.pageIndex < formReportEntities.size) {
                                Timber.d("Unscheduled draft to delete: $report")
                                draftDao.deleteDraft(report.uuid)
                                operationQueue.enqueue(userSession.getTenantId(), report.uuid, RemoteOperationStatus.PENDING)
                            }
                        }
                    }

                    // The first created draft's uuid is kept only if its pageIndex is below the
                    // form's draft count. Otherwise, or when none was created, a fresh id is used:
                    // the current milliseconds, a dot and a random UUID.
                    if (newReport != null && newReport.pageIndex < formReportEntities.size) newReport.uuid
                    else "${System.currentTimeMillis()}.${UUID.randomUUID()}"
                }

                val cachedEventUuid = remoteDataSource.deleteByUuid(currentEventUuid)
                // A null sensorId is observed as 0, the same id used when creating the draft.
                val reportEntries =
                        draftDao.observeDrafts(clientId, sensorId ?: 0, formId, currentEventUuid)

                val isWelleToCompleted = draftDao.observeDraftSummaries(currentEventUuid)

                val screenUpdate = GroupScreenUpdater(formId, formReportEntities, null)
                // Emits once both draft flows have emitted, then again on each later emission,
                // passing their latest values to screenUpdate.
                val loadedState = combine(reportEntries, isWelleToCompleted, screenUpdate)

                FormPagesFlow(
                        pageInstances = loadedState,
                        strategy = strategy,
                        title = title,
                        eventUuid = currentEventUuid,
                        isWelleToCompleted = cachedEventUuid)
            }

            MonitorProgressCalculationStrategy.BY_ASSIGNED_SENSORS,
            MonitorProgressCalculationStrategy.BY_REQUIRED_PAGES -> {
                // Both strategies share this branch; without a stored period for sessionId the
                // result is a flow of null.
                val period = periodDao.findPeriodById(sessionId)
                if (period != null) {
                    // The sensor filter applies only to the assigned-sensors strategy;
                    // required-pages passes null.
                    val screenUpdate = PeriodScreenUpdater(
                            sensorId = if (isAssignedMonitor) sensorId else null,
                            formReportEntities = formReportEntities,
                            screenUpdate = null)
                    val loadedState = combine(
                            flow = periodProvider.periodFlow(sessionId),
                            flow2 = draftDao.observeDraftsByPeriod(sessionId),
                            transform = screenUpdate)

                    FormPagesStatusFlow(loadedState, this, period, strategy, title)
                } else {
                    flowOf(null)
                }
            }

            else -> flowOf(null)
        }
        return result
    }

    /**
     * Returns the identifiers needed to reopen a form report, or null when the period or the
     * report is still missing after the optional server fetch.
     */
    suspend fun fetchActivities(formId: Long, eventUuid: String?): FormReportState? {
        var period = periodDao.findPeriodByFormReportId(formId)
        var report = remoteDataSource.getReportsByEventUuid(formId, eventUuid)

        // The network is used only when either lookup misses. Both are read again afterwards,
        // whatever the response.
        if (period == null || report == null) {
            try {
                // Fetch the form activities from the server, store them and read again
                val response = apiClient.client.api.getFormActivities(userSession.getClusterUrl().orEmpty() + "/api/v1/monitor/form/activity", formId)
                // An unsuccessful response skips syncing, and a null body syncs an empty list.
                if (response.isSuccessful) {
                    periodRepository.syncActivities(response.body()?.items.orEmpty())
                }

                period = periodDao.findPeriodByFormReportId(formId)
                report = remoteDataSource.getReportsByEventUuid(formId, eventUuid)

            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.i("loadFormState fetch activities failed $e")
            }

        }

        return if (period != null && report != null) {
            FormReportState(
                    formId = report.formId,
                    sessionId = period.sessionId,
                    clientId = period.clientId,
                    sensorId = if (report.sensorId == 0L) null else report.sensorId)
        } else {
            null
        }
    }
}
