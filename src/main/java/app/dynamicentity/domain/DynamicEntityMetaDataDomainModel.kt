/*
 * One key-value metadata pair attached to a dynamic entity.
 */
package app.dynamicentity.domain

data class DynamicEntityMetaDataDomainModel(val key:String, val value: String)
