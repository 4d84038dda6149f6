/*
 * Implements DeviceStateDao by forwarding each insert and lookup to the DAO of the holder's
 * current database, which must be non-null at the moment of the call.
 */
package app.database.dao5

import app.database2.DatabaseHolder

class DeviceStateDao2(
    private val databaseProvider: DatabaseHolder
) : DeviceStateDao {

    override suspend fun insert(deviceStateEntity: DeviceStateEntity) {
        databaseProvider.database!!.deviceStateDao().insert(deviceStateEntity)
    }

    override fun getDeviceState(tenantId: String, userId: Long): DeviceStateEntity? {
        return databaseProvider.database!!.deviceStateDao().getDeviceState(tenantId, userId)
    }
}
