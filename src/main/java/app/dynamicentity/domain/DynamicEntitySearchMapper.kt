/*
 * Acts as a flow collector that turns each emitted list of entity records into domain models,
 * fetching each record's metadata through the use case's repository, then emits the mapped list to
 * the wrapped collector.
 */
package app.dynamicentity.domain

import app.dynamicentity.dao.DynamicEntityRecord
import kotlinx.coroutines.flow.FlowCollector

class DynamicEntitySearchMapper (
    private val upstream: FlowCollector<List<DynamicEntityDomainModel>>,
    private val useCase: DynamicEntityUseCase,
) : FlowCollector<List<DynamicEntityRecord>> {
    override suspend fun emit(value: List<DynamicEntityRecord>) {
        // map entity records to domain models
        val domainModels = value.map { dynamicEntity ->
            val metaDataList =  ArrayList<DynamicEntityMetaDataDomainModel>()
            // Lookups run one per record in order, so n records cost n queries before emit.
            useCase.repository.getMetadataForEntity(dynamicEntity.id).forEach{
                metaDataList.add(DynamicEntityMetaDataDomainModel(it.key, it.value))
            }

            DynamicEntityDomainModel(
                id = dynamicEntity.id,
                entityName = dynamicEntity.entityName,
                entityValue = dynamicEntity.entityValue,
                metaData = metaDataList
            )
        }
        upstream.emit(domainModels)
    }
}
