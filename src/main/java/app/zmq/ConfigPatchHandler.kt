package app.zmq

import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchConfigApiModel

/**
 * What ZmqService asks of the config entity writer (app.sync.ConfigSyncer): it stores the lookups
 * (LOOKUP patches: permissions) and the configuration entities (CONFIG, CONFIG_FULL,
 * CONFIG_INCREMENTAL patches: users, groups, sensors, monitors, forms, tenant config, maps …) that
 * data-sync patches carry.
 */
interface ConfigPatchHandler {
    suspend fun handlePermission(patch: DataSyncPatchConfigApiModel)

    suspend fun handleConfigEntity(patch: DataSyncPatchConfigApiModel)
}
