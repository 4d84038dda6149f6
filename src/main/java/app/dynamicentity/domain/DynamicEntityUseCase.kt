/*
 * Fetches an entity through getActiveEntityById and, if one is found, builds a domain model from
 * it and its metadata; the repository is public, and the search mapper uses it for the same
 * metadata lookup.
 */
package app.dynamicentity.domain

import app.dynamicentity.dao.DynamicEntityDao

class DynamicEntityUseCase(val repository: DynamicEntityDao) {
    suspend fun fetchDynamicEntity(id:Long): DynamicEntityDomainModel? {
        val entity = repository.getActiveEntityById(id)
        if (entity!= null) {
            val metaDataList = ArrayList<DynamicEntityMetaDataDomainModel>()
            repository.getMetadataForEntity(entity.id).forEach{
                metaDataList.add( DynamicEntityMetaDataDomainModel(it.key, it.value))
            }
            return DynamicEntityDomainModel(
                id = entity.id,
                entityName = entity.entityName,
                entityValue = entity.entityValue,
                metaData = metaDataList
            )
        } else {
            // Nothing found: null is returned and no metadata query runs.
            return  null
        }
    }
}
