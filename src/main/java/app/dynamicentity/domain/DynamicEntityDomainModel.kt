/*
 * Domain view of an entity record together with its key-value metadata.
 */
package app.dynamicentity.domain

data class DynamicEntityDomainModel(
    val id: Long,
    val entityName: String,
    val entityValue: String,
    val metaData: ArrayList<DynamicEntityMetaDataDomainModel>
)
