package app.dynamic

import net.cylerel.app.core.enums.ActivityStatus

/** A row of dynamic_entity, as NotificationDao.upsert/upsertAll write it (UpsertAdapter kind 2). */
data class DynamicEntity(
    val id: Long,
    val uuid: String?,
    val formReportId: Long,
    val parentEntityId: Long,
    val entityName: String,
    val entityValue: String,
    val status: ActivityStatus,
)
