package app.hub

import app.appstate.jobs.AuthState
import app.oneshot.ApiResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.features.appstate.AppStateController

/**
 * Sends the queued hub events to the data source while the UPLOAD_HUB_EVENTS flag is on: the app
 * state's toggle (app/appstate/jobs/UploadHubToggleCollector) starts it and runs
 * [processUploadHubEvents] in its scope, and stops it when the flag goes off or the app state
 * stops. The signed-in user's HUB_API operations (HubEventUseCase.queueAppStartEvent) are read as
 * the queue changes and mapped by HubEventMapper; each is sent by HubEventUseCase.sendAppStartEvent:
 * a sent one leaves the queue, a failed one counts a retry (AckEventErrorAction drops it after its
 * third failure). The queue's lists can be stale: Room reads the queue again at each change it is
 * told of, and tells of a change late (a row queued just before the reading starts is told of
 * after it was read), so a list read while an event was being sent may still hold it; an event is
 * sent only while its row is still queued, so each queued event is sent once.
 */
class UploadHubEventsService(
    private val useCase: HubEventUseCase,
    private val appState: AppStateController,
) : CoroutineScope {

    private var job: Job = Job().apply { cancel() }

    override val coroutineContext: CoroutineContext get() = job + Dispatchers.IO

    fun start() {
        job = SupervisorJob()
    }

    fun stop() {
        job.cancel()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun processUploadHubEvents(service: UploadHubEventsService) {
        val useCase = service.useCase
        appState.authState.flatMapLatest { auth ->
            if (auth != AuthState.AUTHENTICATED) emptyFlow()
            else useCase.repository.observeQueued(useCase.session.getCurrentUserId(), RemoteOperationSource.HUB_API)
                // The hub's queue also holds the beacon scan's dwell events (BeaconDwellRecorder), which are not app-start events.
                .map { operations -> operations.filter { it.type == RemoteOperationType.APP_START_EVENT } }
        }.collect(HubEventMapper(FlowCollector { events ->
            for (event in events) {
                if (useCase.repository.findOperation(useCase.session.getTenantId(), event.id) == null) continue
                if (useCase.sendAppStartEvent(event.event) is ApiResult.Success) {
                    useCase.repository.deleteOperation(useCase.session.getTenantId(), event.id)
                } else {
                    AckEventErrorAction(event.id, useCase)()
                }
            }
        }))
    }
}
