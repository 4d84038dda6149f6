/*
 * Models one configuration change in a data-sync patch as a sealed hierarchy. Each case pairs a
 * nullable revision type with a nullable payload of one configuration model, and passes a fixed
 * EntityType to the base constructor. Callers can therefore branch either on entityType or on the
 * subclass with an exhaustive when. UnknownEntity is the only case with neither a payload nor an
 * entity type.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.EntityType
import net.cylerel.app.core.enums.datasync.RevisionType
import net.cylerel.app.core.network.model.configuration.account.AccountApiModel
import net.cylerel.app.core.network.model.configuration.dynamicentity.DynamicEntityApiModel
import net.cylerel.app.core.network.model.configuration.form.FormApiModel
import net.cylerel.app.core.network.model.configuration.group.GroupApiModel
import net.cylerel.app.core.network.model.configuration.incident.DalviRoApiModel
import net.cylerel.app.core.network.model.configuration.maps.MapConfigApiModel
import net.cylerel.app.core.network.model.configuration.monitor.MonitorApiModel
import net.cylerel.app.core.network.model.configuration.permission.PermissionApiModel
import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel
import net.cylerel.app.core.network.model.configuration.tenant.TenantConfigApiModel
import net.cylerel.app.core.network.model.configuration.user.UserApiModel

/**
 * entityType is set only through the base constructor, so each subclass hard-codes its tag.
 * Because it sits outside the subclasses' primary constructors, their generated equals, hashCode,
 * copy and toString ignore it.
 */
@JsonClass(generateAdapter = true)
sealed class DataSyncPatchConfigApiModel(val entityType: EntityType? = null) {
    /**
     * Both fields default to null, so every entity case can be built with no arguments, and
     * readers must handle a missing revision type or payload.
     */
    @JsonClass(generateAdapter = true)
    data class AccountEntity(
        val revisionType: RevisionType? = null,
        val entity: AccountApiModel? = null,
    ) : DataSyncPatchConfigApiModel(EntityType.ACCOUNT)

    /**
     * A data object with a null entityType and no fields; unlike the other cases, it has no
     * JsonClass annotation.
     */
    data object UnknownEntity : DataSyncPatchConfigApiModel(null)

    @JsonClass(generateAdapter = true)
    data class DynamicEntityEntity(
        val revisionType: RevisionType? = null,
        val entity: DynamicEntityApiModel? = null,
    ) : DataSyncPatchConfigApiModel(EntityType.DYNAMIC_ENTITY)

    @JsonClass(generateAdapter = true)
    data class FormEntity(
        val revisionType: RevisionType? = null,
        val entity: FormApiModel? = null,
    ) : DataSyncPatchConfigApiModel(EntityType.FORM)

    /**
     * FormMonitorEntity, OnSiteMonitorEntity and SensorMonitorEntity all carry MonitorApiModel and
     * differ only in the EntityType they pass up, so only the subclass tells them apart.
     */
    @JsonClass(generateAdapter = true)
    data class FormMonitorEntity(
        val revisionType: RevisionType? = null,
        val entity: MonitorApiModel? = null,
    ) : DataSyncPatchConfigApiModel(EntityType.FORM_MONITOR)

    @JsonClass(generateAdapter = true)
    data class GroupEntity(
        val revisionType: RevisionType? = null,
        val entity: GroupApiModel? = null,
    ) : DataSyncPatchConfigApiModel(EntityType.GROUP)

    /**
     * This case pairs DalviRoApiModel with EntityType.INCIDENT_CATEGORY, not with a tag named
     * after the class.
     */
    @JsonClass(generateAdapter = true)
    data class DalviRoEntity(
        val revisionType: RevisionType? = null,
        val entity: DalviRoApiModel? = null,
    ) : DataSyncPatchConfigApiModel(EntityType.INCIDENT_CATEGORY)

    @JsonClass(generateAdapter = true)
    data class MapEntity(
        val revisionType: RevisionType? = null,
        val entity: MapConfigApiModel? = null,
    ) : DataSyncPatchConfigApiModel(EntityType.MAP)

    @JsonClass(generateAdapter = true)
    data class OnSiteMonitorEntity(
        val revisionType: RevisionType? = null,
        val entity: MonitorApiModel? = null,
    ) : DataSyncPatchConfigApiModel(EntityType.ONSITE_MONITOR)

    @JsonClass(generateAdapter = true)
    data class PermissionEntity(
        val revisionType: RevisionType? = null,
        val entity: PermissionApiModel? = null,
    ) : DataSyncPatchConfigApiModel(EntityType.PERMISSION)

    @JsonClass(generateAdapter = true)
    data class SensorEntity(
        val revisionType: RevisionType? = null,
        val entity: SensorApiModel? = null,
    ) : DataSyncPatchConfigApiModel(EntityType.SENSOR)

    @JsonClass(generateAdapter = true)
    data class SensorMonitorEntity(
        val revisionType: RevisionType? = null,
        val entity: MonitorApiModel? = null,
    ) : DataSyncPatchConfigApiModel(EntityType.SENSOR_MONITOR)

    @JsonClass(generateAdapter = true)
    data class TenantConfigEntity(
        val revisionType: RevisionType? = null,
        val entity: TenantConfigApiModel? = null,
    ) : DataSyncPatchConfigApiModel(EntityType.TENANT_CONFIG)

    /**
     * Same shape as the other cases, tagged EntityType.USER with a nullable user payload.
     */
    @JsonClass(generateAdapter = true)
    data class UserEntity(
        val revisionType: RevisionType? = null,
        val entity: UserApiModel? = null,
    ) : DataSyncPatchConfigApiModel(EntityType.USER)
}
