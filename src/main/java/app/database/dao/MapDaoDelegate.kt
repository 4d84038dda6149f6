/*
 * Forwards every MapQueryDao call, unchanged, to the map DAO of the database that a DatabaseHolder
 * currently holds. Callers can then depend on the interface alone, and each call returns whatever
 * that DAO returns.
 */
package app.database.dao

import app.database2.DatabaseHolder
import java.util.Date

class MapDaoDelegate(private val databaseHolder: DatabaseHolder): MapQueryDao {

    override suspend fun insertAll(mapConfigEntites: List<MapLayerToMapLayerReferenceEntity>) = mapDao.insertAll(mapConfigEntites)

    override suspend fun findIdsByNames(name: String, type: String) = mapDao.findIdsByNames(name, type)

    override suspend fun countMatching() = mapDao.countMatching()

    override suspend fun deleteById(id: Long) = mapDao.deleteById(id)

    override suspend fun insertItem() = mapDao.insertItem()

    override suspend fun updateFloor(floor: MapFloorEntity) = mapDao.updateFloor(floor)

    override suspend fun updateLastUsed(mapConfigId: Long, timestamp: Date?) = mapDao.updateLastUsed(mapConfigId, timestamp)

    override suspend fun getLastUsedById(id: Long) = mapDao.getLastUsedById(id)

    override suspend fun deleteByName(name: String) = mapDao.deleteByName(name)

    override suspend fun updateMapConfig(config: MapConfigEntity) = mapDao.updateMapConfig(config)

    /**
     * The DAO is looked up again on each access instead of being stored, so it follows the
     * database the holder has at that moment; the !! throws NullPointerException when no database
     * is set.
     */
    private val mapDao: MapQueryDao
        get() = databaseHolder.database!!.mapDao()

}
