package app.dynamicentity.dao

/** One metadata pair of a dynamic entity as DynamicEntityDao.getMetadataForEntity reads it. */
data class MetaDataRecord(
    val key: String,
    val value: String,
)
