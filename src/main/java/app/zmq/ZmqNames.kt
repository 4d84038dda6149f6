package app.zmq

import app.oneshot.ApiResult
import app.sync.IncidentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import net.cylerel.app.core.enums.EntityType
import net.cylerel.app.core.features.appstate.AppStateController
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchConfigApiModel
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchStateApiModel
import timber.log.Timber

// R8-renamed members as the zmq package's Kotlin code calls them (see stubs/NAMES.md).

/** DataSyncPatchStateApiModel getters in R8's sorted order: a limited, b multipart, c numberOfParts, d part. */
fun DataSyncPatchStateApiModel.a(): Boolean = limited
fun DataSyncPatchStateApiModel.b(): Boolean = multipart
fun DataSyncPatchStateApiModel.c(): Int = numberOfParts
fun DataSyncPatchStateApiModel.d(): Int = part

/** DataSyncPatchConfigApiModel.a: its entityType. */
val DataSyncPatchConfigApiModel.a: EntityType? get() = entityType

/** AppStateController.s: the connection-reset flag; b(value) sets a flag's value. */
val AppStateController.s: MutableStateFlow<Boolean> get() = connectionResetRequired
fun MutableStateFlow<Boolean>.b(value: Boolean) { this.value = value }

/** AppStateController.l(config, activity, incident): setSyncStates. */
fun AppStateController.l(isConfigSynced: Boolean, isActivitySynced: Boolean, isIncidentSynced: Boolean) =
    setSyncStates(isConfigSynced, isActivitySynced, isIncidentSynced)

/** AppStateController.g(): refresh. */
fun AppStateController.g() = refresh()

/** DataSyncSettingsController.a(): resetState, after an incoming full sync. */
suspend fun DataSyncSettingsController.a() = resetState()

/** IncidentRepository.c(): after a limited incident patch (only part of the incidents came). */
fun IncidentRepository.c() = Timber.d("Incident patch was limited: the next revisions complete it")

/** JsonAdapter.a(reader): fromJson. */
fun <T> com.squareup.moshi.JsonAdapter<T>.a(reader: com.squareup.moshi.JsonReader): T? = fromJson(reader)

/** The tenant state's fetch under the name ZmqService calls. */
suspend fun app.alnemex.AlneMexFetcher.getAlneMex() = fetchState()

/** ZmqService's private sendDbStateIfRequired under the parameter names the patch reader passes. */
fun ZmqService.sendDbStateIfRequired(
    metadata: net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchMetadataApiModel?,
    patchState: DataSyncPatchStateApiModel,
    currentDbState: net.cylerel.app.core.network.model.datasync.state.DataSyncStateApiModel?,
    hasFullSyncData: Boolean
) = sendDbStateIfRequiredAfterPatch(metadata, patchState, currentDbState, hasFullSyncData)
