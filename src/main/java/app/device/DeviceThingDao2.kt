/*
 * Implements DeviceThingDao by forwarding each call unchanged to the DAO of the database that
 * DatabaseHolder holds.
 */
package app.device

import kotlinx.coroutines.flow.Flow
import app.database2.DatabaseHolder

class DeviceThingDao2(val database: DatabaseHolder) : DeviceThingDao {
    /**
     * Re-read on every access, so calls reach whatever database is held at that moment; if
     * appDatabase is null, any call throws NullPointerException.
     */
    val dao: DeviceThingDao get() = database.appDatabase!!.deviceThingDao()

    override fun findThing(thing: String): Flow<DTDeviceThingEntity?> =
        dao.findThing(thing)

    override suspend fun findThingById(id: String): DTDeviceThingEntity? =
        dao.findThingById(id)

    override fun searchThingsByName(nameQuery: String): Flow<List<DTDeviceThingEntity>> =
        dao.searchThingsByName(nameQuery)

    override suspend fun getAllThings(): List<DTDeviceThingEntity> =
        dao.getAllThings()

    override suspend fun insertThing(thing: DTDeviceThingEntity) =
        dao.insertThing(thing)

    override suspend fun insertReading(reading: DTDeviceThingReadingEntity) =
        dao.insertReading(reading)
}
