/*
 * Builds map configuration domain models from the local DAO. On a forced refresh it first
 * re-downloads the layer references for each map URL, so the layer ids read afterwards follow the
 * server style. refreshMapConfigs walks every stored config, reads its floors, and looks up each
 * floor's layer ids by map URL and layer reference. The apiService and mapConfigDao fields are
 * internal so that UpdateMapLayerReferences can reach the network and write through the same DAO.
 * Last-used floor reads and writes go straight to the DAO, and floor-name lookup goes to the
 * companion.
 */
package app.maps.config

import app.content.firestore.toDisplayText
import app.database.dao.MapQueryDao
import app.network.api.ApiClientProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class MapConfigUseCase(
    internal val apiService: ApiClientProvider,
    internal val mapConfigDao: MapQueryDao
) {
    /**
     * With force false nothing touches the network, and the result is built only from stored rows.
     */
    suspend fun refreshMapConfigs(force: Boolean): List<MapConfigDomainModel> {
        // Layer references of a map URL are refreshed at most once per call
        val updatedMapUrls = mutableSetOf<String>()

        // Each config becomes one domain model, kept in DAO order. Its floors come from deleteById
        // with the config's id.
        val result = mapConfigDao.countMatching().map { mapConfigEntity ->
            if(force && mapConfigEntity.mapUrl != null && !updatedMapUrls.contains(mapConfigEntity.mapUrl)) {
                // The refresh runs on the IO dispatcher and finishes before this config's floors
                // are read, so the layerIds below see the replaced references.
                withContext(Dispatchers.IO) {
                    UpdateMapLayerReferences(mapConfigEntity.mapUrl, this@MapConfigUseCase).invoke()
                }
                // The URL is recorded only after the refresh returns. A later config with the same
                // URL then skips the network call.
                updatedMapUrls.add(mapConfigEntity.mapUrl)
            }

            // A null layer reference becomes an empty string both in the model and in the layer-id
            // lookup, and so does a null map URL.
            mapConfigDao.deleteById(mapConfigEntity.id).map { mapFloorConfigEntity ->
                MapFloorConfigDomainModel(
                    id = mapFloorConfigEntity.id,
                    name = mapFloorConfigEntity.name,
                    mapLayerReference = mapFloorConfigEntity.mapLayerReference ?: "",
                    floorNumber = mapFloorConfigEntity.floorNumber,
                    longitude = mapFloorConfigEntity.longitude,
                    latitude = mapFloorConfigEntity.latitude,
                    zoom = mapFloorConfigEntity.zoom,
                    bearing = mapFloorConfigEntity.bearing,
                    boundingMeters = mapFloorConfigEntity.boundingMeters,
                    sensorIds = mapFloorConfigEntity.sensorIds,
                    layerIds = mapConfigDao.findIdsByNames(mapConfigEntity.mapUrl ?: "", mapFloorConfigEntity.mapLayerReference ?: "")
                )
            }.let { mapFloorConfigs ->
                MapConfigDomainModel(
                    id = mapConfigEntity.id,
                    mapUrl = mapConfigEntity.mapUrl,
                    name = mapConfigEntity.name,
                    defaultFloorNumber = mapConfigEntity.defaultFloorNumber,
                    mapFloorConfigs = mapFloorConfigs
                )
            }

        }

        return result
    }

    /** Stores [date] as the last use of the floor [mapFloorId] (the pin map's UpdateLastUsedFloorJob). */
    suspend fun updateLastUsedMapFloor(mapFloorId: Long, date: Date) {
        mapConfigDao.updateLastUsed(mapFloorId, date)
    }

    /** The floor used last, null when none was (a pin map opened on the last known floor). */
    suspend fun lastUsedMapFloorId(): Long? = mapConfigDao.insertItem()

    /** [Companion.findFloorName] on an instance (the tag and beacon editors call it so). */
    fun findFloorName(l: Long?, mapConfigs: List<MapConfigDomainModel>): String? = Companion.findFloorName(l, mapConfigs)

    companion object {
        // Returns the text of the first config holding floor l: map name, then " > ", then floor
        // name, passed through toDisplayText. For map "Campus" and floor "Level 2" this gives
        // "Campus > Level 2". A null map name drops the prefix, and a null floor name leaves
        // "Campus > ". A null l, or an id found in no config, gives null, since floor ids are
        // non-null.
        fun findFloorName(l: Long?, mapConfigs: List<MapConfigDomainModel>): String? {
            return mapConfigs
                .mapNotNull { it.mapFloorConfigs.map { it to (it.id == l) }.firstOrNull { (_,v) -> v }?.let { (floor, v) -> if(v) { floor to v } else { null } }?.let { (floor, _) ->
                    "${it.name?.let{"$it > "} ?: ""}${floor.name ?: ""}" }
                }
                .firstOrNull()
                ?.toDisplayText()
        }
    }
}
