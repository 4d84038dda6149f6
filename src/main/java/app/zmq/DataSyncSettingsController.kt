package app.zmq

import app.prefs.AppPreferences
import app.state.StateRevisionEntity
import app.state.StateRevisionRepository
import java.util.Date
import net.cylerel.app.core.enums.ConfigEntityType
import net.cylerel.app.core.enums.EntityType
import net.cylerel.app.core.enums.datasync.DataSyncPatchType
import net.cylerel.app.core.network.model.datasync.state.DataSyncStateApiModel
import net.cylerel.app.core.network.model.datasync.state.DataSyncStateConfigSettingApiModel
import net.cylerel.app.core.network.model.datasync.state.DataSyncStateRevisionApiModel
import net.cylerel.app.core.network.model.datasync.state.DataSyncStateSettingApiModel

/**
 * Keeps the data-sync state between connections: the revisions each sync stream has reached, one
 * row per tenant and user (table db_state_revision, through [repository]), and the settings the
 * client asks the server to sync with. ZmqService loads it when the link comes up, and saves it
 * after every applied patch.
 */
class DataSyncSettingsController(
    private val repository: StateRevisionRepository,
    private val settings: AppPreferences,
) {

    private val tenantId: String get() = settings.getTenantId() ?: ""
    private val userId: Long get() = settings.getCurrentUserId()

    /** The state to send: the stored revisions (all -1 before the first sync) and the settings. */
    suspend fun loadState(): DataSyncStateApiModel {
        val row = repository.findState(userId, tenantId)
        val revision = if (row == null) DataSyncStateRevisionApiModel() else DataSyncStateRevisionApiModel(
            lookupRevision = row.lookupRevision ?: -1,
            globalRevision = row.globalRevision ?: -1,
            configRevision = row.configRevision ?: -1,
            activityRevision = row.activityRevision ?: -1,
            eventRevision = row.eventRevision ?: -1,
            statusRevision = row.statusRevision ?: -1,
            incidentRevision = row.incidentRevision ?: -1,
            incidentDataRevision = row.incidentDataRevision ?: -1,
        )
        return DataSyncStateApiModel(userId, revision, determineDbState())
    }

    /**
     * The settings of the state: the server reports the database status, and the config types not
     * yet received in full are the ones allowed (all of them before the first full config).
     */
    suspend fun determineDbState(): DataSyncStateSettingApiModel {
        val processed = repository.findState(userId, tenantId)?.processedConfigTypes.orEmpty()
        val allowed = ConfigEntityType.values().filter { it !in processed }
        return DataSyncStateSettingApiModel(
            notifyDatabaseStatus = true,
            configSettings = DataSyncStateConfigSettingApiModel(allowedTypes = allowed.ifEmpty { ConfigEntityType.values().toList() })
        )
    }

    /** Stores the revisions of [state] after a patch of [patchType]; [trigger] is the config type it completed. */
    suspend fun saveState(patchType: DataSyncPatchType?, state: DataSyncStateApiModel, trigger: EntityType?) {
        updateStateRevision(patchType, trigger, state)
    }

    suspend fun updateStateRevision(patchType: DataSyncPatchType?, trigger: EntityType?, stateModel: DataSyncStateApiModel?): Any? {
        val revision = stateModel?.revision ?: return null
        val row = repository.findState(userId, tenantId)
        val processed = row?.processedConfigTypes.orEmpty().toMutableList()
        val type = trigger?.let { t -> ConfigEntityType.values().firstOrNull { it.name == t.name } }
        if (type != null && type !in processed) processed.add(type)
        val now = Date()
        repository.saveState(
            StateRevisionEntity(
                id = userId,
                tenantId = tenantId,
                userId = userId,
                lookupRevision = revision.lookupRevision,
                globalRevision = revision.globalRevision,
                configRevision = revision.configRevision,
                activityRevision = revision.activityRevision,
                eventRevision = revision.eventRevision,
                statusRevision = revision.statusRevision,
                incidentRevision = revision.incidentRevision,
                incidentDataRevision = revision.incidentDataRevision,
                processedConfigTypes = processed,
                lastActivitySyncDate = if (patchType == DataSyncPatchType.ACTIVITY) now else row?.lastActivitySyncDate,
                lastIncidentSyncDate = if (patchType == DataSyncPatchType.INCIDENT) now else row?.lastIncidentSyncDate,
                lastStatusSyncDate = if (patchType == DataSyncPatchType.ONLINE_STATUS) now else row?.lastStatusSyncDate,
            )
        )
        return Unit
    }

    /** After an incoming full sync: the stored revisions start again from the beginning. */
    suspend fun resetState() {
        repository.saveState(
            StateRevisionEntity(
                id = userId, tenantId = tenantId, userId = userId,
                lookupRevision = null, globalRevision = null, configRevision = null, activityRevision = null,
                eventRevision = null, statusRevision = null, incidentRevision = null, incidentDataRevision = null,
                processedConfigTypes = emptyList(),
                lastActivitySyncDate = null, lastIncidentSyncDate = null, lastStatusSyncDate = null,
            )
        )
    }
}
