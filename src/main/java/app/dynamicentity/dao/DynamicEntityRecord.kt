package app.dynamicentity.dao

/** An active dynamic entity as DynamicEntityDao reads it (id, entityName, entityValue). */
data class DynamicEntityRecord(
    val id: Long,
    val entityName: String,
    val entityValue: String,
)
