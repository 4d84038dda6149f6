/*
 * Room sets the database up through createOpenHelper, whose delegate decides what happens when the
 * file is opened. A new file runs CREATE_STATEMENTS in order. A file at a lower version goes
 * through the migrations the builder was given. Every open turns on foreign keys and starts the
 * invalidation tracker. TABLES is the one list that dropAllTables, clearAllTables and the tracker
 * all walk, so a table only reaches them by being in that array. The DAO accessors are abstract
 * and supplied by the generated subclass; the plain functions after them only forward to those
 * accessors under second names.
 */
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
abstract class AppDatabase : androidx.room.RoomDatabase() {

    // DAO accessors; AppDatabase_Impl builds each DAO once, on first use.
    abstract fun userGuideEntityDao(): app.userguide.UserGuideEntityDao
    /**
     * Like every accessor here, it takes no arguments. Its name need not match its return type,
     * which here is a type named as a paging factory.
     */
    abstract fun incidentPagingFactory(): app.incidents.paging.IncidentPagingFactory
    /**
     * Returns FormReportDao from app.formreport.data. A second form-report type,
     * FormPageReportSource, comes from belnoRixFormReportDao further down.
     */
    abstract fun formReportDao(): app.formreport.data.FormReportDao
    /**
     * Returns app.data.IncidentDao. getIncidentSummaryDao returns a different type with the same
     * simple name from app.incident3; the fully qualified return types keep the two apart.
     */
    abstract fun incidentDao(): app.data.IncidentDao
    /**
     * Also handed out by belnoRixDao, which only calls this accessor, so both names give the same
     * instance.
     */
    abstract fun monitorTaskSource(): app.monitor.dao.MonitorTaskSource
    abstract fun onlineUserQuery(): app.cache.OnlineUserQuery
    /**
     * Returns RemoteOperationDao. The remote_operation and remote_operation_key tables are both in
     * TABLES, so clearAllTables empties them along with everything else.
     */
    abstract fun remoteOperationDao(): app.database.remoteoperation.RemoteOperationDao
    /**
     * Named stateDao, but typed StateRevisionRepository; callers receive the repository type.
     */
    abstract fun stateDao(): app.state.StateRevisionRepository
    /**
     * This is the first of four accessors that return types from app.database.dao3. Names and
     * types pair crosswise here: categoryStatDao gives MonitorStatsSource, while dalviRoStatsDao
     * gives CategoryStatsSource. Trace these by their type, not their name.
     */
    abstract fun categoryStatDao(): app.database.dao3.MonitorStatsSource
    abstract fun incidentStatsDao(): app.database.dao3.IncidentStatsSource
    abstract fun incidentCountDao(): app.database.dao3.IncidentCountSource
    /**
     * Returns CategoryStatsSource, which is not the type that categoryStatDao returns.
     */
    abstract fun dalviRoStatsDao(): app.database.dao3.CategoryStatsSource
    /**
     * Named reportQueryDao, but typed ReportContentStore from app.reportcontent.
     */
    abstract fun reportQueryDao(): app.reportcontent.ReportContentStore
    abstract fun groupDao(): app.group2.GroupDao
    /**
     * Returns SyncOperationDao. The sync_operation table keys its rows by identifier and page
     * together, so one identifier can hold one row per page.
     */
    abstract fun syncOperationDao(): app.sync.dao.SyncOperationDao
    /**
     * Also reached through pendingMediaDao, which forwards to this accessor.
     */
    abstract fun uploadDao(): app.database.adapter.UploadDao
    /**
     * Typed IncidentSearchSourceContract from app.database.adapter. Callers of this accessor
     * receive that type, whatever the accessor's name says.
     */
    abstract fun pendingPostMediaDao(): app.database.adapter.IncidentSearchSourceContract
    abstract fun replyTemplateDao(): app.database.dao6.ReplyTemplateDao
    /**
     * Named ueSecondDao, but typed WelleToSyncRepository from app.account2.
     */
    abstract fun ueSecondDao(): app.account2.WelleToSyncRepository
    abstract fun notificationDao(): app.dynamic.NotificationDao
    /**
     * Also given out as mapDao, which forwards to this accessor.
     */
    abstract fun mapQueryDao(): app.database.dao.MapQueryDao
    /**
     * Unlike most accessors, this one has a get prefix, and Kotlin callers also call it as
     * getIncidentSummaryDao(). It returns app.incident3.IncidentDao, not the app.data.IncidentDao
     * that incidentDao() returns.
     */
    abstract fun getIncidentSummaryDao(): app.incident3.IncidentDao
    /**
     * Returns DynamicEntityDao from app.dynamicentity.dao; formDao comes from the sibling package
     * app.dynamicentity.data.
     */
    abstract fun dynamicEntityDao(): app.dynamicentity.dao.DynamicEntityDao
    /**
     * Returns DeviceStateDao. The device_state table is keyed by tenantId and userId together, so
     * it keeps one row per user of a tenant.
     */
    abstract fun deviceStateDao(): app.database.dao5.DeviceStateDao
    /**
     * onSiteHistoryDao and onSiteDao both take their types from app.monitor.dao4.
     */
    abstract fun onSiteHistoryDao(): app.monitor.dao4.OnSiteHistoryDao
    abstract fun onSiteDao(): app.monitor.dao4.OnSiteDao
    /**
     * Returns AccountDao from account.db. It is one of two accessors, with formStructureDao, whose
     * type lies outside the app packages.
     */
    abstract fun accountDao(): account.db.AccountDao
    /**
     * Returns TranslationDao. The unique index on the translation table allows only one row per
     * combination of uuid, source language and target language.
     */
    abstract fun translationDao(): app.translation.TranslationDao
    /**
     * Named as a repository, but typed TokenAuthorityDao. The token_authority table holds one row
     * per authority string, which is its primary key.
     */
    abstract fun tokenAuthorityRepository(): app.auth.TokenAuthorityDao
    /**
     * Returns PeriodMonitorDao. monitorDao and scanDateQuery take their types from the same
     * package, app.monitor.data.
     */
    abstract fun periodMonitorDao(): app.monitor.data.PeriodMonitorDao
    /**
     * Returns ScanDao from app.monitor.db. A separate scan type, ScanSource, comes from
     * belnoRixActionDao.
     */
    abstract fun periodScanDao(): app.monitor.db.ScanDao
    /**
     * Returns PeriodDao, which sits beside ScanDao and CommentDao in app.monitor.db.
     */
    abstract fun periodDao(): app.monitor.db.PeriodDao
    /**
     * Also returned by periodCommentDao, which forwards to this accessor.
     */
    abstract fun commentDao(): app.monitor.db.CommentDao
    abstract fun activityMonitorDao(): app.monitor.activity2.ActivityMonitorDao
    /**
     * Returns app.dynamicentity.data.FormDao. The form structure comes from formStructureDao
     * instead, which returns a different FormDao from form.data.
     */
    abstract fun formDao(): app.dynamicentity.data.FormDao
    /** The form structure (form.data.FormDao: forms, pages, sections, widgets, conditionals). */
    abstract fun formStructureDao(): form.data.FormDao
    abstract fun formWidgetDao(): app.dao.FormWidgetDao
    /**
     * Returns DalviRoQueries from app.incident.dao. The similarly named dalviRoStatsDao returns
     * CategoryStatsSource instead.
     */
    abstract fun dalviRoQueries(): app.incident.dao.DalviRoQueries
    /**
     * Named for chapters, but typed TimelineDao from app.timeline.
     */
    abstract fun getChapterDao(): app.timeline.TimelineDao
    /**
     * Named feedDao, but typed PagedCountSource from app.feed2.
     */
    abstract fun feedDao(): app.feed2.PagedCountSource
    /**
     * Named belnoRixActionDao, but typed ScanSource from app.monitor.dao, the same package as
     * MonitorTaskSource and FormPageReportSource.
     */
    abstract fun belnoRixActionDao(): app.monitor.dao.ScanSource
    /**
     * Returns MemberRepository from app.database.group, handed out like the DAO types.
     */
    abstract fun memberRepository(): app.database.group.MemberRepository
    abstract fun userEntityDao(): app.database.user.UserEntityDao
    abstract fun recordDao(): app.database.query.RecordDao
    abstract fun monitorDao(): app.monitor.data.MonitorDao
    abstract fun scanDateQuery(): app.monitor.data.ScanDateQuery
    /**
     * Returns FormPageReportSource. Compare formReportDao, which returns FormReportDao from
     * app.formreport.data.
     */
    abstract fun belnoRixFormReportDao(): app.monitor.dao.FormPageReportSource
    /**
     * Named workTaskDao, but typed MonitorActivityDao from app.data.query.
     */
    abstract fun workTaskDao(): app.data.query.MonitorActivityDao

    /** The period comments (commentDao) under the name their delegate asks for. */
    fun periodCommentDao(): app.monitor.db.CommentDao = commentDao()

    /** The map DAO (mapQueryDao) under the name its delegate asks for. */
    fun mapDao(): app.database.dao.MapQueryDao = mapQueryDao()

    /** The media upload queue (uploadDao) under the name its delegate asks for. */
    fun pendingMediaDao(): app.database.adapter.UploadDao = uploadDao()

    /** The task feeds under the name their paging data source asks for. */
    fun belnoRixDao(): app.monitor.dao.MonitorTaskSource = monitorTaskSource()

    /** The generated Impl declares no auto-migrations under this name; Room asks through the Map overload. */
    abstract fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*>

    /**
     * Room calls this Map overload. It copies the map into a LinkedHashMap, which keeps the
     * caller's iteration order, to reach the abstract overload the Impl defines, and then casts
     * the result. Erasure leaves the element cast unchecked, so a list holding anything other than
     * Migration would fail only when Room reads an element, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>
    ): List<androidx.room.migration.Migration> =
        getAutoMigrations(LinkedHashMap(autoMigrationSpecs) as LinkedHashMap<*, *>) as List<androidx.room.migration.Migration>

    /**
     * RoomDatabase calls this once while the builder initializes it, and the helper returned
     * becomes openHelper. The file itself is not touched until a readable or writable database is
     * first requested; that is when the delegate below runs.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper compares the file's stored version with VERSION. If they are equal, the
        // file opens directly. If the stored version is lower, the configured migrations run, or
        // the tables are dropped and recreated when destructive fallback is allowed. A new file
        // gets createAllTables. IDENTITY_HASH is passed as both the current hash and the legacy
        // hash, so both checks accept the same string.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Runs CREATE_STATEMENTS in array order, with each index right after its table.
                // Because of IF NOT EXISTS, an existing table is left as it is, even if its
                // columns differ. A foreign key may name a parent defined later in the array, as
                // incident_content does with incident_history_content; SQLite does not need the
                // parent to exist when the child is created.
                for (statement in CREATE_STATEMENTS) db.execSQL(statement)
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Drops exactly the tables named in TABLES. SQLite drops each table's indices with
                // it, and any table missing from TABLES survives a destructive recreate. The
                // backticks are needed at least for group, which is an SQL keyword.
                for (table in TABLES) db.execSQL("DROP TABLE IF EXISTS `$table`")
            }

            // Nothing is seeded here, so a new database starts with every table empty.
            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                // Some tables declare foreign keys (ON DELETE CASCADE); Room turns them on here.
                db.execSQL("PRAGMA foreign_keys = ON")
                // Attaches the tracker built by createInvalidationTracker to this connection,
                // after foreign keys are on, so observed queries over TABLES can be told about
                // writes.
                internalInitInvalidationTracker(db)
            }

            // Reports the schema as valid without reading it. A file whose columns differ from
            // CREATE_STATEMENTS therefore opens normally, and the mismatch only shows when a DAO
            // statement names a missing column.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        // The helper factory from the builder opens the file named config.name. The callback above
        // serves as its create, upgrade and open hooks.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build()
        )
    }

    /**
     * The tracker knows only the names in TABLES, passed with no shadow tables and no views.
     * Observed queries name their tables to the tracker, which rejects any name it does not know,
     * so a new table must be added to TABLES before it can be observed.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), *TABLES)

    /**
     * RoomDatabase's beginTransaction and endTransaction are deprecated in favour of
     * runInTransaction; this suppression covers those calls.
     */
    @Suppress("DEPRECATION")
    override fun clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        assertNotMainThread()
        // If the database is not open yet, opening it for writing here can itself run creation or
        // migrations through the delegate above.
        val db = openHelper.writableDatabase
        try {
            // One transaction wraps every DELETE, so either all tables are emptied or, if any
            // statement throws, none are.
            beginTransaction()
            // Foreign-key checks are deferred until commit, so the order of TABLES does not
            // matter. A parent such as dt_device_thing may be emptied before its child
            // dt_device_thing_reading, and by commit no rows remain on either side.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            // DELETE without a WHERE clause empties each table but keeps the table and its
            // indices. sqlite_sequence is not cleared, so AUTOINCREMENT ids continue after the
            // highest id used before. room_master_table is not in TABLES, so it keeps its identity
            // hash.
            for (table in TABLES) db.execSQL("DELETE FROM `$table`")
            // Marks the work for commit. If any DELETE throws first, this step is skipped and
            // endTransaction rolls everything back.
            setTransactionSuccessful()
        } finally {
            // Sits in finally so the transaction always ends; it commits only when it was marked
            // successful.
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction. This check skips it while a caller's outer
            // transaction is still open, and in that case the file keeps its size.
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

        /**
         * The tables, named and laid out as the DAO SQL reads and writes them (the column lists of the
         * insert adapters, the migrations' CREATE/ALTER statements, the entity classes and the
         * columns the queries name), in the order of [CREATE_STATEMENTS].
         */
        @JvmField
        val TABLES = arrayOf(
            "account",
            "db_state_revision",
            "device_state",
            "dt_device_thing",
            "dt_device_thing_reading",
            "dynamic_entity",
            "dynamic_entity_metadata",
            "form",
            "form_conditional",
            "form_page",
            "form_page_report",
            "form_page_report_search",
            "form_page_report_value",
            "form_page_report_value_content",
            "form_page_report_value_local_content",
            "form_page_report_value_pop_scan",
            "form_report_comment",
            "form_section",
            "form_widget",
            "form_widget_content",
            "form_widget_item",
            "form_widget_projection",
            "generated_report",
            "generated_report_content",
            "generated_report_notification",
            "generated_report_projection",
            "group",
            "incident",
            "incident_before_to_after_content",
            "incident_category",
            "incident_category_to_group",
            "incident_content",
            "incident_feed",
            "incident_history",
            "incident_history_category",
            "incident_history_comment",
            "incident_history_content",
            "incident_history_corrective_action",
            "incident_history_form",
            "incident_history_location",
            "incident_history_scan",
            "incident_history_tagged",
            "incident_location_content",
            "incident_search",
            "incident_to_incident_category",
            "incident_weather",
            "map_config",
            "map_floor",
            "map_layer_to_map_layer_reference",
            "monitor",
            "monitor_activity",
            "monitor_activity_alert",
            "monitor_activity_feed",
            "monitor_activity_onsite_entry",
            "monitor_activity_period",
            "monitor_activity_period_comment",
            "monitor_activity_period_comment_content",
            "monitor_activity_period_search",
            "monitor_activity_period_to_sensor",
            "monitor_activity_scan",
            "monitor_onsite_history",
            "monitor_sensor_to_page_assignment",
            "monitor_to_account",
            "monitor_to_sensor",
            "monitor_to_zone_account",
            "pending_media",
            "pending_post_media",
            "permission_to_group",
            "remote_operation",
            "remote_operation_key",
            "reply_template",
            "sensor",
            "sensor_content",
            "sensor_scan",
            "sensor_to_account",
            "sync_operation",
            "template_reply_message",
            "tenant_config",
            "tenant_config_content",
            "token_authority",
            "translation",
            "user",
            "user_content",
            "user_guide",
            "user_online_status",
            "user_to_group",
        )

        /** The tables and their indices. */
        @JvmField
        val CREATE_STATEMENTS = arrayOf(
            "CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER NOT NULL, `nodeId` INTEGER NOT NULL, `parentId` INTEGER, `name` TEXT, `uuid` TEXT, `creationType` TEXT NOT NULL, `accountNodeType` TEXT NOT NULL, `description` TEXT, `status` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `db_state_revision` (`id` INTEGER NOT NULL, `tenantId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `lookupRevision` INTEGER, `globalRevision` INTEGER, `configRevision` INTEGER, `activityRevision` INTEGER, `eventRevision` INTEGER, `statusRevision` INTEGER, `incidentRevision` INTEGER, `incidentDataRevision` INTEGER, `processedConfigTypes` TEXT NOT NULL, `lastActivitySyncDate` INTEGER, `lastIncidentSyncDate` INTEGER, `lastStatusSyncDate` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `device_state` (`tenantId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `serverUrl` TEXT NOT NULL, `deviceManufacturer` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `osCodename` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `bluetoothAdapterEnabled` INTEGER NOT NULL, `nfcAdapterEnabled` INTEGER NOT NULL, `gpsAdapterEnabled` INTEGER NOT NULL, `uploadDate` INTEGER NOT NULL, PRIMARY KEY(`tenantId`, `userId`))",
            "CREATE TABLE IF NOT EXISTS `dt_device_thing` (`id` TEXT NOT NULL, `schemaId` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `kind` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL, `description` TEXT, `sensorId` TEXT, `kitLabel` TEXT, `productNumber` TEXT, `latitude` REAL, `longitude` REAL, `mapFloorId` INTEGER, `status` TEXT NOT NULL, `creationType` TEXT NOT NULL, `thresholdLine1TotalInValueMax` INTEGER DEFAULT NULL, `thresholdLine1TotalOutValueMax` INTEGER DEFAULT NULL, `occupancyMin` INTEGER DEFAULT NULL, `occupancyMax` INTEGER DEFAULT NULL, `multisensor` INTEGER DEFAULT NULL, `lastValues` TEXT DEFAULT NULL, `mainRecords` TEXT DEFAULT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `dt_device_thing_reading` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thingId` TEXT NOT NULL, `readingType` TEXT NOT NULL, `currentValue` REAL, `currentValueCreated` INTEGER, `previousValue` REAL, `previousValueCreated` INTEGER, `creationType` TEXT NOT NULL, `updatedAt` INTEGER DEFAULT NULL, FOREIGN KEY(`thingId`) REFERENCES `dt_device_thing`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)",
            "CREATE INDEX IF NOT EXISTS `index_dt_device_thing_reading_thingId` ON `dt_device_thing_reading` (`thingId`)",
            "CREATE TABLE IF NOT EXISTS `dynamic_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `formReportId` INTEGER NOT NULL, `parentEntityId` INTEGER NOT NULL, `entityName` TEXT NOT NULL, `entityValue` TEXT NOT NULL, `status` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `dynamic_entity_metadata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dynamicEntityId` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `form` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `uuid` TEXT, `creationType` TEXT NOT NULL, `description` TEXT, `accountIds` TEXT NOT NULL, `status` TEXT NOT NULL, `nodeId` INTEGER, `maxScore` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `form_conditional` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `uuid` TEXT, `creationType` TEXT NOT NULL, `sourceUuid` TEXT, `value` TEXT, `type` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `form_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `formId` INTEGER NOT NULL, `title` TEXT, `uuid` TEXT, `creationType` TEXT NOT NULL, `required` INTEGER NOT NULL, `multipleFilling` INTEGER NOT NULL, `order` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `form_page_report` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER, `formReportId` INTEGER, `periodId` INTEGER, `pageId` INTEGER, `userId` INTEGER, `monitorId` INTEGER, `formId` INTEGER, `proofSensorId` INTEGER, `cancel` INTEGER, `chosen` INTEGER, `creationType` TEXT, `eventUuid` TEXT, `startDate` INTEGER, `clientDate` INTEGER, `serverDate` INTEGER, `lastSyncDate` INTEGER, `createdDate` INTEGER, `timelineId` INTEGER, `formName` TEXT, `monitorName` TEXT, `date` INTEGER, `numReports` TEXT, `recentDate` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `form_page_report_search` (`identifier` TEXT NOT NULL, `formReportId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, PRIMARY KEY(`identifier`, `formReportId`))",
            "CREATE TABLE IF NOT EXISTS `form_page_report_value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `monitorId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, `formPageReportId` INTEGER, `periodId` INTEGER, `formReportId` INTEGER, `order` INTEGER, `type` TEXT NOT NULL, `uuid` TEXT, `question` TEXT, `value` TEXT, `originalValue` TEXT, `contentUrls` TEXT NOT NULL, `score` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `form_page_report_value_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `localFormPageReportId` INTEGER NOT NULL, `localFormPageReportValueId` INTEGER NOT NULL, `serverId` INTEGER NOT NULL, `contentItemType` TEXT NOT NULL, `fullUrl` TEXT, `mimeType` TEXT, `contentStatus` TEXT NOT NULL, `creationType` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `form_page_report_value_local_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localFormPageReportId` INTEGER NOT NULL, `localFormPageReportValueId` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `capturedDate` INTEGER NOT NULL, `hasPOP` INTEGER NOT NULL, `creationType` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `form_page_report_value_pop_scan` (`uuid` TEXT NOT NULL, `widgetUuid` TEXT, `periodId` INTEGER NOT NULL, `monitorId` INTEGER NOT NULL, `localFormPageReportValueId` INTEGER NOT NULL, `formReportId` INTEGER, `formPageReportId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, `userId` INTEGER NOT NULL, `sensorId` INTEGER NOT NULL, `date` INTEGER, `sensorSerial` TEXT, `sensorName` TEXT, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `form_report_comment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, `periodId` INTEGER, `formReportId` INTEGER NOT NULL, `monitorId` INTEGER, `userId` INTEGER, `clientDate` INTEGER, `serverDate` INTEGER, `comment` TEXT)",
            "CREATE TABLE IF NOT EXISTS `form_section` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pageId` INTEGER NOT NULL, `title` TEXT, `uuid` TEXT, `creationType` TEXT NOT NULL, `order` INTEGER, `collapsible` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `form_widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pageId` INTEGER, `sectionId` INTEGER, `title` TEXT, `value` TEXT, `uuid` TEXT, `creationType` TEXT, `order` INTEGER, `max` TEXT, `min` TEXT, `step` TEXT, `required` INTEGER, `type` TEXT, `decimalFormat` TEXT, `doubleCheckbox` INTEGER, `contentUrl` TEXT)",
            "CREATE TABLE IF NOT EXISTS `form_widget_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widgetId` INTEGER NOT NULL, `serverId` INTEGER NOT NULL, `contentItemType` TEXT NOT NULL, `fullUrl` TEXT, `mimeType` TEXT, `contentStatus` TEXT NOT NULL, `creationType` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `form_widget_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widgetId` INTEGER, `title` TEXT, `link` TEXT, `uuid` TEXT, `creationType` TEXT, `order` INTEGER, `notify` INTEGER, `alertType` TEXT, `score` REAL)",
            "CREATE TABLE IF NOT EXISTS `form_widget_projection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `filterBy` TEXT, `filterValue` TEXT, `widgetId` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `generated_report` (`name` TEXT, `date` INTEGER, `reportStatus` TEXT, `creatorId` INTEGER, `serverId` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `generated_report_content` (`fullUrl` TEXT, `generatedReportId` INTEGER, `serverId` INTEGER, `content` TEXT)",
            "CREATE TABLE IF NOT EXISTS `generated_report_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `generatedReportId` INTEGER NOT NULL, `userId` INTEGER, `recipientName` TEXT, `recipientGroupId` INTEGER, `delivery` TEXT NOT NULL, `creationType` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `generated_report_projection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `generatedReportId` INTEGER NOT NULL, `filterBy` TEXT NOT NULL, `filterValue` TEXT NOT NULL, `type` TEXT NOT NULL, `creationType` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `group` (`id` INTEGER NOT NULL, `uuid` TEXT, `creationType` TEXT NOT NULL, `nodeId` INTEGER NOT NULL, `name` TEXT, `allAccounts` INTEGER, `popular` INTEGER, `status` TEXT NOT NULL, `permissionIds` TEXT NOT NULL, `users` TEXT NOT NULL, `categories` TEXT NOT NULL, `accountIds` TEXT NOT NULL, `fromConfig` INTEGER NOT NULL, `fromIncidentData` INTEGER NOT NULL, `modifiedDate` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `incident` (`uuid` TEXT NOT NULL, `serverId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, `name` TEXT, `description` TEXT, `userId` INTEGER, `createdDate` INTEGER, `modifiedDate` INTEGER, `lastReopenedDate` INTEGER, `priority` TEXT NOT NULL, `status` TEXT NOT NULL, `categoryIds` TEXT NOT NULL, `source` TEXT NOT NULL, `sourceMetadata` TEXT, `lastSyncDate` INTEGER, `hasVideo` INTEGER NOT NULL, `hasImage` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `incident_before_to_after_content` (`beforeUuid` TEXT NOT NULL, `afterUuid` TEXT NOT NULL, `localIncidentHistoryId` INTEGER, `creationType` TEXT, PRIMARY KEY(`beforeUuid`, `afterUuid`))",
            "CREATE TABLE IF NOT EXISTS `incident_category` (`id` INTEGER NOT NULL, `nodeId` INTEGER, `uuid` TEXT, `creationType` TEXT, `parentCategoryId` INTEGER, `name` TEXT, `description` TEXT, `status` TEXT, `groups` TEXT, `subCategories` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `incident_category_to_group` (`categoryId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `creationType` TEXT, PRIMARY KEY(`categoryId`, `groupId`))",
            "CREATE TABLE IF NOT EXISTS `incident_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localIncidentHistoryContentId` INTEGER NOT NULL, `parentId` INTEGER, `fullUrl` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `contentItemType` TEXT NOT NULL, `contentStatus` TEXT NOT NULL, `creationType` TEXT NOT NULL, FOREIGN KEY(`localIncidentHistoryContentId`) REFERENCES `incident_history_content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)",
            "CREATE INDEX IF NOT EXISTS `index_incident_content_localIncidentHistoryContentId` ON `incident_content` (`localIncidentHistoryContentId`)",
            "CREATE TABLE IF NOT EXISTS `incident_feed` (`id` INTEGER NOT NULL, `incidentUuid` TEXT, `creationType` TEXT, `weight` REAL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `incident_history` (`clientDate` INTEGER, `incidentUuid` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `priority` TEXT, `userId` INTEGER, `type` TEXT, `name` TEXT, `description` TEXT, `serverDate` INTEGER, `uuid` TEXT)",
            "CREATE TABLE IF NOT EXISTS `incident_history_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER, `localIncidentHistoryId` INTEGER, `creationType` TEXT, `categoryId` INTEGER, `action` TEXT)",
            "CREATE TABLE IF NOT EXISTS `incident_history_comment` (`uuid` TEXT NOT NULL, `localIncidentHistoryId` INTEGER, `creationType` TEXT, `text` TEXT, `action` TEXT, `deleted` INTEGER, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `incident_history_content` (`captured` TEXT, `uuid` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localIncidentHistoryId` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `incident_history_corrective_action` (`uuid` TEXT NOT NULL, `localIncidentHistoryId` INTEGER, `creationType` TEXT, `text` TEXT, `aiGenerated` INTEGER, `action` TEXT, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `incident_history_form` (`eventUuid` TEXT NOT NULL, `localIncidentHistoryId` INTEGER, `creationType` TEXT, `action` TEXT, `monitorName` TEXT, `formName` TEXT, `formReportId` INTEGER, `completionDate` INTEGER, `completedByUser` INTEGER, PRIMARY KEY(`eventUuid`, `localIncidentHistoryId`))",
            "CREATE TABLE IF NOT EXISTS `incident_history_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `localIncidentHistoryId` INTEGER, `creationType` TEXT, `latitude` REAL, `longitude` REAL, `mapFloorId` INTEGER, `location` TEXT, `action` TEXT)",
            "CREATE TABLE IF NOT EXISTS `incident_history_scan` (`uuid` TEXT NOT NULL, `localIncidentHistoryId` INTEGER, `creationType` TEXT, `userId` INTEGER, `sensorId` INTEGER, `clientDate` INTEGER, `action` TEXT, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `incident_history_tagged` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER, `localIncidentHistoryId` INTEGER, `creationType` TEXT, `groupId` INTEGER, `userId` INTEGER, `action` TEXT)",
            "CREATE TABLE IF NOT EXISTS `incident_location_content` (`id` INTEGER NOT NULL, `localIncidentHistoryLocationId` INTEGER, `incidentHistoryLocationUuid` TEXT, `parentId` INTEGER, `fullUrl` TEXT, `mimeType` TEXT, `theme` TEXT, `contentItemType` TEXT, `contentStatus` TEXT, `creationType` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `incident_search` (`identifier` TEXT NOT NULL, `incidentId` INTEGER, `incidentUuid` TEXT, `creationType` TEXT, PRIMARY KEY(`identifier`))",
            "CREATE TABLE IF NOT EXISTS `incident_to_incident_category` (`incidentUuid` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `creationType` TEXT, PRIMARY KEY(`incidentUuid`, `categoryId`))",
            "CREATE TABLE IF NOT EXISTS `incident_weather` (`id` INTEGER NOT NULL, `incidentUuid` TEXT, `uuid` TEXT, `latitude` REAL, `longitude` REAL, `icon` TEXT, `temperature` REAL, `precipitationProbability` REAL, `windSpeed` REAL, `humidity` REAL, `weatherDate` INTEGER, `modifiedDate` INTEGER, `creationType` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `map_config` (`id` INTEGER NOT NULL, `name` TEXT, `mapUrl` TEXT, `defaultFloorNumber` INTEGER NOT NULL, `status` TEXT NOT NULL, `creationType` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `map_floor` (`id` INTEGER NOT NULL, `mapConfigId` INTEGER NOT NULL, `name` TEXT, `floorNumber` INTEGER NOT NULL, `mapLayerReference` TEXT, `longitude` REAL, `latitude` REAL, `zoom` REAL, `bearing` REAL, `boundingMeters` INTEGER, `sensorIds` TEXT NOT NULL, `lastUsedDate` INTEGER, `creationType` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `map_layer_to_map_layer_reference` (`mapUrl` TEXT NOT NULL, `layerId` TEXT NOT NULL, `layerReference` TEXT NOT NULL, `creationType` TEXT NOT NULL, PRIMARY KEY(`mapUrl`))",
            "CREATE TABLE IF NOT EXISTS `monitor` (`id` INTEGER NOT NULL, `uuid` TEXT, `creationType` TEXT NOT NULL, `nodeId` INTEGER NOT NULL, `formId` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `location` TEXT, `repeatPeriodValue` INTEGER, `repeatPeriodType` TEXT NOT NULL, `frequencyTimeType` TEXT NOT NULL, `type` TEXT NOT NULL, `endDate` INTEGER, `endTime` INTEGER, `startDate` INTEGER, `startTime` INTEGER, `alwaysActive` INTEGER NOT NULL, `weekDays` TEXT NOT NULL, `accountIds` TEXT NOT NULL, `sensorIds` TEXT NOT NULL, `minimumKpi` INTEGER, `pins` TEXT NOT NULL, `threshold` INTEGER, `notificationCriteria` TEXT NOT NULL, `optional` INTEGER NOT NULL, `maxDataUsage` INTEGER, `groupIds` TEXT NOT NULL, `userIds` TEXT NOT NULL, `lastActivityDate` INTEGER, `monitorStatus` TEXT NOT NULL, `neverStop` INTEGER NOT NULL, `nextRunDate` INTEGER, `nextRunStatus` TEXT NOT NULL, `repeat` TEXT NOT NULL, `repeatFrequency` INTEGER, `status` TEXT NOT NULL, `windows` INTEGER NOT NULL, `statusComment` TEXT, `strategy` TEXT NOT NULL, `supportDynamicPeriod` INTEGER NOT NULL, `zoneAccountIds` TEXT NOT NULL, `modifiedBy` TEXT, `modifiedDate` INTEGER, `createdBy` TEXT, `createdDate` INTEGER, `categoryIds` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `monitor_activity` (`monitorId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `complete` INTEGER NOT NULL, `completionDate` INTEGER, `creationType` TEXT NOT NULL, `type` TEXT NOT NULL, `strategy` TEXT NOT NULL, `monitorName` TEXT, `formId` INTEGER NOT NULL, `formReportId` INTEGER NOT NULL, `proofSensorId` INTEGER NOT NULL, `createdDate` INTEGER, `sensorId` INTEGER NOT NULL, `date` INTEGER, `clientDate` INTEGER, `status` TEXT NOT NULL, `userId` INTEGER, `cancel` INTEGER NOT NULL, `supportDynamicPeriod` INTEGER NOT NULL, `lastSyncDate` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `monitor_activity_alert` (`id` INTEGER NOT NULL, `periodId` INTEGER NOT NULL, `monitorId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, `date` INTEGER, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `comment` TEXT, `userId` INTEGER NOT NULL, `alertType` TEXT NOT NULL, `alertDate` INTEGER, `dismissDate` INTEGER, `dismissUserId` INTEGER NOT NULL, `periodStartDate` INTEGER, `periodEndDate` INTEGER, `periodStatus` TEXT NOT NULL, `scannedSensors` INTEGER, `remainedSensors` INTEGER, `failurePercent` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `monitor_activity_feed` (`id` INTEGER NOT NULL, `monitorId` INTEGER NOT NULL, `periodId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, `weight` REAL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `monitor_activity_onsite_entry` (`id` INTEGER NOT NULL, `periodId` INTEGER NOT NULL, `sensorId` INTEGER NOT NULL, `monitorId` INTEGER NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `creationType` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `monitor_activity_period` (`id` INTEGER NOT NULL, `monitorId` INTEGER NOT NULL, `identifier` TEXT NOT NULL, `intervalIdentifier` TEXT, `creationType` TEXT NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `status` TEXT NOT NULL, `periodComplete` INTEGER NOT NULL, `scheduleComplete` INTEGER NOT NULL, `expected` INTEGER NOT NULL, `done` INTEGER NOT NULL, `totalSensors` INTEGER, `pendingSensors` INTEGER, `onSiteSensors` INTEGER, `offSiteSensors` INTEGER, `previousFailed` INTEGER, `previousPeriodId` INTEGER, `sensorIds` TEXT NOT NULL, `scannedSensorIds` TEXT NOT NULL, `formReportId` INTEGER, `formId` INTEGER, `createdDate` INTEGER, `reachKpiDate` INTEGER, `kpiReached` INTEGER NOT NULL, `minimumKpi` INTEGER NOT NULL, `lastSyncDate` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `monitor_activity_period_comment` (`uuid` TEXT NOT NULL, `serverId` INTEGER NOT NULL, `periodId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, `message` TEXT, `date` INTEGER, `status` TEXT NOT NULL, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `monitor_activity_period_comment_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `taskCommentUuid` TEXT NOT NULL, `uuid` TEXT NOT NULL, `parentId` INTEGER, `fullUrl` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `contentItemType` TEXT NOT NULL, `contentStatus` TEXT NOT NULL, `creationType` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `monitor_activity_period_search` (`identifier` TEXT NOT NULL, `periodId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, PRIMARY KEY(`identifier`, `periodId`))",
            "CREATE TABLE IF NOT EXISTS `monitor_activity_period_to_sensor` (`periodId` INTEGER NOT NULL, `sensorId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, PRIMARY KEY(`periodId`, `sensorId`))",
            "CREATE TABLE IF NOT EXISTS `monitor_activity_scan` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `periodId` INTEGER NOT NULL, `sensorId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `scanId` INTEGER NOT NULL, `monitorId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, `eventUuid` TEXT NOT NULL, `type` TEXT NOT NULL, `numberOfFailures` INTEGER NOT NULL, `date` INTEGER, `sensorName` TEXT, `sensorPlacement` TEXT, `userFirstName` TEXT, `userLastName` TEXT, FOREIGN KEY(`periodId`) REFERENCES `monitor_activity_period`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)",
            "CREATE INDEX IF NOT EXISTS `index_monitor_activity_scan_sensorId` ON `monitor_activity_scan` (`sensorId`)",
            "CREATE INDEX IF NOT EXISTS `index_monitor_activity_scan_userId` ON `monitor_activity_scan` (`userId`)",
            "CREATE INDEX IF NOT EXISTS `index_monitor_activity_scan_periodId` ON `monitor_activity_scan` (`periodId`)",
            "CREATE TABLE IF NOT EXISTS `monitor_onsite_history` (`id` INTEGER NOT NULL, `entryId` INTEGER, `periodId` INTEGER, `sensorId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `monitorId` INTEGER, `clientDate` INTEGER, `serverDate` INTEGER, `creationType` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `monitor_sensor_to_page_assignment` (`id` INTEGER NOT NULL, `monitorId` INTEGER, `pageId` INTEGER, `creationType` TEXT, `sensorId` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `monitor_to_account` (`monitorId` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, PRIMARY KEY(`monitorId`, `accountId`))",
            "CREATE TABLE IF NOT EXISTS `monitor_to_sensor` (`monitorId` INTEGER NOT NULL, `sensorId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, PRIMARY KEY(`monitorId`, `sensorId`))",
            "CREATE TABLE IF NOT EXISTS `monitor_to_zone_account` (`monitorId` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `accountName` TEXT, `creationType` TEXT, PRIMARY KEY(`monitorId`, `accountId`))",
            "CREATE TABLE IF NOT EXISTS `pending_media` (`uuid` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `parentIdentifier` TEXT NOT NULL, `uploadStatus` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `filePath` TEXT NOT NULL, `userId` INTEGER, `creationType` TEXT NOT NULL, `createdDate` INTEGER, `capturedDate` INTEGER, `hasPOP` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `pending_post_media` (`uuid` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `postUuid` TEXT NOT NULL, `commentUuid` TEXT NOT NULL, `uploadStatus` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `filePath` TEXT NOT NULL, `userId` INTEGER, `creationType` TEXT NOT NULL, `createdDate` INTEGER, `capturedDate` INTEGER, `hasPOP` INTEGER NOT NULL, `previewUrl` TEXT NOT NULL, `previewMimeType` TEXT NOT NULL, `previewContentStatus` TEXT NOT NULL, `originalUrl` TEXT NOT NULL, `originalMimeType` TEXT NOT NULL, `originalContentStatus` TEXT NOT NULL, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `permission_to_group` (`permissionId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `creationType` TEXT NOT NULL, `groupNodeId` INTEGER NOT NULL, PRIMARY KEY(`permissionId`, `groupId`))",
            "CREATE TABLE IF NOT EXISTS `remote_operation` (`uuid` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `identifier` TEXT NOT NULL, `source` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `payload` TEXT NOT NULL, `retryCount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `remote_operation_key` (`uuid` TEXT NOT NULL, `parentUuid` TEXT NOT NULL, PRIMARY KEY(`uuid`, `parentUuid`))",
            "CREATE TABLE IF NOT EXISTS `reply_template` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `sensor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `creationType` TEXT NOT NULL, `serverId` INTEGER NOT NULL, `nodeId` INTEGER NOT NULL, `serialNfc` TEXT, `name` TEXT, `type` TEXT NOT NULL, `beaconUuid` TEXT, `majorBeaconId` INTEGER, `minorBeaconId` INTEGER, `modifiedBy` TEXT, `modifiedDate` INTEGER, `status` TEXT NOT NULL, `mapFloorId` INTEGER, `createdBy` TEXT, `createdDate` INTEGER, `description` TEXT, `identifier` TEXT, `location1` TEXT, `location2` TEXT, `longitude` REAL, `latitude` REAL, `maximumScanDistance` REAL, `onSiteAccessPoint` INTEGER NOT NULL, `filePath` TEXT, `locationIds` TEXT NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_sensor_nodeId` ON `sensor` (`nodeId`)",
            "CREATE INDEX IF NOT EXISTS `index_sensor_serverId` ON `sensor` (`serverId`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_sensor_uuid` ON `sensor` (`uuid`)",
            "CREATE TABLE IF NOT EXISTS `sensor_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `sensorId` INTEGER, `serverId` INTEGER, `contentItemType` TEXT, `fullUrl` TEXT, `mimeType` TEXT, `contentStatus` TEXT, `creationType` TEXT)",
            "CREATE TABLE IF NOT EXISTS `sensor_scan` (`sensorId` INTEGER, `tenantId` TEXT, `userId` INTEGER, `date` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `sensor_to_account` (`sensorId` INTEGER, `accountId` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `sync_operation` (`identifier` TEXT NOT NULL, `page` INTEGER NOT NULL, `params` TEXT, `pageSize` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `status` TEXT NOT NULL, `priority` INTEGER NOT NULL, `active` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `syncAllPages` INTEGER NOT NULL, `lastSyncDate` INTEGER, `enableAutoRetry` INTEGER NOT NULL, `autoRetryCount` INTEGER NOT NULL, `maxAutoRetryCount` INTEGER NOT NULL, `deleteOnSuccess` INTEGER NOT NULL, `deleteOnFailure` INTEGER NOT NULL, `canBatch` INTEGER NOT NULL, PRIMARY KEY(`identifier`, `page`))",
            "CREATE TABLE IF NOT EXISTS `template_reply_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `templateId` INTEGER NOT NULL, `message` TEXT NOT NULL, `languageCode` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `tenant_config` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `tenant_config_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tenantConfigId` INTEGER, `uuid` TEXT, `serverId` INTEGER, `contentItemType` TEXT, `fullUrl` TEXT, `mimeType` TEXT, `contentStatus` TEXT, `creationType` TEXT)",
            "CREATE TABLE IF NOT EXISTS `token_authority` (`authority` TEXT NOT NULL, PRIMARY KEY(`authority`))",
            "CREATE TABLE IF NOT EXISTS `translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `status` TEXT NOT NULL, `sourceLanguage` TEXT NOT NULL, `targetLanguage` TEXT NOT NULL, `text` TEXT NOT NULL, `translatedText` TEXT, `lastRequestDate` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_translation_uuid_sourceLanguage_targetLanguage` ON `translation` (`uuid`, `sourceLanguage`, `targetLanguage`)",
            "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `creationType` TEXT, `serverId` INTEGER, `firstName` TEXT, `lastName` TEXT, `login` TEXT, `nfcBadge` INTEGER, `email` TEXT, `phone` TEXT, `jobTitle` TEXT, `status` TEXT, `password` TEXT, `mobilePin` TEXT, `sendPasswordResetOnCreate` INTEGER, `forcePinCodeReset` INTEGER, `forcePasswordReset` INTEGER, `groupIds` TEXT, `nodeId` INTEGER, `filePath` TEXT, `modifiedDate` INTEGER, `fromConfig` INTEGER, `fromIncidentData` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `user_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `uuid` TEXT, `serverId` INTEGER, `contentItemType` TEXT, `fullUrl` TEXT, `mimeType` TEXT, `contentStatus` TEXT, `creationType` TEXT)",
            "CREATE TABLE IF NOT EXISTS `user_guide` (`id` TEXT NOT NULL, `complete` INTEGER NOT NULL, `showPrompt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `user_online_status` (`userId` INTEGER, `status` TEXT, `date` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `user_to_group` (`groupId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `creationType` TEXT, PRIMARY KEY(`groupId`, `userId`))",
        )
    }
}
