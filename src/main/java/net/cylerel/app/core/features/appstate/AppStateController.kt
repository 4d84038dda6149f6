package net.cylerel.app.core.features.appstate

import app.appstate.jobs.AppStateDomainModel
import app.appstate.jobs.AppStateStartCollector
import app.featureflags.RuntimeBehaviour
import app.hub.HubEventUseCase
import app.hub.UploadHubEventsService
import app.sync.sensor.UploadSensorService
import app.appstate.jobs.AppStateStopJob
import app.appstate.jobs.AuthState
import app.appstate.jobs.SyncState
import app.login2.AuthRepository
import app.prefs.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import net.cylerel.app.core.enums.zmq.ZmqConnectionStatus

/**
 * The app's state as the shell reacts to it: whether the session is signed in, signed out or
 * expired ([authState], changed by [dispatch]: sign-in, sign-out from the banner, expiry from the
 * token refresher) and whether the sync link has delivered the data ([isDataSynced], set by the
 * ZMQ service). It starts signed in when the settings hold a session. Leaving a session (sign-out,
 * or back to sign-in after expiry) stops the app state: its stop job (AppStateStopJob) signs out
 * through [authRepository] (given lazily: the REST client it uses reports expiry back here), and
 * the sync progress ([syncState]) goes back to nothing synced.
 * Started with the app's background work ([start]), it queues the app-start event of the signed-in
 * user (again at each sign-in) and runs the hub events' upload while its flag is on
 * (AppStateStartCollector), and the sensor changes' upload (UploadSensorService); closing the app's Koin stops it ([stop]).
 */
class AppStateController(
    settings: AppPreferences,
    private val authRepositoryRef: Lazy<AuthRepository>,
    private val featureFlagsRef: Lazy<RuntimeBehaviour>,
    private val hubEventsRef: Lazy<HubEventUseCase>,
    private val uploadSensorsRef: Lazy<UploadSensorService>,
) {

    private val auth = MutableStateFlow(if (settings.isLoggedIn()) AuthState.AUTHENTICATED else AuthState.UNAUTHENTICATED)

    val authState: StateFlow<AuthState> = auth.asStateFlow()

    /** True once the ZMQ sync has brought configuration, activities and incidents up to date. */
    val isDataSynced = MutableStateFlow(false)

    val authRepository: AuthRepository get() = authRepositoryRef.value

    /** The feature flags the app state's jobs follow (AppStateStartCollector: UPLOAD_HUB_EVENTS). */
    val featureFlags: RuntimeBehaviour get() = featureFlagsRef.value

    private var started = false

    private val jobs = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun dispatch(state: AuthState) {
        val before = auth.value
        auth.value = state
        refresh()
        if (state == AuthState.UNAUTHENTICATED && before != AuthState.UNAUTHENTICATED) {
            // The next sign-in's data sync starts from nothing synced, as the first one does.
            setSyncStates(false, false, false)
            jobs.launch { AppStateStopJob(this@AppStateController)() }
        }
        if (started && state == AuthState.AUTHENTICATED && before != AuthState.AUTHENTICATED) {
            jobs.launch { hubEventsRef.value.queueAppStartEvent() }
        }
    }

    /** Starts the app state's jobs (MainActivity, with the app's background work; once). */
    fun start() {
        if (started) return
        started = true
        uploadHubEventsService = UploadHubEventsService(hubEventsRef.value, this)
        if (auth.value == AuthState.AUTHENTICATED) jobs.launch { hubEventsRef.value.queueAppStartEvent() }
        jobs.launch { AppStateStartCollector(this@AppStateController)() }
        jobs.launch { uploadSensorsRef.value.processUploads(authState) }
    }

    /** Ends the app state's jobs and the hub events' upload (the app's Koin closes). */
    fun stop() {
        jobs.cancel()
        uploadHubEventsService?.stop()
        uploadHubEventsService = null
    }

    /**
     * The app's state as one snapshot: the session, the device's permissions and settings, and the
     * ZMQ link's status (written by ZmqService: CONNECTED when the link is up, DISCONNECTED when it
     * is lost). The permission and setting flags start false until the device checks fill them in.
     */
    val stateFlow = MutableStateFlow(
        AppStateDomainModel(
            authState = auth.value,
            hasBackgroundLocationPermission = false,
            hasLocationPermission = false,
            hasBluetoothPermission = false,
            appNotificationsEnabled = false,
            hasNotificationPermission = false,
            ignoringBatteryOptimisations = false,
            nfcEnabled = false,
            bluetoothEnabled = false,
            gpsEnabled = false,
            zmqConnectionStatus = ZmqConnectionStatus.DISCONNECTED
        )
    )

    /** The app state as the monitoring screen reads the signed-in user's permissions. */
    val authenticatedUser: Flow<AppStateDomainModel?> get() = stateFlow

    /** Whether configuration, activities and incidents have reached the server's revisions (ZmqService). */
    val syncState = MutableStateFlow(SyncState(false, false, false))

    /** Set when a data-sync patch could not be read: the link must be reset (ZmqService's patch reader). */
    val connectionResetRequired = MutableStateFlow(false)

    companion object {
        /** The hub events' upload of the started app state (UploadHubToggleCollector starts and stops it). */
        @Volatile
        var uploadHubEventsService: UploadHubEventsService? = null
    }

    fun setSyncStates(isConfigSynced: Boolean, isActivitySynced: Boolean, isIncidentSynced: Boolean) {
        syncState.value = SyncState(isConfigSynced, isActivitySynced, isIncidentSynced)
    }

    /** Brings the snapshot's session state up to date (after a sign-in change or a server notice). */
    fun refresh() {
        stateFlow.update { it.copy(authState = auth.value) }
    }
}
