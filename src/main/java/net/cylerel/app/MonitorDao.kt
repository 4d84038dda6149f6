package net.cylerel.app

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.appstate.jobs.AuthState
import app.prefs.AppPreferences
import app.tabroot.BannerState
import app.zmq.ZmqBridge
import app.zmq.ZmqService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.cylerel.app.core.features.appstate.AppStateController
import timber.log.Timber

/**
 * The actions of the tab shell's connection banner and diagnostics dialog
 * (net/cylerel/app/ConnectionBannerKt). Sign-in goes back to the sign-in screen through the app
 * state; the cache, diagnostics and problem report act here. The sync link's actions, while signed
 * in, act on it (app/zmq): restarting the sync service and resetting its send queue (ZmqService),
 * syncing now (the client's stored state is sent, the server answers with what is missing) and
 * retrying or reconnecting (the link is dropped and made again, ZmqBridge.reset); each is noted in
 * [syncRequests] for the diagnostics.
 */
class MonitorDao(
    private val application: Application,
    private val controller: AppStateController,
    private val preferences: AppPreferences,
    private val zmqService: Lazy<ZmqService>,
    private val zmqBridge: Lazy<ZmqBridge>,
) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** What the user asked of the sync link, newest last. */
    val syncRequests = mutableListOf<String>()

    fun signIn(context: Context, state: BannerState) {
        Timber.d("Sign in again from the banner (%s)", state.status)
        controller.dispatch(AuthState.UNAUTHENTICATED)
    }

    fun retryConnection() = reconnect("retry")

    fun reconnect() = reconnect("reconnect")

    private fun reconnect(what: String) {
        request(what)
        if (controller.authState.value == AuthState.AUTHENTICATED) zmqBridge.value.reset(what)
    }

    /** Restarts the sync link while signed in (stops it, then connects again). */
    fun restartService() {
        request("restart service")
        if (controller.authState.value != AuthState.AUTHENTICATED) return
        zmqService.value.onDestroy()
        zmqService.value.onCreate()
    }

    fun syncNow() {
        request("sync now")
        if (controller.authState.value != AuthState.AUTHENTICATED) return
        scope.launch { ZmqService.sendInitialDbState(zmqService.value) }
    }

    fun resetQueue() {
        request("reset queue")
        zmqService.value.clearQueue()
    }

    fun clearCache() {
        application.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    fun copyDiagnostics() {
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("diagnostics", diagnostics()))
    }

    fun sendLogs() = share(application.getString(R.string.diagnostics_send_logs), diagnostics())

    fun reportProblem(state: BannerState) =
        share(application.getString(R.string.diagnostics_report_problem), "${state.title}\n${state.message}\n${state.details}")

    private fun request(what: String) {
        Timber.d("Sync link asked to %s", what)
        syncRequests += what
    }

    private fun diagnostics(): String =
        "server=${preferences.getClusterUrl()} session=${preferences.getTenantId()} " +
            "state=${controller.authState.value} requests=$syncRequests"

    private fun share(subject: String, text: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        application.startActivity(Intent.createChooser(send, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
