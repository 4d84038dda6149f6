/*
 * Keeps the client's data-sync state in step with a ZMQ server, sends queued local changes to it
 * and hands incoming patches to the repositories that store them. onCreate starts a patch
 * collector and an upload collector, then starts zmqBridge at the tenant's server address. The
 * bridge calls back onConnected, onPatch, onAck and onMessage. Patches flow through the patches
 * SharedFlow to ZmqOnCreateCollector, which calls back into the public apply, build and send
 * methods here. Those methods share the held state, the three expected revisions, the timer and
 * the upload queue, and onDisconnected resets all of them.
 */
package app.zmq

import app.oneshot.exceptionOrNull
import android.app.Application
import android.os.Process
import app.network.api.MoshiJson
import app.oneshot.ApiResult
import app.prefs.AppPreferences
import app.sync.ConfigSyncer
import app.incident2.IncidentUpdater
import app.sync.IncidentRepository
import app.sync.PeriodRepository
import app.sync.PeriodSyncer
import app.sync3.SyncCoordinator
import app.alnemex.AlneMex
import app.alnemex.AlneMexFetcher
import analytics.NetworkMonitor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Timer
import kotlin.coroutines.CoroutineContext
import net.cylerel.app.core.enums.EntityType
import net.cylerel.app.core.enums.datasync.DataSyncPatchType
import net.cylerel.app.core.enums.zmq.RouterTopic
import net.cylerel.app.core.enums.zmq.ZmqConnectionStatus
import net.cylerel.app.core.features.appstate.AppStateController
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchConfigApiModel
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchMetadataApiModel
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchStateApiModel
import net.cylerel.app.core.network.model.datasync.patch.IncidentRevisionApiModel
import net.cylerel.app.core.network.model.datasync.patch.MonitorActivityWrapperApiModel
import net.cylerel.app.core.network.model.datasync.patch.PeriodWrapperApiModel
import net.cylerel.app.core.network.model.datasync.state.DataSyncStateApiModel
import net.cylerel.app.core.network.model.datasync.state.DataSyncStateRevisionApiModel
import timber.log.Timber
import com.squareup.moshi.JsonReader as PatchReader
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.network.zmq.AckMessageBean
import okio.Buffer

/**
 * The scope is built from coroutineContext, so both share its Job. A custom context passed here
 * must contain a Job, because onDestroy reads coroutineContext.job.
 */
class ZmqService(
    private val application: Application,
    val appState: AppStateController,
    private val dataSyncHolder: DataSyncHolder,
    private val dataSyncProcessor: DataSyncSettingsController,
    private val syncCoordinator: SyncCoordinator,
    private val alneMexFetcher: AlneMexFetcher,
    private val configSyncer: ConfigSyncer,
    private val incidentRepository: IncidentRepository,
    private val periodRepository: PeriodRepository,
    private val periodSyncer: PeriodSyncer,
    private val incidentUpdater: IncidentUpdater,
    private val zmqBridge: ZmqBridge,
    private val analytics: NetworkMonitor,
    private val appPreferences: AppPreferences,
    private val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()
) {

    /**
     * Holds at most one DbStateTimerTask schedule. It is created once per connection when sync
     * completes and cancelled on disconnect or destroy.
     */
    private var timer: Timer? = null
    /**
     * Written just before every sendDbState call and on every processed state patch, so it records
     * the last send or state update.
     */
    @JvmField var lastSentAt: Date? = null
    /**
     * Makes the sync-completed branch in handleStatePatch run only once per connection.
     * onDisconnected clears it.
     */
    private var syncCompleted = false
    private var resyncPending = false
    private val scope = CoroutineScope(coroutineContext)
    /**
     * -1 means the server's revision for this stream is not yet known. buildDataSyncState fills
     * all three from patch metadata, and the reset methods put a stream back to -1.
     */
    private var expectedConfigRevision = -1
    private var expectedActivityRevision = -1
    private var expectedIncidentRevision = -1

    /**
     * The client's last known data-sync state. Each state patch replaces it, and it is what
     * sendDbState sends to the server.
     */
    @JvmField var state: DataSyncStateApiModel? = null

    /**
     * Changes sent and waiting for acknowledgement. Every access is made inside
     * synchronized(queue), because collectors, acks and disconnects run on different threads.
     */
    private val queue = java.util.ArrayList<ZmqQueueItem>()

    /**
     * Config patches are decoded by their "entityType" label into the matching subtype. An
     * unrecognised label yields UnknownEntity instead of a parse failure.
     */
    private val patchJsonParser: Moshi = MoshiJson.moshiBuilder
        .add(
            PolymorphicJsonAdapterFactory.of(DataSyncPatchConfigApiModel::class.java, "entityType")
                .withSubtype(DataSyncPatchConfigApiModel.UserEntity::class.java, "USER")
                .withSubtype(DataSyncPatchConfigApiModel.SensorMonitorEntity::class.java, "SENSOR_MONITOR")
                .withSubtype(DataSyncPatchConfigApiModel.FormMonitorEntity::class.java, "FORM_MONITOR")
                .withSubtype(DataSyncPatchConfigApiModel.OnSiteMonitorEntity::class.java, "ONSITE_MONITOR")
                .withSubtype(DataSyncPatchConfigApiModel.FormEntity::class.java, "FORM")
                .withSubtype(DataSyncPatchConfigApiModel.SensorEntity::class.java, "SENSOR")
                .withSubtype(DataSyncPatchConfigApiModel.AccountEntity::class.java, "ACCOUNT")
                .withSubtype(DataSyncPatchConfigApiModel.DalviRoEntity::class.java, "INCIDENT_CATEGORY")
                .withSubtype(DataSyncPatchConfigApiModel.PermissionEntity::class.java, "PERMISSION")
                .withSubtype(DataSyncPatchConfigApiModel.GroupEntity::class.java, "GROUP")
                .withSubtype(DataSyncPatchConfigApiModel.DynamicEntityEntity::class.java, "DYNAMIC_ENTITY")
                .withSubtype(DataSyncPatchConfigApiModel.TenantConfigEntity::class.java, "TENANT_CONFIG")
                .withSubtype(DataSyncPatchConfigApiModel.MapEntity::class.java, "MAP")
                .withDefaultValue(DataSyncPatchConfigApiModel.UnknownEntity)
        )
        .build()

    private val eventFlow = MutableSharedFlow<Any>()

    /**
     * Key names for JsonReader.selectName. The index it returns is the position in this list, so
     * reordering the list changes what each index means to the reader using getSyncStateKeys.
     */
    private val options = JsonReader.Options.of(
        "type",
        "dbStateExpected",
        "state",
        "entities",
        "activities",
        "periods",
        "incidents",
        "metadata"
    )

    /**
     * Synchronized on the service instance so that two destroy calls do not interleave.
     */
    @Synchronized
    fun onDestroy() {
        Timber.d("ZmqService onDestroy $this PID: ${Process.myPid()} TID: ${Process.myTid()}")
        timer?.cancel()
        timer = null
        // Runs the full disconnect reset (queue, flags, status) before the bridge stops, so no
        // callback sees a half-reset service.
        onDisconnected()
        zmqBridge.stop()
        // Cancels only the children, so the shared Job stays active and a later onCreate can
        // launch on the same scope again.
        coroutineContext.job.cancelChildren()
    }

    /**
     * Resets every per-connection value, so the next connection starts unsynced with an empty
     * queue and no timer.
     */
    fun onDisconnected() {
        Timber.d("onDisconnected $this PID: ${Process.myPid()} TID: ${Process.myTid()}")
        // Setting isSyncing to false switches collectUploads to an empty list, which stops it
        // observing queued operations.
        dataSyncHolder.isSyncing.value = false
        clearQueue()
        timer?.cancel()
        timer = null
        resyncPending = false
        appState.stateFlow.update {
            it.copy(zmqConnectionStatus = ZmqConnectionStatus.DISCONNECTED)
        }
        syncCompleted = false
        appState.isDataSynced.value = false
        analytics.logEvent("zmq_disconnected")
    }

    /**
     * Turns the tenant lookup into (key, server address, router port). A failed call or a
     * successful call with no body both give all nulls, which onCreate takes as "do not connect".
     */
    private suspend fun fetchAlneMex(): LoadTimelineContinuation {
        val apiResult = alneMexFetcher.getAlneMex()
        if (apiResult is ApiResult.Success) {
            val alneMex = apiResult.getOrNull() as AlneMex?
            return if (alneMex != null) {
                LoadTimelineContinuation(
                    alneMex.key,
                    alneMex.configuration.zmqServerAddress,
                    alneMex.configuration.zmqRouterPort
                )
            } else
                LoadTimelineContinuation(null, null, null)
        }
        val error = apiResult.exceptionOrNull()
        Timber.i(
            "ZMQ Tenant state error: $error"
        )
        return LoadTimelineContinuation(null, null, null)
    }


    /**
     * Forgets all expected revisions and marks the three streams unsynced, then reloads the stored
     * state and sends it. The server answers from that state, and the next patch metadata sets the
     * expectations again.
     */
    private suspend fun resetRevisionsAndSync() {
        expectedConfigRevision = -1
        expectedActivityRevision = -1
        expectedIncidentRevision = -1
        appState.setSyncStates(false, false, false)
        state = dataSyncProcessor.loadState()
        sendDbState(state)
    }

    /**
     * Serialises the state with the same Moshi instance that reads patches, so both directions use
     * the same adapters, then hands the JSON to the bridge.
     */
    fun sendDbState(dataSyncState: DataSyncStateApiModel?) {
        val json = patchJsonParser
            .adapter(DataSyncStateApiModel::class.java)
            .toJson(dataSyncState)
        Timber.d("Sending db state with values $json")
        lastSentAt = Date()
        zmqBridge.sendState(json)
    }

    // Patch types below are matched by DataSyncPatchType constant
    private suspend fun handleActivityPatch(
        entityType: DataSyncPatchType?,
        response: MonitorActivityWrapperApiModel
    ) {
        // Only ACTIVITY and EVENT patches carry monitor activity; a null type or any other type is
        // ignored.
        if (entityType == null) return
        when (entityType) {
            DataSyncPatchType.ACTIVITY, DataSyncPatchType.EVENT -> periodRepository.handleActivityPatch(response)
            else -> Unit
        }
    }

    /**
     * Both CONFIG_INCREMENTAL and INCIDENT patch types send the revision to incidentRepository;
     * every other type, null included, is ignored.
     */
    private suspend fun handleIncidentPatch(
        patchType: DataSyncPatchType?,
        patch: IncidentRevisionApiModel
    ) {
        when (patchType) {
            DataSyncPatchType.CONFIG_INCREMENTAL,
            DataSyncPatchType.INCIDENT -> {
                incidentRepository.handleIncidentRevision(patch)
            }
            else -> Unit
        }
    }

    /**
     * Merges the patch into the held state and stores it. On the first patch that gives both
     * lookup and config revisions other than -1, it marks the data as synced.
     */
    private suspend fun handleStatePatch(
        action: DataSyncPatchStateApiModel?,
        trigger: EntityType?,
        forceSend: Boolean,
        metadata: DataSyncPatchMetadataApiModel?
    ) {
        Timber.d("ZMQ Patch Processed: $action")
        lastSentAt = Date()
        // buildDataSyncState returns null when the held state is null, so state stays null and
        // nothing is saved until a state has been loaded or set.
        this.state = buildDataSyncState(state, action, forceSend, metadata)
        state?.let {
            dataSyncProcessor.saveState(action?.type, it, trigger)
        }

        // Example: a state with lookupRevision 12 and configRevision 40 passes this check, but one
        // with lookupRevision -1 waits for a later patch. A null revision never passes.
        if (!syncCompleted && state?.revision != null && (state?.revision?.lookupRevision != -1 && state?.revision?.configRevision != -1)) {
            Timber.d("ZmqService initZmqRunningState - Data sync completed")
            dataSyncHolder.isSyncing.value = true
            timer?.cancel()
            // The old timer is cancelled first so only one task runs. DbStateTimerTask first fires
            // after 60 seconds and then every 60 seconds.
            timer = Timer().also {
                it.schedule(DbStateTimerTask(this), 60000, 60000)
            }
            appState.refresh()
            syncCompleted = true
            appState.isDataSynced.value = true
        }
    }

    /**
     * Always merges the patch into state. The state is sent only at the end of a transfer: a
     * single-part patch with forceSend set, or the last part of a multipart patch.
     */
    private fun sendDbStateIfRequired(
        forceReset: DataSyncPatchMetadataApiModel?,
        response: DataSyncPatchStateApiModel,
        dataSyncState: DataSyncStateApiModel?,
        forceSend: Boolean
    ) {
        dataSyncState.also {
            state = buildDataSyncState(it, response, forceSend, forceReset)
        }
        Timber.d("sendDbStateIfRequired $state")
        // Example: multipart part 3 of 3 sends even without forceSend, part 2 of 3 never sends,
        // and a single-part patch sends only when forceSend is set.
        if ((forceSend && !response.multipart) || (response.multipart && response.part == response.numberOfParts))
            sendDbState(state)
    }

    /**
     * Replaces the held state without sending it or changing the expected revisions.
     */
    fun setDataSyncState(dataSyncState: DataSyncStateApiModel?) {
        this.state = dataSyncState
    }

    /**
     * Setting any one expectation back to -1 makes the next buildDataSyncState read all three
     * again from the patch metadata.
     */
    fun resetActivityRevision() {
        this.expectedActivityRevision = -1
    }

    fun resetConfigRevision() {
        this.expectedConfigRevision = -1
    }

    fun resetIncidentRevision() {
        this.expectedIncidentRevision = -1
    }

    /**
     * Returns a new state holding the patch's revision numbers, and as a side effect updates the
     * expected revisions and the app's three sync flags. It returns null when either the state or
     * the patch is null.
     */
    private fun buildDataSyncState(
        state: DataSyncStateApiModel?,
        response: DataSyncPatchStateApiModel?,
        forceSend: Boolean,
        forceReset: DataSyncPatchMetadataApiModel?
    ): DataSyncStateApiModel? {
        // Because the revision is updated with ?.copy, a state with no revision stays without one,
        // except when INCOMING_FULL_SYNC creates a fresh revision.
        var revision = state?.revision

        if (response != null) {
            val userId = response.userId
            val lookupRevision = response.lookupRevision
            val globalRevision = response.globalRevision
            val configRevision = response.toRevision
            // toRevision is the new revision for whichever stream the type names, for example
            // activityRevision for ACTIVITY; missing numbers become -1.
            when (response.type) {
                // A full config only moves the revisions when forceSend is set, while an
                // incremental config always moves them.
                DataSyncPatchType.CONFIG_FULL -> {
                    if (forceSend) {
                        revision = revision?.copy(
                            lookupRevision = lookupRevision ?: -1,
                            globalRevision = globalRevision ?: -1,
                            configRevision = configRevision ?: -1
                        )
                    }
                }
                DataSyncPatchType.CONFIG_INCREMENTAL -> {
                    revision = revision?.copy(
                        lookupRevision = lookupRevision ?: -1,
                        globalRevision = globalRevision ?: -1,
                        configRevision = configRevision ?: -1
                    )
                }
                DataSyncPatchType.LOOKUP -> {
                    revision = revision?.copy(
                        lookupRevision = lookupRevision ?: -1,
                        globalRevision = globalRevision ?: -1
                    )
                }
                DataSyncPatchType.INCIDENT_DATA -> {
                    revision = revision?.copy(
                        incidentDataRevision = configRevision ?: -1
                    )
                }
                DataSyncPatchType.ONLINE_STATUS -> {
                    revision = revision?.copy(
                        statusRevision = configRevision ?: -1
                    )
                }
                DataSyncPatchType.ACTIVITY -> {
                    revision = revision?.copy(
                        activityRevision = configRevision ?: -1
                    )
                }
                DataSyncPatchType.EVENT -> {
                    revision = revision?.copy(
                        eventRevision = configRevision ?: -1
                    )
                }
                DataSyncPatchType.INCOMING_FULL_SYNC -> {
                    revision = DataSyncStateRevisionApiModel()
                }
                DataSyncPatchType.INCIDENT -> {
                    revision = revision?.copy(
                        incidentRevision = configRevision ?: -1
                    )
                }
                else -> {
                    Unit
                }
            }

            // Once all three expectations are known, sync progress is measured by comparing the
            // merged revision against them.
            if (expectedConfigRevision != -1 &&
                expectedActivityRevision != -1 &&
                expectedIncidentRevision != -1
            ) {
                if (revision != null) {
                    Timber.d(
                        "syncState expectedConfigRevision: $expectedConfigRevision " +
                            "expectedActivityRevision: $expectedActivityRevision " +
                            "expectedIncidentRevision: $expectedIncidentRevision"
                    )
                    val configRevision = revision.configRevision
                    val activityRevision = revision.activityRevision
                    val incidentRevision = revision.incidentRevision
                    Timber.d(
                        "syncState configRevision: $configRevision " +
                            "activityRevision: $activityRevision " +
                            "incidentRevision: $incidentRevision"
                    )
                    // Example: expected config 40, activity 7, incident 3 with revision config 40,
                    // activity 5, incident 3 gives true, false, true.
                    appState.setSyncStates(
                        configRevision >= expectedConfigRevision,
                        activityRevision >= expectedActivityRevision,
                        incidentRevision >= expectedIncidentRevision
                    )
                }
            } else {
                // At least one expectation is unknown, so both the client and server revisions are
                // read from the metadata statuses. A stream with no status stays at -1 on both
                // sides and counts as synced.
                var clientConfigRevision = -1
                var clientActivityRevision = -1
                var clientIncidentRevision = -1
                // All three config types feed the single config pair. If several statuses share a
                // stream, the last one in the list wins.
                forceReset?.statuses?.let {
                    for (item in it) {
                        val t = item.type
                        val clientRevision = item.clientRevision
                        val serverRevision = item.serverRevision
                        when (t) {
                            DataSyncPatchType.CONFIG -> clientConfigRevision = clientRevision
                            DataSyncPatchType.CONFIG_FULL -> clientConfigRevision = clientRevision
                            DataSyncPatchType.CONFIG_INCREMENTAL -> clientConfigRevision =
                                clientRevision

                            DataSyncPatchType.ACTIVITY -> clientActivityRevision = clientRevision
                            DataSyncPatchType.INCIDENT -> clientIncidentRevision = clientRevision
                            else -> {
                                Unit
                            }
                        }
                        // The expected value is written even when it is -1, so a stream the server
                        // reports as -1 keeps this branch in use on later patches.
                        when (t) {
                            DataSyncPatchType.CONFIG -> expectedConfigRevision = serverRevision
                            DataSyncPatchType.CONFIG_FULL -> expectedConfigRevision = serverRevision
                            DataSyncPatchType.CONFIG_INCREMENTAL -> expectedConfigRevision =
                                serverRevision

                            DataSyncPatchType.ACTIVITY -> expectedActivityRevision = serverRevision
                            DataSyncPatchType.INCIDENT -> expectedIncidentRevision = serverRevision
                            else -> {
                                Unit
                            }
                        }
                    }
                }
                // Example: statuses CONFIG client 5 server 7 and ACTIVITY client 3 server 3, with
                // no INCIDENT status, give false, true, true.
                appState.setSyncStates(
                    clientConfigRevision >= expectedConfigRevision,
                    clientActivityRevision >= expectedActivityRevision,
                    clientIncidentRevision >= expectedIncidentRevision
                )
                Timber.d(
                    "syncState init expectedConfigRevision: $expectedConfigRevision " +
                        "expectedActivityRevision: $expectedActivityRevision " +
                        "expectedIncidentRevision: $expectedIncidentRevision"
                )
                Timber.d(
                    "syncState clientConfigRevision: $clientConfigRevision " +
                        "clientActivityRevision: $clientActivityRevision " +
                        "clientIncidentRevision: $clientIncidentRevision"
                )
            }

            // The third argument of the new state is always null here, whatever the old state
            // held.
            if (state != null) {
                return DataSyncStateApiModel(userId, revision, null)
            }
        }
        return null
    }

    /**
     * Sends one queued item; ack messages use sendAck and all others use sendMessage.
     */
    private fun uploadZmqItem(item: ZmqQueueItem) {
        val message = item.message
        Timber.d("uploadItem $message")
        // The item gets this method as its callback, so a retry repeats the same send path, ack or
        // message.
        item.initRetry(scope, this::uploadZmqItem)
        if (item.isAck) {
            zmqBridge.sendAck(message)
        } else {
            zmqBridge.sendMessage(message)
        }
    }

    /**
     * Items are cancelled before the list is cleared, so their retry work stops as well.
     */
    fun clearQueue() {
        synchronized(queue) {
            for (item in queue) {
                item.cancel()
            }
            Timber.d("ZmqService clearing queue")
            queue.clear()
        }
    }

    /**
     * LOOKUP patches update permissions; CONFIG, CONFIG_FULL and CONFIG_INCREMENTAL patches update
     * config entities; null and other types are ignored.
     */
    private suspend fun handlePermissionPatch(patchType: DataSyncPatchType?, patch: DataSyncPatchConfigApiModel) {
        if (patchType == null) return
        when (patchType) {
            DataSyncPatchType.LOOKUP -> configSyncer.handlePermission(patch)
            DataSyncPatchType.CONFIG, DataSyncPatchType.CONFIG_FULL -> configSyncer.handleConfigEntity(patch)
            DataSyncPatchType.CONFIG_INCREMENTAL -> configSyncer.handleConfigEntity(patch)
            else -> Unit
        }
    }

    /**
     * Periods are applied only for ACTIVITY and EVENT types; a null type returns early.
     */
    private suspend fun handlePeriodPatch(
        entityType: DataSyncPatchType?,
        patch: PeriodWrapperApiModel
    ) {
        if (entityType == null) return
        when (entityType) {
            DataSyncPatchType.ACTIVITY, DataSyncPatchType.EVENT -> periodSyncer.handlePeriods(patch)
            else -> Unit
        }
    }

    /**
     * Runs on the scope so the caller returns at once. Only topic P is acted on, and every other
     * topic is only logged.
     */
    fun onMessage(
        topic: RouterTopic,
        message: String
    ) {
        scope.launch {
            Timber.d(
                "onMessage $topic s: $message $this PID: ${Process.myPid()} TID: ${Process.myTid()}"
            )
            when (topic) {
                RouterTopic.P -> {
                    // The flag is cleared before the reset, so a second P message arriving during
                    // the reset only refreshes the app state.
                    if (resyncPending) {
                        resyncPending = false
                        resetRevisionsAndSync()
                    } else {
                        appState.refresh()
                    }
                }
                else -> {
                    Timber.d("Topic %s is deprecated and not handled here", topic)
                }
            }
        }
    }

    // What the collectors, the continuations, the link and the app call (the parts of the service
    // that meet them).

    /** The data-sync patches the link receives (topic R), in order, for ZmqOnCreateCollector. */
    private val patches = MutableSharedFlow<PatchReader?>(extraBufferCapacity = 64)
    /**
     * Read-only view of patches for the collector. Each element is a reader over one patch's JSON,
     * or null.
     */
    val messages: kotlinx.coroutines.flow.SharedFlow<PatchReader?> = patches.asSharedFlow()

    /**
     * Starts the service: the patch collector, the upload of queued changes once the data is
     * synced, and the link to the server at the address of the tenant state.
     */
    fun onCreate() {
        // Launches the patch collector and the upload collector before the connection coroutine,
        // then connects only when the tenant lookup gives both an address and a port.
        Timber.d("ZmqService onCreate $this")
        scope.launch { ZmqOnCreateCollector(this@ZmqService).run(this) }
        scope.launch { collectUploads() }
        scope.launch {
            val tenant = fetchAlneMex()
            val address = tenant.zmqServerAddress
            val port = tenant.zmqRouterPort
            if (address == null || port == null) {
                Timber.i("ZMQ: no server address in the tenant state")
                return@launch
            }
            val endpoint = if (address.contains("://")) "$address:$port" else "tcp://$address:$port"
            zmqBridge.start(endpoint, appPreferences.getCurrentUserId(), this@ZmqService, this@ZmqService, application)
        }
    }

    /** The link is up: the status shows it and the server gets the client's state. */
    fun onConnected() {
        Timber.d("onConnected $this")
        // Marks the link as connected and resends the stored state. After a reconnect the server
        // sees where the client stands.
        appState.stateFlow.update { it.copy(zmqConnectionStatus = ZmqConnectionStatus.CONNECTED) }
        scope.launch { sendInitialDbState(this@ZmqService) }
    }

    /** A data-sync patch (JSON) came in. */
    fun onPatch(json: String) {
        // tryEmit does not suspend. A patch emitted while no collector is subscribed, or while 64
        // patches are already waiting for a slow collector, is not delivered.
        patches.tryEmit(PatchReader.of(Buffer().writeUtf8(json)))
    }

    /** The server took a queued change: it leaves the queue and the database. */
    fun onAck(json: String) {
        // An ack that cannot be parsed or has no uuid is ignored.
        val ack = patchJsonParser.adapter(AckMessageBean::class.java).fromJson(json) ?: return
        val uuid = ack.uuid ?: return
        Timber.d("onAck $uuid ${ack.resolution}")
        // Every item whose id equals the uuid is cancelled and removed under the lock. The
        // filtered copy keeps iteration separate from removal.
        val taken = synchronized(queue) {
            queue.filter { it.id == uuid }.onEach { it.cancel(); queue.remove(it) }
        }
        scope.launch {
            // An incident event's acknowledgement goes on to the incident writer (its media, its retries).
            if (incidentUpdater.remoteOperationDao.getRemoteOperation(appPreferences.getTenantId(), uuid)?.type?.isIncident() == true) {
                incidentUpdater.handleIncidentAck(ack)
            }
            // Only an ack without a resolution acknowledges the removed items' operations to the
            // data-sync client, matched by their operationUuid.
            if (ack.resolution == null) {
                taken.forEach { dataSyncHolder.client.acknowledge(appPreferences.getCurrentUserId(), it.operationUuid) }
            }
        }
    }

    /** While the data is synced, every queued change of the ZMQ channel is sent until acknowledged. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private suspend fun collectUploads() {
        // The user id is read once, so this collector keeps observing the user who was current
        // when it started.
        val userId = appPreferences.getCurrentUserId()
        // While isSyncing is true, this follows the user's queued ZMQ operations. Any other value
        // swaps in an empty list, and flatMapLatest drops the previous observation.
        dataSyncHolder.isSyncing
            .flatMapLatest { synced ->
                if (synced == true) dataSyncHolder.client.observeQueued(userId, RemoteOperationSource.ONEVISION_ZMQ)
                else flowOf(emptyList())
            }
            .distinctUntilChanged()
            .collect { operations ->
                val items = synchronized(queue) {
                    // Example: with operation A already queued, an emission of [A, B] queues and
                    // sends only B. After clearQueue, the next emission queues every listed
                    // operation again.
                    operations.filter { op -> queue.none { it.operationUuid == op.uuid } }
                        .map { ZmqQueueItem(it.identifier, it.payload, operationUuid = it.uuid) }
                        .also { queue.addAll(it) }
                }
                // Sending happens outside the lock, so slow bridge calls do not block acks or
                // clears.
                items.forEach { uploadZmqItem(it) }
            }
    }

    /**
     * Public entry points for the patch reader; each one routes a decoded patch to the matching
     * private handler.
     */
    suspend fun applyConfig(patchType: DataSyncPatchType?, patch: DataSyncPatchConfigApiModel) =
        handlePermissionPatch(patchType, patch)

    suspend fun applyActivity(patchType: DataSyncPatchType?, patch: MonitorActivityWrapperApiModel) =
        handleActivityPatch(patchType, patch)

    suspend fun applyPeriod(patchType: DataSyncPatchType?, patch: PeriodWrapperApiModel) =
        handlePeriodPatch(patchType, patch)

    suspend fun applyIncidentRevision(patchType: DataSyncPatchType?, patch: IncidentRevisionApiModel) =
        handleIncidentPatch(patchType, patch)

    /**
     * Gives the patch reader the same Moshi instance, with the entityType subtypes, that this
     * class uses.
     */
    fun getPatchJsonParser(): Moshi = patchJsonParser

    fun getSyncStateKeys(): JsonReader.Options = options

    /** Clears every local table (an incoming full sync). */
    suspend fun clearDatabase() = syncCoordinator.clearDatabase()

    /**
     * getStorage and getSyncStateRepository both return the same appState.
     */
    fun getStorage(): AppStateController = appState

    fun getDataSyncProcessor(): DataSyncSettingsController = dataSyncProcessor

    fun getSyncStateRepository(): AppStateController = appState

    fun getIncidentRepository(): IncidentRepository = incidentRepository

    /**
     * hasFullSyncData becomes forceSend. The call also updates the expected revisions and sync
     * flags, like every buildDataSyncState call.
     */
    fun buildSyncState(
        metadata: DataSyncPatchMetadataApiModel?,
        patchState: DataSyncPatchStateApiModel?,
        currentDbState: DataSyncStateApiModel?,
        hasFullSyncData: Boolean
    ): DataSyncStateApiModel? = buildDataSyncState(currentDbState, patchState, hasFullSyncData, metadata)

    /**
     * Overload with the reader's parameter order; it delegates to the private handleStatePatch.
     */
    suspend fun handleStatePatch(
        metadata: DataSyncPatchMetadataApiModel?,
        patchState: DataSyncPatchStateApiModel?,
        hasFullSyncData: Boolean,
        configEntityType: EntityType?
    ) = handleStatePatch(patchState, configEntityType, hasFullSyncData, metadata)

    /** The private sendDbStateIfRequired for the patch reader (ZmqNames.kt gives it the reader's parameter names). */
    fun sendDbStateIfRequiredAfterPatch(
        metadata: DataSyncPatchMetadataApiModel?,
        patchState: DataSyncPatchStateApiModel,
        currentDbState: DataSyncStateApiModel?,
        hasFullSyncData: Boolean
    ) = sendDbStateIfRequired(metadata, patchState, currentDbState, hasFullSyncData)

    /** The state the client holds now (loaded from the database when none is held yet). */
    suspend fun getZmqState(): DataSyncStateApiModel? = state ?: dataSyncProcessor.loadState().also { state = it }

    companion object {
        /** Sends the stored state when the link comes up, so the server answers with the missing patches. */
        @JvmStatic
        suspend fun sendInitialDbState(service: ZmqService): Any? {
            // Always reloads from storage, even when a state is already held, and replaces the
            // held state before sending it.
            val state = service.dataSyncProcessor.loadState()
            service.state = state
            service.sendDbState(state)
            return Unit
        }

        /**
         * Applies a state patch for callers that expect an Any? result; it always returns Unit.
         */
        @JvmStatic
        suspend fun processPatchResult(
            service: ZmqService,
            patchState: DataSyncPatchStateApiModel?,
            configEntityType: EntityType?,
            forceSend: Boolean,
            metadata: DataSyncPatchMetadataApiModel?
        ): Any? {
            service.handleStatePatch(patchState, configEntityType, forceSend, metadata)
            return Unit
        }
    }
}
