/*
 * Replaces the stored layer-to-group references for one map style URL with those in the style now
 * served. It fetches the style through the use case's API client using the token-bearing URL, and
 * writes through the use case's DAO.
 */
package app.maps.config

import app.database.dao.MapLayerToMapLayerReferenceEntity
import net.cylerel.app.core.enums.CreationType
import timber.log.Timber

internal class UpdateMapLayerReferences(private val url: String, private val repository: MapConfigUseCase) {
    suspend operator fun invoke() {
        val updatedUrl = MapUrlTokenAppender.appendTokenToUrl(url)
        if (updatedUrl.isBlank()) {
            return
        }
        try {
            repository.apiService.client.api.getMapStyle(updatedUrl).also {
                // A failed or empty response leaves the stored references untouched.
                if (!it.isSuccessful || it.body() == null) {
                    return
                }
            }.body()?.let { mapStyleApiModel ->
                val mapLayerReferences = mutableListOf<MapLayerToMapLayerReferenceEntity>()
                mapStyleApiModel.layers.forEach { mapLayerApiModel ->
                    (mapLayerApiModel.metadata?.get("mapbox:group") as? List<String> ?: emptyList()).forEach { s ->
                        mapLayerReferences.add(MapLayerToMapLayerReferenceEntity(url, mapLayerApiModel.id, s, CreationType.SERVER))
                    }
                }
                // Rows are keyed by the URL without the token, so they match lookups made with the
                // config's map URL. Old rows are removed before the new ones are inserted.
                repository.mapConfigDao.deleteByName(url)
                repository.mapConfigDao.insertAll(mapLayerReferences)
            }
        } catch (t: Exception) {
            // Any exception, from the network or the DAO, is only logged, so a forced refresh goes
            // on with whatever references are stored.
            Timber.i("updateMapLayerReferences network error $t")
        }
    }
}
