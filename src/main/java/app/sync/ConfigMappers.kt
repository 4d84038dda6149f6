/*
 * Each function here is an extension that turns one server model into one local row, either a
 * whole object or a link between two objects. Link and child mappers take the other side's id as
 * an argument and take their own side from the receiver. Because of this, the caller has to map a
 * parent, such as a form, page, section or widget, before its children, using the ids it sends.
 * Nullable server fields are given fixed fallbacks: 0L for ids, "" for uuids, NONE for enums,
 * false for flags and an empty list for id lists.
 */
package app.sync

import app.database.dao4.LocalContentEntity
import app.database.dao4.SensorEntity
import app.database.dao4.SensorToAccountEntity
import app.database.queries.PermissionToGroupEntity
import app.database.tenant.SensorRecord
import app.database.tenant.TenantContentEntry
import app.database.user.UserContentEntry
import app.database.user.UserEntity
import app.database.user.UserGroupLinkEntry
import app.group2.GroupEntity
import app.monitor.MonitorEntity
import app.monitor.MonitorSensorToPageAssignment
import app.monitor.MonitorToAccountEntity
import app.monitor.MonitorToSensorEntity
import app.monitor.MonitorZoneAccountEntry
import app.database.dao.MapConfigEntity
import app.database.dao.MapFloorEntity
import app.dynamic.DynamicEntity
import app.dynamic.DynamicMetaDataEntity
import app.incident4.DalviRoEntity
import app.incident4.DalviRoToGroupEntity
import form.data.FormConditionalEntity
import form.data.FormEntity
import form.data.FormPageEntity
import form.data.FormSectionEntity
import form.data.FormWidgetContentEntity
import form.data.FormWidgetEntity
import form.data.FormWidgetItemEntity
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.configuration.form.FormConditionalType
import net.cylerel.app.core.enums.configuration.sensor.SensorType
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.network.model.configuration.dynamicentity.DynamicEntityApiModel
import net.cylerel.app.core.network.model.configuration.dynamicentity.DynamicMetaDataApiModel
import net.cylerel.app.core.network.model.configuration.form.FormApiModel
import net.cylerel.app.core.network.model.configuration.form.FormConditionalApiModel
import net.cylerel.app.core.network.model.configuration.form.FormPageApiModel
import net.cylerel.app.core.network.model.configuration.form.FormSectionApiModel
import net.cylerel.app.core.network.model.configuration.form.FormWidgetApiModel
import net.cylerel.app.core.network.model.configuration.form.FormWidgetItemApiModel
import net.cylerel.app.core.network.model.configuration.incident.DalviRoApiModel
import net.cylerel.app.core.network.model.configuration.maps.MapConfigApiModel
import net.cylerel.app.core.network.model.configuration.maps.MapFloorApiModel
import net.cylerel.app.core.network.model.configuration.group.GroupApiModel
import net.cylerel.app.core.network.model.configuration.monitor.MonitorApiModel
import net.cylerel.app.core.network.model.configuration.monitor.MonitorSensorToPageAssignmentApiModel
import net.cylerel.app.core.network.model.configuration.monitor.MonitorZoneAccountApiModel
import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel
import net.cylerel.app.core.network.model.configuration.tenant.TenantConfigApiModel
import net.cylerel.app.core.network.model.configuration.user.UserApiModel
import net.cylerel.app.core.network.model.content.ContentsApiModel

// The rows ConfigSyncer stores for the configuration models a data-sync patch carries. Every row
// comes from the server (CreationType.SERVER); a server id is stored as the row's id too, so a
// re-sent model replaces its row (the inserts are INSERT OR REPLACE).

fun TenantConfigApiModel.asTenantEntity() = SensorRecord(id)

/**
 * The tenant's config id and code come from the caller, not from the content. A content without an
 * id is stored with server id 0L, and one without a status is stored with ContentStatus.NONE.
 */
fun ContentsApiModel.Content.asTenantContentEntity(tenantConfigID: Long, tenantCode: String, type: ContentItemType) =
    TenantContentEntry(tenantConfigID, tenantCode, id ?: 0L, type, fullUrl, mimeType, contentStatus ?: ContentStatus.NONE, CreationType.SERVER)

/**
 * The arguments are positional, so their order must follow GroupEntity's constructor. fromConfig =
 * true and fromIncidentData = false mark the row as one from configuration sync. The permission,
 * user, category and account id lists stay on the row, and asPermissionToGroupEntity and
 * asUserGroupLinkEntity also turn them into separate link rows.
 */
fun GroupApiModel.asEntity() = GroupEntity(
    id, uuid, CreationType.SERVER, nodeId, name, allAccounts, popular, status, permissionIds, users, categories,
    accountIds, fromConfig = true, fromIncidentData = false, modifiedDate = modifiedDate,
)

/**
 * The caller makes one row per permission id of the group. Each row carries the group's nodeId
 * along with both ids.
 */
fun GroupApiModel.asPermissionToGroupEntity(permissionId: Long) =
    PermissionToGroupEntity(permissionId, id, CreationType.SERVER, nodeId)

/** The link of this group to one of its users. */
fun GroupApiModel.asUserGroupLinkEntity(userId: Long) = UserGroupLinkEntry(id, userId, CreationType.SERVER)

/**
 * The server id fills both id and serverId. For example, a user with id 42 and a null status
 * becomes id 42, serverId 42, status ActivityStatus.NONE. A missing uuid becomes "", the reset
 * flags become false, groupIds becomes empty and nodeId becomes 0L. filePath starts as null
 * because no local picture exists at mapping time.
 */
fun UserApiModel.asEntity() = UserEntity(
    id = id ?: 0L, uuid = uuid ?: "", creationType = CreationType.SERVER, serverId = id ?: 0L,
    firstName = firstName, lastName = lastName, login = login, nfcBadge = nfcBadge, email = email, phone = phone,
    jobTitle = jobTitle, status = status ?: ActivityStatus.NONE, password = password, mobilePin = mobilePin,
    sendPasswordResetOnCreate = sendPasswordResetOnCreate ?: false, forcePinCodeReset = forcePinCodeReset ?: false,
    forcePasswordReset = forcePasswordReset ?: false, groupIds = groupIds ?: emptyList(), nodeId = nodeId ?: 0L,
    filePath = null, modifiedDate = modifiedDate, fromConfig = true, fromIncidentData = false,
)

/** The link of this user to one of its groups. */
fun UserApiModel.asUserGroupLinkEntity(groupId: Long) = UserGroupLinkEntry(groupId, id ?: 0L, CreationType.SERVER)

/** A user's picture (one rendition) as a user_content row. */
fun ContentsApiModel.Content.asUser(userId: Long, uuid: String, type: ContentItemType) =
    UserContentEntry(userId, uuid, id ?: 0L, type, fullUrl, mimeType, contentStatus ?: ContentStatus.NONE, CreationType.SERVER)

/** A sensor's picture (one rendition) as a sensor_content row. */
fun ContentsApiModel.Content.asEntity(sensorId: Long, uuid: String, type: ContentItemType) =
    LocalContentEntity(sensorId, uuid, id ?: 0L, type, fullUrl, mimeType, contentStatus ?: ContentStatus.NONE, CreationType.SERVER)

/**
 * This uses the same fallbacks as the user mapper: id and serverId both come from the server id
 * (0L if missing), type falls back to SensorType.NONE, onSiteAccessPoint falls back to false and
 * locationIds to an empty list. filePath is left null for a picture stored later.
 */
fun SensorApiModel.asEntity() = SensorEntity(
    id = id ?: 0L, uuid = uuid ?: "", creationType = CreationType.SERVER, serverId = id ?: 0L, nodeId = nodeId ?: 0L,
    serialNfc = serialNfc, name = name, type = type ?: SensorType.NONE, beaconUuid = beaconUuid,
    majorBeaconId = majorBeaconId, minorBeaconId = minorBeaconId, modifiedBy = modifiedBy,
    modifiedDate = modifiedDate, status = status ?: ActivityStatus.NONE, mapFloorId = mapFloorId,
    createdBy = createdBy, createdDate = createdDate, description = description, identifier = identifier,
    location1 = location1, location2 = location2, longitude = longitude, latitude = latitude,
    maximumScanDistance = maximumScanDistance, onSiteAccessPoint = onSiteAccessPoint ?: false, filePath = null,
    locationIds = locationIds ?: emptyList(),
)

/** The sensor placed at one of its locations (an account), by the sensor's server id. */
fun SensorApiModel.asSensorGroup(accountId: Long) = SensorToAccountEntity(id ?: 0L, accountId)

/**
 * Every MonitorApiModel field is passed by position. If MonitorEntity's constructor gains or
 * reorders parameters of the same type, values would move into the wrong columns without a compile
 * error.
 */
fun MonitorApiModel.asEntity() = MonitorEntity(
    id, uuid, CreationType.SERVER, nodeId, formId, name, description, location, repeatPeriodValue, repeatPeriodType,
    frequencyTimeType, type, endDate, endTime, startDate, startTime, alwaysActive, weekDays, accountIds, sensorIds,
    minimumKpi, pins, threshold, notificationCriteria, optional, maxDataUsage, groupIds, userIds, lastActivityDate,
    monitorStatus, neverStop, nextRunDate, nextRunStatus, repeat, repeatFrequency, status, windows, statusComment,
    strategy, supportDynamicPeriod, zoneAccountIds, modifiedBy, modifiedDate, createdBy, createdDate, categoryIds,
)

/**
 * This is one link row per sensor id of the monitor; the monitor id comes from the receiver.
 */
fun MonitorApiModel.asMonitorToSensorEntity(sensorId: Long) = MonitorToSensorEntity(id, sensorId, CreationType.SERVER)

/**
 * The row takes its own id, page and sensor from the assignment, and the monitor id from the
 * receiver. It does not take any monitor id the assignment may hold.
 */
fun MonitorApiModel.asMonitorSensorToPageAssignment(assignment: MonitorSensorToPageAssignmentApiModel) =
    MonitorSensorToPageAssignment(assignment.id, id, assignment.pageId, CreationType.SERVER, assignment.sensorId)

/**
 * This is one link row per account id of the monitor.
 */
fun MonitorApiModel.asMonitorToAccountEntity(accountId: Long) = MonitorToAccountEntity(id, accountId, CreationType.SERVER)

/**
 * A zone account without an id is stored under 0L; its name is copied as sent.
 */
fun MonitorApiModel.asMonitorZoneAccountEntity(zoneAccount: MonitorZoneAccountApiModel) =
    MonitorZoneAccountEntry(id, zoneAccount.id ?: 0L, zoneAccount.name, CreationType.SERVER)

/** A conditional without a type is stored as EQUAL (the column is not null). */
fun FormConditionalApiModel.asEntity(sectionId: Long, parentId: Long) = FormConditionalEntity(
    id, parentId, sectionId, uuid, CreationType.SERVER, sourceUuid, value, type ?: FormConditionalType.EQUAL,
)

/**
 * A form without a status gets ActivityStatus.NONE. Its pages are mapped separately, with this
 * form's id passed as formId.
 */
fun FormApiModel.asEntity() = FormEntity(
    id, name, uuid, CreationType.SERVER, description, accountIds, status ?: ActivityStatus.NONE, nodeId, maxScore,
)

/**
 * formId comes from the caller. required, multipleFilling and order are copied unchanged from the
 * server page.
 */
fun FormPageApiModel.asEntity(formId: Long) =
    FormPageEntity(id, formId, title, uuid, CreationType.SERVER, required, multipleFilling, order)

/**
 * pageId comes from the caller; order and collapsible are copied as sent.
 */
fun FormSectionApiModel.asEntity(pageId: Long) =
    FormSectionEntity(id, pageId, title, uuid, CreationType.SERVER, order, collapsible)

/**
 * The widget stores both its page and its section, so the caller must pass the page that actually
 * holds the section. No check here ties the two ids together.
 */
fun FormWidgetApiModel.asEntity(pageId: Long, sectionId: Long) = FormWidgetEntity(
    id, pageId, sectionId, title, value, uuid, CreationType.SERVER, order, max, min, step, required, type,
    decimalFormat, doubleCheckbox, contentUrl,
)

/**
 * The item hangs under widgetId from the caller; notify, alertType and score are copied as sent.
 */
fun FormWidgetItemApiModel.asEntity(widgetId: Long) =
    FormWidgetItemEntity(id, widgetId, title, link, uuid, CreationType.SERVER, order, notify, alertType, score)

/** A widget's picture or file (one rendition) as a form_widget_content row; its local id is generated. */
fun ContentsApiModel.Content.asWidgetContent(widgetId: Long, type: ContentItemType) = FormWidgetContentEntity(
    widgetId = widgetId, serverId = id ?: 0L, contentItemType = type, fullUrl = fullUrl, mimeType = mimeType,
    contentStatus = contentStatus ?: ContentStatus.NONE, creationType = CreationType.SERVER,
)

/**
 * The arguments are positional in DalviRoEntity's order. The groups and subCategories lists stay
 * on the row, and asCategoryToGroupEntity makes the group link rows.
 */
fun DalviRoApiModel.asEntity() = DalviRoEntity(
    id, nodeId, uuid, CreationType.SERVER, parentCategoryId, name, description, status, groups, subCategories,
)

/** The link of this category to one of its groups. */
fun DalviRoApiModel.asCategoryToGroupEntity(groupId: Long) = DalviRoToGroupEntity(id, groupId, CreationType.SERVER)

/**
 * Unlike most mappers in this file, this one passes no CreationType. The fields are copied
 * positionally, and status is passed unchanged.
 */
fun DynamicEntityApiModel.asEntity() =
    DynamicEntity(id, uuid, formReportId, parentEntityId, entityName, entityValue, status)

/**
 * The metadata row keeps its own id, key and value, and takes the owning entity's id from the
 * receiver.
 */
fun DynamicEntityApiModel.asMetaDataEntity(metaData: DynamicMetaDataApiModel) =
    DynamicMetaDataEntity(metaData.id, id, metaData.key, metaData.value)

/**
 * defaultFloorNumber names the floor to show first. The floors themselves are mapped by
 * MapFloorApiModel.asEntity with this config's id.
 */
fun MapConfigApiModel.asEntity() = MapConfigEntity(id, name, mapUrl, defaultFloorNumber, status, CreationType.SERVER)

/** A floor of map [mapConfigId]; its bounding box gives the camera, and it has not been used yet. */
fun MapFloorApiModel.asEntity(mapConfigId: Long) = MapFloorEntity(
    id, mapConfigId, name, floorNumber, mapLayerReference, boundingBox?.longitude, boundingBox?.latitude,
    boundingBox?.zoom, boundingBox?.bearing, boundingBox?.boundingMeters, sensors, null, CreationType.SERVER,
)
