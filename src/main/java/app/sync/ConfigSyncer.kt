/*
 * Writes configuration models that arrive as data-sync patches into the local stores.
 * handleConfigEntity and handlePermission take a patch, pick its concrete subtype and pass the
 * carried model to one sync function or store call. Each sync function converts the model with its
 * as… extension functions and hands the rows to the DAOs, writing a parent row before the rows
 * that point to it. Where links or content belong to one owner, they are deleted by that owner's
 * id before the new set is inserted, so each sync replaces that set instead of adding to it.
 */
package app.sync

import app.account.AccountRepository
import app.database.dao.MapQueryDao
import app.database.dao4.SensorDao
import app.database.queries.GroupMemberRepository
import app.database.tenant.TenantConfigDao
import app.database.user.ForceResetPreferences
import app.dynamic.NotificationDao
import app.group2.GroupDao
import app.incident4.ContentDao
import app.monitor.MonitorDao as IncidentDao
import form.data.FormDao
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.network.model.configuration.dynamicentity.DynamicEntityApiModel
import net.cylerel.app.core.network.model.configuration.form.FormApiModel
import net.cylerel.app.core.network.model.configuration.form.FormConditionalApiModel
import net.cylerel.app.core.network.model.configuration.group.GroupApiModel
import net.cylerel.app.core.network.model.configuration.incident.DalviRoApiModel
import net.cylerel.app.core.network.model.configuration.maps.MapConfigApiModel
import net.cylerel.app.core.network.model.configuration.monitor.MonitorApiModel
import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel
import net.cylerel.app.core.network.model.configuration.tenant.TenantConfigApiModel
import net.cylerel.app.core.network.model.configuration.user.UserApiModel
import util.onContentInserted
import app.database.dao4.SensorToAccountEntity
import net.cylerel.app.core.enums.datasync.RevisionType
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchConfigApiModel
import timber.log.Timber

/**
 * Holds only the stores it writes to, with no fields of its own that change, so calls share no
 * state beyond what those stores keep.
 */
class ConfigSyncer(
    private val userRepository: ForceResetPreferences,
    private val groupMemberRepository: GroupMemberRepository,
    private val groupRepository: GroupDao,
    private val contentDao: ContentDao,
    private val notificationDao: NotificationDao,
    private val sensorRepository: SensorDao,
    private val monitorRepository: IncidentDao,
    private val formRepository: FormDao,
    private val tenantRepository: TenantConfigDao,
    private val mapQueryDao: MapQueryDao,
    private val accountRepository: AccountRepository,
) {
    /**
     * The tenant row goes in first, then the tenant's content rows are cleared by model.id before
     * at most two avatar rows are added, so a model with no mobileAvatars ends with no avatar
     * content.
     */
    suspend fun syncTenant(model: TenantConfigApiModel) {
        val entity = model.asTenantEntity()
        tenantRepository.loadTenantConfig(entity)
        tenantRepository.deleteContentByTenantConfigId(model.id)

        // Preview is written before original; both carry the tenant's id and uuid, and if the
        // conversion yields null the safe call skips the insert and onContentInserted.
        model.mobileAvatars?.preview?.asTenantContentEntity(
            tenantConfigID = model.id,
            tenantCode = model.uuid,
            type = ContentItemType.PREVIEW
        )?.let {
            onContentInserted(tenantRepository.insertTenantConfig(it))
        }

        model.mobileAvatars?.original?.asTenantContentEntity(
            tenantConfigID = model.id,
            tenantCode = model.uuid,
            type = ContentItemType.ORIGINAL
        )?.let {
            onContentInserted(tenantRepository.insertTenantConfig(it))
        }
    }

    /**
     * Group row first, then permission links and user links are each deleted by model.id and
     * rebuilt from the model, one row per id; an empty permissionIds or users list leaves that
     * group with no links of that kind.
     */
    suspend fun syncGroup(model: GroupApiModel) {
        val entity = model.asEntity()
        groupRepository.insertGroup(entity)
        groupMemberRepository.deleteByGroupId(model.id)
        groupMemberRepository.insertAll(model.permissionIds.map { model.asPermissionToGroupEntity(it) })
        userRepository.deleteUserGroupLinksByGroupId(model.id)
        userRepository.insertUserGroupLinks(model.users.map { model.asUserGroupLinkEntity(it) })
    }

    /**
     * Content rows are written before the user row, original before preview, and a null model.id
     * is written as 0 in the content rows and in the link delete.
     */
    suspend fun syncUser(model: UserApiModel) {
        val entity = model.asEntity()
        val uuid = model.uuid ?: ""
        userRepository.findByUuid(uuid)
        userRepository.deleteContentByUuid(uuid)
        model.contents?.original?.asUser(model.id ?: 0L, uuid, ContentItemType.ORIGINAL)?.let {
            onContentInserted(userRepository.insertUserContent(it))
        }
        model.contents?.preview?.asUser(model.id ?: 0L, uuid, ContentItemType.PREVIEW)?.let {
            onContentInserted(userRepository.insertUserContent(it))
        }
        userRepository.insertUser(entity)
        userRepository.deleteUserGroupLinksByUserId(model.id ?: 0L)
        // A null groupIds becomes an empty list, so after the delete above the user ends up with
        // no group links.
        userRepository.insertUserGroupLinks(model.groupIds?.map { model.asUserGroupLinkEntity(it) }
            ?: emptyList())
    }

    /**
     * Rows keyed by the uuid are deleted before content and the sensor row are added, and a null
     * model.id is written as 0 in the content rows.
     */
    suspend fun syncSensor(model: SensorApiModel) {
        val currentSensorUuid = model.uuid ?: ""
        sensorRepository.findByUuid(currentSensorUuid)
        sensorRepository.deleteByUuid(currentSensorUuid)
        sensorRepository.findByIdentifier(currentSensorUuid)

        model.contents?.original?.asEntity(model.id ?: 0L, currentSensorUuid, ContentItemType.ORIGINAL)?.let { content ->
            onContentInserted(sensorRepository.insertLocalContent(content))
        }
        model.contents?.preview?.asEntity(model.id ?: 0L, currentSensorUuid, ContentItemType.PREVIEW)?.let { content ->
            onContentInserted(sensorRepository.insertLocalContent(content))
        }

        val entity = model.asEntity()
        sensorRepository.insertSensor(entity)
        // One link row per location id, e.g. locationIds [3, 5] gives two SensorToAccountEntity
        // rows; a null locationIds hands insertAll an empty list.
        sensorRepository.insertAll(model.locationIds?.map { model.asSensorGroup(it) } ?: emptyList<SensorToAccountEntity>())

    }

    /**
     * Used for all three monitor kinds in handleConfigEntity; the monitor row goes in first, then
     * four link lists, each built with one row per sensor id, page assignment, account id or zone
     * account, copied into an ArrayList before the DAO call.
     */
    suspend fun syncMonitor(model: MonitorApiModel) {
        val entity = model.asEntity()
        monitorRepository.insertRecord(entity)
        monitorRepository.updateById(model.id)
        monitorRepository.upsertItems(ArrayList(model.sensorIds.map { model.asMonitorToSensorEntity(it) }))
        monitorRepository.deleteItems(ArrayList(model.sensorToPageAssignments.map { model.asMonitorSensorToPageAssignment(it) }))

        monitorRepository.countById(model.id)
        monitorRepository.updateItems(ArrayList(model.accountIds.map { model.asMonitorToAccountEntity(it) }))
        monitorRepository.deleteById(model.id)
        monitorRepository.insertItems(ArrayList(model.zoneAccounts.map { model.asMonitorZoneAccountEntity(it) }))

    }

    /**
     * Writes one conditional and then its children depth first, each child under the same
     * sectionId with the current model.id as its parent; a top-level call passes null, which is
     * stored as 0.
     */
    suspend fun syncFormConditional(
        model: FormConditionalApiModel,
        sectionId: Long,
        parentId: Long?
    ) {
        // Example: conditional 7 with child 9, whose own child is 12, gives rows (7, parent 0),
        // (9, parent 7), (12, parent 9), written in that order.
        val entity  = model.asEntity(
            sectionId = sectionId,
            parentId = parentId ?: 0
        )
        formRepository.insertFormConditional(entity)
        model.children.forEach {
            syncFormConditional(
                it,
                sectionId,
                model.id
            )
        }
    }

    /**
     * Stores the form and, in order, each page, its sections, their widgets (each with its items
     * and its picture or file) and the sections' conditionals. A child row takes the id its
     * parent row was stored under.
     */
    suspend fun syncForm(model: FormApiModel) {
        // The form's own return value is not used: pages take model.id, while sections and widgets
        // take the ids returned by their parents' inserts.
        formRepository.insertForm(model.asEntity())
        model.pages.forEach { page ->
            val pageId = formRepository.insertPage(page.asEntity(model.id))
            page.sections.forEach { section ->
                val sectionId = formRepository.insertSection(section.asEntity(pageId))
                section.widgets.forEach { widget ->
                    val widgetId = formRepository.insertWidget(widget.asEntity(pageId, sectionId))
                    formRepository.insertWidgetItems(ArrayList(widget.items.map { it.asEntity(widgetId) }))
                    widget.contents?.original?.let { formRepository.insertWidgetContent(it.asWidgetContent(widgetId, ContentItemType.ORIGINAL)) }
                    widget.contents?.preview?.let { formRepository.insertWidgetContent(it.asWidgetContent(widgetId, ContentItemType.PREVIEW)) }
                }
                // Conditionals are written after all of the section's widgets, as top-level
                // entries with a null parent.
                section.conditionals.forEach { syncFormConditional(it, sectionId, null) }
            }
        }
    }

    /** An incident category and its links to its groups. */
    suspend fun syncCategory(model: DalviRoApiModel) {
        // The category row is written before the links that point to it, one link row per group.
        contentDao.insert(model.asEntity())
        contentDao.insertAll(ArrayList(model.groups.map { model.asCategoryToGroupEntity(it) }))
    }

    /** A dynamic entity (the form's dynamic drop-downs pick them) and its metadata. */
    suspend fun syncDynamicEntity(model: DynamicEntityApiModel) {
        // One metadata row per entry in metaData, written after the entity row.
        notificationDao.upsert(model.asEntity())
        notificationDao.upsertAll(ArrayList(model.metaData.map { model.asMetaDataEntity(it) }))
    }

    /** A map and its floors (the pin maps' floors). */
    suspend fun syncMap(model: MapConfigApiModel) {
        // Each floor is tagged with model.id and written after the map row.
        mapQueryDao.updateMapConfig(model.asEntity())
        model.floors.forEach { mapQueryDao.updateFloor(it.asEntity(model.id)) }
    }

    /**
     * A LOOKUP patch (ZmqService): a permission it carries is kept by id with its code
     * (GroupMemberRepository.insertPermission), so the groups' permissions can be read by code.
     */
    suspend fun handlePermission(patch: DataSyncPatchConfigApiModel) {
        // Only the permissions' codes are kept (by id), for the groups' permissions (permission_to_group).
        val permission = (patch as? DataSyncPatchConfigApiModel.PermissionEntity)?.entity
        // A patch of any other subtype, one with a null entity, or a DELETE revision is only
        // logged, so a deleted permission's stored code stays in place.
        if (permission == null || patch.revisionType == RevisionType.DELETE) {
            Timber.d("Lookup %s read, no store for it", patch.entityType)
            return
        }
        // Only the id and name are passed on, so a repeated patch for the same permission calls
        // insertPermission again with the same pair.
        groupMemberRepository.insertPermission(permission.id, permission.name)
    }

    /**
     * A CONFIG, CONFIG_FULL or CONFIG_INCREMENTAL patch (ZmqService): the configuration entity it
     * carries is written by the sync function of its kind (users, groups, sensors, the three kinds
     * of monitors, the tenant, accounts, forms, incident categories, dynamic entities, maps). A
     * DELETE revision and the kinds without a writer here are skipped.
     */
    suspend fun handleConfigEntity(patch: DataSyncPatchConfigApiModel) {
        // Each branch skips a DELETE and skips a null entity without logging; only subtypes with
        // no branch reach the log in else. Accounts go straight to accountRepository.insertAccount
        // with no conversion step here.
        when (patch) {
            is DataSyncPatchConfigApiModel.UserEntity -> if (patch.revisionType != RevisionType.DELETE) patch.entity?.let { syncUser(it) }
            is DataSyncPatchConfigApiModel.GroupEntity -> if (patch.revisionType != RevisionType.DELETE) patch.entity?.let { syncGroup(it) }
            is DataSyncPatchConfigApiModel.SensorEntity -> if (patch.revisionType != RevisionType.DELETE) patch.entity?.let { syncSensor(it) }
            is DataSyncPatchConfigApiModel.FormMonitorEntity -> if (patch.revisionType != RevisionType.DELETE) patch.entity?.let { syncMonitor(it) }
            is DataSyncPatchConfigApiModel.OnSiteMonitorEntity -> if (patch.revisionType != RevisionType.DELETE) patch.entity?.let { syncMonitor(it) }
            is DataSyncPatchConfigApiModel.SensorMonitorEntity -> if (patch.revisionType != RevisionType.DELETE) patch.entity?.let { syncMonitor(it) }
            is DataSyncPatchConfigApiModel.AccountEntity -> if (patch.revisionType != RevisionType.DELETE) patch.entity?.let { accountRepository.insertAccount(it) }
            is DataSyncPatchConfigApiModel.TenantConfigEntity -> if (patch.revisionType != RevisionType.DELETE) patch.entity?.let { syncTenant(it) }
            is DataSyncPatchConfigApiModel.FormEntity -> if (patch.revisionType != RevisionType.DELETE) patch.entity?.let { syncForm(it) }
            is DataSyncPatchConfigApiModel.DalviRoEntity -> if (patch.revisionType != RevisionType.DELETE) patch.entity?.let { syncCategory(it) }
            is DataSyncPatchConfigApiModel.DynamicEntityEntity -> if (patch.revisionType != RevisionType.DELETE) patch.entity?.let { syncDynamicEntity(it) }
            is DataSyncPatchConfigApiModel.MapEntity -> if (patch.revisionType != RevisionType.DELETE) patch.entity?.let { syncMap(it) }
            else -> Timber.d("Config entity %s not stored here", patch.entityType)
        }
    }
}
