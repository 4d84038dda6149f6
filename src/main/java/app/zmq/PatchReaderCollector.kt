/*
 * Reads one data sync patch per emitted JsonReader as a stream, applying each config, activity,
 * period and incident revision item to ZmqService as soon as the patch type is known, and holding
 * earlier items until the type key arrives. The patch type, the full-sync flag, the patch state
 * and the metadata are kept in locals until the object closes. The patch state then decides
 * whether the database is wiped for a full sync or the state patch is handed to the service, with
 * incident and db-state follow-ups after either. A null reader and any exception end in a log and
 * a call to service.appState.s.b(true).
 */
package app.zmq

import app.network.api.MoshiJson
import com.squareup.moshi.JsonReader
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.enums.EntityType
import net.cylerel.app.core.enums.datasync.DataSyncPatchType
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchConfigApiModel
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchMetadataApiModel
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchStateApiModel
import net.cylerel.app.core.network.model.datasync.patch.IncidentRevisionApiModel
import net.cylerel.app.core.network.model.datasync.patch.MonitorActivityWrapperApiModel
import net.cylerel.app.core.network.model.datasync.patch.PeriodWrapperApiModel
import timber.log.Timber

/**
 * FlowCollector<JsonReader?> that parses and applies a data sync patch.
 */
class PatchReaderCollector(private val service: ZmqService) : FlowCollector<JsonReader?> {
    /**
     * Each reader the flow emits is fully parsed and applied before emit returns, so the upstream
     * flow is suspended until then.
     */
    override suspend fun emit(value: JsonReader?) {
        processReader(value)
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod", "TooGenericExceptionCaught")
    private suspend fun processReader(reader: JsonReader?) {
        try {
            // A null reader logs 0 here; the same hash is logged when processing finishes, so
            // start and end lines for one reader can be matched.
            Timber.d("Started processing reader ${reader?.hashCode() ?: 0}")
            // A null reader takes the same reporting path as a parse failure, without reading
            // anything.
            if (reader == null) {
                Timber.i("ZmqService parser exception reader == null")
                service.appState.s.b(true)
                return
            }
            // These values stay null or false when their key is absent from the patch object.
            var dataSyncPatchType: DataSyncPatchType? = null
            var patchState: DataSyncPatchStateApiModel? = null
            var metadata: DataSyncPatchMetadataApiModel? = null
            var configEntityType: EntityType? = null
            var hasFullSyncData = false
            // Items read before the patch type is known are queued here and applied once it arrives
            val lookups = ArrayList<DataSyncPatchConfigApiModel>()
            // Each list only grows while dataSyncPatchType is still null.
            val incidentRevisions = ArrayList<IncidentRevisionApiModel>()
            val periodWrappers = ArrayList<PeriodWrapperApiModel>()
            val activityWrappers = ArrayList<MonitorActivityWrapperApiModel>()
            // The counters count every item read, whether it is applied at once or queued, and are
            // used only in the final log line.
            var configEntityCounter = 0
            var activityCounter = 0
            var periodCounter = 0
            var incidentCounter = 0
            // The patch must be a single JSON object; any other top-level value throws and ends in
            // the catch block.
            reader.beginObject()
            while (reader.hasNext()) {
                @Suppress("CascadeIf")
                when (reader.selectName(service.getSyncStateKeys())) {
                    0 -> {
                        // Once the type is known, everything queued so far is replayed: configs
                        // first, then activities, incident revisions and periods. This order can
                        // differ from the order in which the arrays appeared in the JSON.
                        dataSyncPatchType = DataSyncPatchType.a(reader.nextString())
                        lookups.forEach { config ->
                            service.applyConfig(dataSyncPatchType, config)
                            // For CONFIG_FULL, configEntityType ends up as the a value of the last
                            // queued config.
                            if (dataSyncPatchType == DataSyncPatchType.CONFIG_FULL) {
                                configEntityType = config.a
                            }
                        }
                        activityWrappers.forEach { service.applyActivity(dataSyncPatchType, it) }
                        incidentRevisions.forEach { service.applyIncidentRevision(dataSyncPatchType, it) }
                        periodWrappers.forEach { service.applyPeriod(dataSyncPatchType, it) }
                    }
                    1 -> hasFullSyncData = reader.nextBoolean()
                    // patchState may stay null here, and that later skips all post-processing.
                    2 -> patchState = MoshiJson.adapterFor(
                        service.getPatchJsonParser(),
                        DataSyncPatchStateApiModel::class.java
                    ).a(reader)
                    // The !! makes a null metadata value throw, so the whole patch goes to the
                    // catch block.
                    7 -> metadata = MoshiJson.adapterFor(
                        service.getPatchJsonParser(),
                        DataSyncPatchMetadataApiModel::class.java
                    ).a(reader)!!
                    3 -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val config = MoshiJson.adapterFor(
                                service.getPatchJsonParser(),
                                DataSyncPatchConfigApiModel::class.java
                            ).a(reader)!!
                            // A local copy lets the compiler smart-cast the captured var to
                            // non-null.
                            val type = dataSyncPatchType
                            if (type != null) {
                                service.applyConfig(type, config)
                                if (type == DataSyncPatchType.CONFIG_FULL) {
                                    // For CONFIG_FULL, the last config in the array wins; for
                                    // example, configs with a values X then Y leave Y.
                                    configEntityType = config.a
                                }
                            } else {
                                lookups.add(config)
                            }
                            configEntityCounter++
                        }
                        reader.endArray()
                    }
                    4 -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val activityWrapper = MoshiJson.adapterFor(
                                service.getPatchJsonParser(),
                                MonitorActivityWrapperApiModel::class.java
                            ).a(reader)!!
                            val type = dataSyncPatchType
                            if (type != null) {
                                service.applyActivity(type, activityWrapper)
                            } else {
                                activityWrappers.add(activityWrapper)
                            }
                            activityCounter++
                        }
                        reader.endArray()
                    }
                    5 -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val periodWrapper = MoshiJson.adapterFor(
                                service.getPatchJsonParser(),
                                PeriodWrapperApiModel::class.java
                            ).a(reader)!!
                            val type = dataSyncPatchType
                            if (type != null) {
                                service.applyPeriod(type, periodWrapper)
                            } else {
                                periodWrappers.add(periodWrapper)
                            }
                            periodCounter++
                        }
                        reader.endArray()
                    }
                    6 -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val incidentRevision = MoshiJson.adapterFor(
                                service.getPatchJsonParser(),
                                IncidentRevisionApiModel::class.java
                            ).a(reader)!!
                            val type = dataSyncPatchType
                            if (type != null) {
                                service.applyIncidentRevision(type, incidentRevision)
                            } else {
                                incidentRevisions.add(incidentRevision)
                            }
                            incidentCounter++
                        }
                        reader.endArray()
                    }
                    else -> {
                        Timber.d("Skipping unknown name and value: ${reader.peek()}")
                        // The unknown value is skipped so that parsing can continue with the next
                        // key.
                        MoshiJson.skipAnyValue(reader)
                    }
                }
            }
            // Items have already been applied during parsing; only the steps below wait for the
            // whole object to be read.
            reader.endObject()
            // Without a patch state, the patch stops after its items have been applied and logged.
            patchState?.let { state ->
                if (!state.b() || state.d() == state.c()) {
                    // A full sync clears the tables and resets both revisions before storing a new
                    // sync state built from this patch's metadata and state.
                    if (dataSyncPatchType == DataSyncPatchType.INCOMING_FULL_SYNC) {
                        Timber.i("INCOMING_FULL_SYNC: Clearing all tables in the database!!!")
                        service.clearDatabase()
                        service.resetActivityRevision()
                        service.resetIncidentRevision()
                        service.getStorage().l(false, false, false)
                        service.setDataSyncState(
                            service.buildSyncState(
                                metadata = metadata,
                                patchState = patchState,
                                currentDbState = service.state,
                                hasFullSyncData = hasFullSyncData
                            )
                        )
                        // After the new sync state is set, the processor and the sync state
                        // repository are called in this order.
                        val dataSyncProcessor = service.getDataSyncProcessor()
                        dataSyncProcessor.a()
                        service.getSyncStateRepository().g()
                    } else {
                        // Every non-full-sync type, including a null type, goes through
                        // handleStatePatch, which receives the configEntityType captured above.
                        service.handleStatePatch(
                            metadata = metadata,
                            patchState = state,
                            hasFullSyncData = hasFullSyncData,
                            configEntityType = configEntityType
                        )
                    }
                    // This check runs after either branch above, but only for INCIDENT patches.
                    if (state.a() && dataSyncPatchType == DataSyncPatchType.INCIDENT) {
                        service.getIncidentRepository().c()
                    }
                    // INCOMING_FULL_SYNC is not in this list, and a null type never matches, so
                    // neither one triggers sendDbStateIfRequired.
                    if (listOf(
                            DataSyncPatchType.LOOKUP,
                            DataSyncPatchType.ONLINE_STATUS,
                            DataSyncPatchType.INCIDENT_DATA,
                            DataSyncPatchType.INCIDENT,
                            DataSyncPatchType.CONFIG_INCREMENTAL,
                            DataSyncPatchType.CONFIG_FULL,
                            DataSyncPatchType.ACTIVITY,
                            DataSyncPatchType.EVENT
                        ).contains(dataSyncPatchType)
                    ) {
                        service.sendDbStateIfRequired(
                            metadata = metadata,
                            patchState = state,
                            currentDbState = service.state,
                            hasFullSyncData = hasFullSyncData
                        )
                    }
                }
            }
            Timber.d("Processed patch type $dataSyncPatchType")
            Timber.d("Processed patch state $patchState")
            Timber.d("Processed patch currentDbState ${service.state}")
            Timber.d(
                "Processed patch entities=$configEntityCounter activities=$activityCounter periods=$periodCounter incidents=$incidentCounter"
            )
            Timber.d("Finished processing reader ${reader.hashCode()}")
        } catch (e: Exception) {
            Timber.e(e, "ZmqService parser exception")
            service.appState.s.b(true)
        }
    }
}
