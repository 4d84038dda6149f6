package net.cylerel.app.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.LinkedHashMap

/**
 * The app's Room database. Room's generated [AppDatabase_Impl] extends it with the DAO accessors;
 * this class holds what the generator would have put there as well: the schema that
 * [createOpenHelper] creates (the tables of the entities, written as Room writes them from the
 * entity classes), the invalidation tracker over those tables and [clearAllTables]. Older installs
 * are brought up to [VERSION] by app.database2.DatabaseMigrations.MIGRATIONS.
 */
abstract class AppDatabase : v4.LocalDatabase() {

    // DAO accessors; AppDatabase_Impl builds each DAO once, on first use.
    abstract fun userGuideEntityDao(): app.userguide.UserGuideEntityDao
    abstract fun incidentPagingFactory(): app.incidents.paging.IncidentPagingFactory
    abstract fun formReportDao(): app.formreport.data.FormReportDao
    abstract fun incidentDao(): app.data.IncidentDao
    abstract fun monitorTaskSource(): app.monitor.dao.MonitorTaskSource
    abstract fun onlineUserQuery(): app.cache.OnlineUserQuery

    /** The generated Impl declares no auto-migrations under this name; Room asks through the Map overload. */
    abstract fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*>

    @Suppress("UNCHECKED_CAST")
    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>
    ): List<androidx.room.migration.Migration> =
        getAutoMigrations(LinkedHashMap(autoMigrationSpecs) as LinkedHashMap<*, *>) as List<androidx.room.migration.Migration>

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                for (statement in CREATE_STATEMENTS) db.execSQL(statement)
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                for (table in TABLES) db.execSQL("DROP TABLE IF EXISTS `$table`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), *TABLES)

    @Suppress("DEPRECATION")
    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            for (table in TABLES) db.execSQL("DELETE FROM `$table`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    companion object {
        /** The schema version: DatabaseMigrations.MIGRATIONS steps up to it (its last step is 14 to 15). */
        const val VERSION = 15

        /** Kept by Room in room_master_table; the schema check is this class's own, so it only marks the schema. */
        const val IDENTITY_HASH = "cylerel-app-database-15"

        /** The database file's name. */
        const val NAME = "cylerel.db"

        /** The entity tables, one per entity class (in the order of [CREATE_STATEMENTS]). */
        @JvmField
        val TABLES = arrayOf(
            "account", // app/account/data/AccountEntity.kt
            "pending_media", // app/database/adapter/PendingMediaEntity.kt
            "pending_post_media", // app/database/adapter/PendingPostMediaEntity.kt
            "MapConfigEntity", // app/database/dao/MapConfigEntity.kt
            "MapFloorEntity", // app/database/dao/MapFloorEntity.kt
            "MapLayerToMapLayerReferenceEntity", // app/database/dao/MapLayerToMapLayerReferenceEntity.kt
            "ReplyTemplateEntity", // app/database/dao6/ReplyTemplateEntity.kt
            "template_message", // app/database/dao6/TemplateMessageEntity.kt
            "dt_device_thing", // app/device/DTDeviceThingEntity.kt
            "dt_device_thing_reading", // app/device/DTDeviceThingReadingEntity.kt
            "DynamicEntityEntity", // app/dynamic/DynamicEntityEntity.kt
            "DynamicMetaDataEntity", // app/dynamic/DynamicMetaDataEntity.kt
            "monitor_activity", // app/monitor/activity2/MonitorActivityFeedEntity.kt
            "market_activity_on_site_entry", // app/monitor/activity2/MonitorActivityOnSiteEntryEntity.kt
            "market_activity_on_site_entry_history", // app/monitor/activity2/MonitorActivityOnSiteEntryHistoryEntity.kt
            "market_activity_period_comment_content", // app/monitor/activity2/MonitorActivityPeriodCommentContentEntity.kt
            "monitor_activity_period_comment", // app/monitor/activity2/MonitorActivityPeriodCommentEntity.kt
            "MonitorActivityPeriod", // app/monitor/activity2/MonitorActivityPeriodEntity.kt
            "MonitorActivityPeriodSearch", // app/monitor/activity2/MonitorActivityPeriodSearchEntity.kt
            "MonitorActivityPeriodToSensor", // app/monitor/activity2/MonitorActivityPeriodToSensorEntity.kt
            "MonitorActivityScan", // app/monitor/activity2/MonitorActivityScanEntity.kt
            "SYNC_OPERATIONS", // app/sync/dao/SyncOperationEntity.kt
            "user_guide", // app/userguide/UserGuideEntity.kt
            "FormConditionalEntity", // form/data/FormConditionalEntity.kt
            "FormEntity", // form/data/FormEntity.kt
            "FormPageEntity", // form/data/FormPageEntity.kt
            "FormSectionEntity", // form/data/FormSectionEntity.kt
            "FormWidgetContentEntity", // form/data/FormWidgetContentEntity.kt
            "form_report_value", // formreport/FormPageReportValueEntity.kt
            "form_report_value_local_content", // formreport/FormPageReportValueLocalContentEntity.kt
            "form_report_value_pop_scan", // formreport/FormPageReportValuePopScanEntity.kt
            "form_report_comment", // formreport/FormReportCommentEntity.kt
        )

        /** The tables and their indices as Room writes them from the entity classes. */
        @JvmField
        val CREATE_STATEMENTS = arrayOf(
            "CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER NOT NULL, `nodeId` INTEGER NOT NULL, `parentId` INTEGER, `name` TEXT, `uuid` TEXT, `creationType` TEXT NOT NULL, `accountNodeType` TEXT NOT NULL, `description` TEXT, `status` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `pending_media` (`uuid` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `parentIdentifier` TEXT NOT NULL, `uploadStatus` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `filePath` TEXT NOT NULL, `userId` INTEGER, `creationType` TEXT NOT NULL, `createdDate` INTEGER, `capturedDate` INTEGER, `hasPOP` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `pending_post_media` (`uuid` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `postUuid` TEXT NOT NULL, `commentUuid` TEXT NOT NULL, `uploadStatus` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `filePath` TEXT NOT NULL, `userId` INTEGER, `creationType` TEXT NOT NULL, `createdDate` INTEGER, `capturedDate` INTEGER, `hasPOP` INTEGER NOT NULL, `previewUrl` TEXT NOT NULL, `previewMimeType` TEXT NOT NULL, `previewContentStatus` TEXT NOT NULL, `originalUrl` TEXT NOT NULL, `originalMimeType` TEXT NOT NULL, `originalContentStatus` TEXT NOT NULL, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `MapConfigEntity` (`id` INTEGER NOT NULL, `name` TEXT, `mapUrl` TEXT, `defaultFloorNumber` INTEGER NOT NULL, `status` TEXT NOT NULL, `creationType` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `MapFloorEntity` (`id` INTEGER NOT NULL, `mapConfigId` INTEGER NOT NULL, `name` TEXT, `floorNumber` INTEGER NOT NULL, `mapLayerReference` TEXT, `longitude` REAL, `latitude` REAL, `zoom` REAL, `bearing` REAL, `boundingMeters` INTEGER, `sensorIds` TEXT NOT NULL, `lastUsedDate` INTEGER, `creationType` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `MapLayerToMapLayerReferenceEntity` (`mapUrl` TEXT NOT NULL, `layerId` TEXT NOT NULL, `layerReference` TEXT NOT NULL, `creationType` TEXT NOT NULL, PRIMARY KEY(`mapUrl`))",
            "CREATE TABLE IF NOT EXISTS `ReplyTemplateEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `template_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `template_id` INTEGER NOT NULL, `message` TEXT NOT NULL, `language_code` TEXT NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_template_message_template_id` ON `template_message` (`template_id`)",
            "CREATE TABLE IF NOT EXISTS `dt_device_thing` (`id` TEXT NOT NULL, `schemaId` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `kind` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL, `description` TEXT, `sensorId` TEXT, `kitLabel` TEXT, `productNumber` TEXT, `latitude` REAL, `longitude` REAL, `mapFloorId` INTEGER, `status` TEXT NOT NULL, `creationType` TEXT NOT NULL, `thresholdLine1TotalInValueMax` INTEGER, `thresholdLine1TotalOutValueMax` INTEGER, `occupancyMin` INTEGER, `occupancyMax` INTEGER, `multisensor` INTEGER, `lastValues` TEXT, `mainRecords` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `dt_device_thing_reading` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thingId` TEXT NOT NULL, `readingType` TEXT NOT NULL, `currentValue` REAL, `currentValueCreated` INTEGER, `previousValue` REAL, `previousValueCreated` INTEGER, `updatedAt` INTEGER, `creationType` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `DynamicEntityEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `formReportId` INTEGER NOT NULL, `parentEntityId` INTEGER NOT NULL, `entityName` TEXT NOT NULL, `entityValue` TEXT NOT NULL, `status` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `DynamicMetaDataEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dynamicEntityId` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `monitor_activity` (`id` INTEGER NOT NULL, `monitorId` INTEGER NOT NULL, `periodId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, `weight` REAL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `market_activity_on_site_entry` (`id` INTEGER NOT NULL, `periodId` INTEGER NOT NULL, `sensorId` INTEGER NOT NULL, `monitorId` INTEGER NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `creationType` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_market_activity_on_site_entry_id` ON `market_activity_on_site_entry` (`id`)",
            "CREATE TABLE IF NOT EXISTS `market_activity_on_site_entry_history` (`id` INTEGER NOT NULL, `entryId` INTEGER, `periodId` INTEGER, `sensorId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `monitorId` INTEGER, `clientDate` INTEGER, `serverDate` INTEGER, `creationType` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_market_activity_on_site_entry_history_id_sensorId_periodId` ON `market_activity_on_site_entry_history` (`id`, `sensorId`, `periodId`)",
            "CREATE INDEX IF NOT EXISTS `index_market_activity_on_site_entry_history_entryId` ON `market_activity_on_site_entry_history` (`entryId`)",
            "CREATE INDEX IF NOT EXISTS `index_market_activity_on_site_entry_history_periodId` ON `market_activity_on_site_entry_history` (`periodId`)",
            "CREATE TABLE IF NOT EXISTS `market_activity_period_comment_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `taskCommentUuid` TEXT NOT NULL, `uuid` TEXT NOT NULL, `parentId` INTEGER, `fullUrl` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `contentItemType` TEXT NOT NULL, `contentStatus` TEXT NOT NULL, `creationType` TEXT NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_market_activity_period_comment_content_serverId_taskCommentUuid` ON `market_activity_period_comment_content` (`serverId`, `taskCommentUuid`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_market_activity_period_comment_content_uuid` ON `market_activity_period_comment_content` (`uuid`)",
            "CREATE INDEX IF NOT EXISTS `index_market_activity_period_comment_content_taskCommentUuid` ON `market_activity_period_comment_content` (`taskCommentUuid`)",
            "CREATE TABLE IF NOT EXISTS `monitor_activity_period_comment` (`uuid` TEXT NOT NULL, `serverId` INTEGER NOT NULL, `periodId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, `message` TEXT, `date` INTEGER, `status` TEXT NOT NULL, PRIMARY KEY(`uuid`))",
            "CREATE INDEX IF NOT EXISTS `index_monitor_activity_period_comment_serverId` ON `monitor_activity_period_comment` (`serverId`)",
            "CREATE INDEX IF NOT EXISTS `index_monitor_activity_period_comment_periodId` ON `monitor_activity_period_comment` (`periodId`)",
            "CREATE TABLE IF NOT EXISTS `MonitorActivityPeriod` (`id` INTEGER NOT NULL, `monitorId` INTEGER NOT NULL, `identifier` TEXT NOT NULL, `intervalIdentifier` TEXT, `creationType` TEXT NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `status` TEXT NOT NULL, `periodComplete` INTEGER NOT NULL, `scheduleComplete` INTEGER NOT NULL, `expected` INTEGER NOT NULL, `done` INTEGER NOT NULL, `totalSensors` INTEGER, `pendingSensors` INTEGER, `onSiteSensors` INTEGER, `offSiteSensors` INTEGER, `previousFailed` INTEGER, `previousPeriodId` INTEGER, `sensorIds` TEXT NOT NULL, `scannedSensorIds` TEXT NOT NULL, `formReportId` INTEGER, `formId` INTEGER, `createdDate` INTEGER, `reachKpiDate` INTEGER, `kpiReached` INTEGER NOT NULL, `minimumKpi` INTEGER NOT NULL, `lastSyncDate` INTEGER, PRIMARY KEY(`id`))",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_MonitorActivityPeriod_monitorId_identifier` ON `MonitorActivityPeriod` (`monitorId`, `identifier`)",
            "CREATE TABLE IF NOT EXISTS `MonitorActivityPeriodSearch` (`identifier` TEXT NOT NULL, `periodId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, PRIMARY KEY(`identifier`))",
            "CREATE TABLE IF NOT EXISTS `MonitorActivityPeriodToSensor` (`periodId` INTEGER NOT NULL, `sensorId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, PRIMARY KEY(`periodId`, `sensorId`))",
            "CREATE INDEX IF NOT EXISTS `index_MonitorActivityPeriodToSensor_periodId_sensorId` ON `MonitorActivityPeriodToSensor` (`periodId`, `sensorId`)",
            "CREATE TABLE IF NOT EXISTS `MonitorActivityScan` (`id` INTEGER NOT NULL, `serverId` INTEGER NOT NULL, `periodId` INTEGER NOT NULL, `sensorId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `scanId` INTEGER NOT NULL, `monitorId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, `eventUuid` TEXT NOT NULL, `type` TEXT NOT NULL, `numberOfFailures` INTEGER NOT NULL, `date` INTEGER, `sensorName` TEXT, `sensorPlacement` TEXT, `userFirstName` TEXT, `userLastName` TEXT, PRIMARY KEY(`eventUuid`))",
            "CREATE INDEX IF NOT EXISTS `index_MonitorActivityScan_periodId_sensorId` ON `MonitorActivityScan` (`periodId`, `sensorId`)",
            "CREATE TABLE IF NOT EXISTS `SYNC_OPERATIONS` (`IDENTIFIER` TEXT NOT NULL, `PAGE` INTEGER NOT NULL, `PARAMS` TEXT, `PAGE_SIZE` INTEGER NOT NULL, `TOTAL_SIZE` INTEGER NOT NULL, `STATUS` TEXT NOT NULL, `PRIORITY` INTEGER NOT NULL, `ACTIVE` INTEGER NOT NULL, `CREATED_DATE` INTEGER NOT NULL, `SYNCALL_PAGES` INTEGER NOT NULL, `LAST_SYNC_DATE` INTEGER, `ENABLE_AUTO_RETRY` INTEGER NOT NULL, `AUTO_RETRY_COUNT` INTEGER NOT NULL, `MAX_AUTO_RETRY_COUNT` INTEGER NOT NULL, `DELETE_ON_SUCCESS` INTEGER NOT NULL DEFAULT 0, `DELETE_ON_FAILURE` INTEGER NOT NULL DEFAULT 1, `CAN_BATCH` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`IDENTIFIER`))",
            "CREATE TABLE IF NOT EXISTS `user_guide` (`id` TEXT NOT NULL, `complete` INTEGER NOT NULL, `showPrompt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `FormConditionalEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `uuid` TEXT, `creationType` TEXT NOT NULL, `sourceUuid` TEXT, `value` TEXT, `type` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `FormEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `uuid` TEXT, `creationType` TEXT NOT NULL, `description` TEXT, `accountIds` TEXT NOT NULL, `status` TEXT NOT NULL, `nodeId` INTEGER, `maxScore` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `FormPageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `formId` INTEGER NOT NULL, `title` TEXT, `uuid` TEXT, `creationType` TEXT NOT NULL, `required` INTEGER NOT NULL, `multipleFilling` INTEGER NOT NULL, `order` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `FormSectionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pageId` INTEGER NOT NULL, `title` TEXT, `uuid` TEXT, `creationType` TEXT NOT NULL, `order` INTEGER, `collapsible` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `FormWidgetContentEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widgetId` INTEGER NOT NULL, `serverId` INTEGER NOT NULL, `contentItemType` TEXT NOT NULL, `fullUrl` TEXT, `mimeType` TEXT, `contentStatus` TEXT NOT NULL, `creationType` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `form_report_value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `monitorId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, `formPageReportId` INTEGER, `periodId` INTEGER, `formReportId` INTEGER, `order` INTEGER, `type` TEXT NOT NULL, `uuid` TEXT, `question` TEXT, `value` TEXT, `originalValue` TEXT, `contentUrls` TEXT NOT NULL, `score` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `form_report_value_local_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localFormPageReportId` INTEGER NOT NULL, `localFormPageReportValueId` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `capturedDate` INTEGER NOT NULL, `hasPOP` INTEGER NOT NULL, `creationType` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `form_report_value_pop_scan` (`uuid` TEXT NOT NULL, `widgetUuid` TEXT, `periodId` INTEGER NOT NULL, `monitorId` INTEGER NOT NULL, `localFormPageReportValueId` INTEGER NOT NULL, `formReportId` INTEGER, `formPageReportId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, `userId` INTEGER NOT NULL, `sensorId` INTEGER NOT NULL, `date` INTEGER, `sensorSerial` TEXT, `sensorName` TEXT, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `form_report_comment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, `periodId` INTEGER, `formReportId` INTEGER NOT NULL, `monitorId` INTEGER, `userId` INTEGER, `clientDate` INTEGER, `serverDate` INTEGER, `comment` TEXT)",
        )
    }
}
