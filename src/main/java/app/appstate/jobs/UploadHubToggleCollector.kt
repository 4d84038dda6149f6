/*
 * Starts or stops the shared upload hub events service as the flag changes; a null service makes
 * both paths do nothing.
 */
package app.appstate.jobs

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import net.cylerel.app.core.features.appstate.AppStateController
import timber.log.Timber

object UploadHubToggleCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // On true, any running instance is stopped first and then restarted under a lock on the
        // service.
        if (value) {
            Timber.d("uploadHubEventsService onCreate")
            AppStateController.uploadHubEventsService?.stop()
            AppStateController.uploadHubEventsService?.let { appState ->
                synchronized(appState) {
                    val pid = android.os.Process.myPid()
                    val tid = android.os.Process.myTid()
                    Timber.d("UploadHubEventsService onCreate $appState PID: $pid TID: $tid")
                    appState.start()
                    // Event processing runs as a coroutine launched in the service's own scope, so
                    // it is not tied to the flag collector.
                    appState.launch { appState.processUploadHubEvents(appState) }
                }
            }
        } else {
            Timber.d("uploadHubEventsService onDestroy")
            AppStateController.uploadHubEventsService?.stop()
        }
    }
}
