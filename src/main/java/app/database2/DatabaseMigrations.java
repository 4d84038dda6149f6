/*
 * Defines the ordered Room schema upgrades for the app's SQLite database, with one Migration
 * object per single version step from 1 up to 15. Each step runs plain SQL through
 * SupportSQLiteDatabase.execSQL. Some steps drop and recreate tables, which discards their rows;
 * others add columns with defaults so existing rows stay valid, and several also delete rows from
 * operation or revision tables. Steps share no state, and each expects the schema the previous
 * step left, so a database at version 5 needs 5→6 through 14→15 applied in turn.
 */
package app.database2;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Contains migration definitions.<br>
 * <br>
 * Every time the database version is raised, a migration from the previous version must be added here.
 */
public final class DatabaseMigrations {

    /**
     * Entries are kept in ascending order and each covers exactly one version step, so the chain
     * has no gaps; a new schema version needs a new entry here whose start equals the previous
     * entry's end.
     */
    public static final Migration[] MIGRATIONS = {
            new Migration(1, 2) {
                // Moves version 1 to 2 by rebuilding the sensor and device tables, dropping three
                // map tables, adding retry and sync columns, creating device_state and removing
                // stale rows; statements run in the order written, so a statement that throws
                // leaves the later ones unrun.
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase db) {

                    // DROP TABLE without IF EXISTS needs sensor to exist; every sensor row is lost
                    // and the table is rebuilt empty below.
                    db.execSQL("DROP TABLE sensor");
                    // AUTOINCREMENT keeps id values from being reused after deletes; locationIds
                    // and onSiteAccessPoint are NOT NULL with no default, so each insert must
                    // supply them.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `sensor`" +
                            " (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                            " `uuid` TEXT NOT NULL," +
                            " `creationType` TEXT NOT NULL," +
                            " `serverId` INTEGER NOT NULL," +
                            " `nodeId` INTEGER NOT NULL," +
                            " `serialNfc` TEXT," +
                            " `name` TEXT," +
                            " `type` TEXT NOT NULL," +
                            " `beaconUuid` TEXT," +
                            " `majorBeaconId` INTEGER," +
                            " `minorBeaconId` INTEGER," +
                            " `modifiedBy` TEXT," +
                            " `modifiedDate` INTEGER," +
                            " `status` TEXT NOT NULL," +
                            " `mapFloorId` INTEGER," +
                            " `createdBy` TEXT," +
                            " `createdDate` INTEGER," +
                            " `description` TEXT," +
                            " `identifier` TEXT," +
                            " `location1` TEXT," +
                            " `location2` TEXT," +
                            " `longitude` REAL," +
                            " `latitude` REAL," +
                            " `maximumScanDistance` REAL," +
                            " `onSiteAccessPoint` INTEGER NOT NULL," +
                            " `filePath` TEXT," +
                            " `locationIds` TEXT NOT NULL)");
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_sensor_nodeId` ON `sensor` (`nodeId`)");
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_sensor_serverId` ON `sensor` (`serverId`)");
                    // Unique index: a second row with the same uuid makes the insert fail.
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sensor_uuid` ON `sensor` (`uuid`)");

                    // These three tables are dropped and not recreated in this step.
                    db.execSQL("DROP TABLE map_thing");
                    db.execSQL("DROP TABLE map_site_thing");
                    db.execSQL("DROP TABLE map_floor_thing");

                    // device_thing is replaced by a table with a different name, dt_device_thing,
                    // keyed by a text id; no rows are copied.
                    db.execSQL("DROP TABLE device_thing");
                    db.execSQL("CREATE TABLE IF NOT EXISTS `dt_device_thing`" +
                            " (`id` TEXT NOT NULL," +
                            " `schemaId` TEXT NOT NULL," +
                            " `tenantId` TEXT NOT NULL," +
                            " `kind` TEXT NOT NULL," +
                            " `name` TEXT," +
                            " `type` TEXT," +
                            " `description` TEXT," +
                            " `latitude` REAL," +
                            " `longitude` REAL," +
                            " `mapFloorId` INTEGER," +
                            " `status` TEXT," +
                            " `currentTemperature` REAL," +
                            " `previousTemperature` REAL," +
                            " `creationType` TEXT NOT NULL," +
                            " PRIMARY KEY(`id`))");

                    // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is
                    // given, so every existing remote_operation row gets retryCount 0.
                    db.execSQL("ALTER TABLE `remote_operation` ADD COLUMN `retryCount` INTEGER DEFAULT 0 NOT NULL");
                    db.execSQL("ALTER TABLE `sync_operation` ADD COLUMN `syncAllPages` INTEGER DEFAULT 0 NOT NULL");
                    // Existing revision rows receive the two-character text '[]', though the
                    // DELETE at the end of this step removes them anyway.
                    db.execSQL("ALTER TABLE `db_state_revision` ADD COLUMN `processedConfigTypes` TEXT DEFAULT '[]' NOT NULL");

                    // create DeviceState table
                    db.execSQL("CREATE TABLE IF NOT EXISTS `device_state` (" +
                            "`tenantId` TEXT NOT NULL," +
                            " `userId` INTEGER NOT NULL," +
                            " `serverUrl` TEXT NOT NULL," +
                            " `deviceManufacturer` TEXT NOT NULL," +
                            " `deviceModel` TEXT NOT NULL," +
                            " `osVersion` TEXT NOT NULL," +
                            " `osCodename` TEXT NOT NULL," +
                            " `appVersion` TEXT NOT NULL," +
                            " `bluetoothAdapterEnabled` INTEGER NOT NULL," +
                            " `nfcAdapterEnabled` INTEGER NOT NULL," +
                            " `gpsAdapterEnabled` INTEGER NOT NULL," +
                            " `uploadDate` INTEGER NOT NULL," +
                            " PRIMARY KEY(`tenantId`, `userId`))");

                    //delete gps entries from operation table
                    db.execSQL("DELETE FROM remote_operation WHERE type = 'EVENT_GPS'");

                    // Empties db_state_revision entirely, so no revision row survives the upgrade.
                    db.execSQL("DELETE FROM db_state_revision");

                }
            },
            new Migration(2, 3) {
                // Moves version 2 to 3: rebuilds dt_device_thing with new columns and NOT NULL
                // type and status, adds a readings table tied to it, rebuilds
                // monitor_activity_scan and clears revisions.
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    // Drops the table that 1→2 created, so all device things stored under version
                    // 2 are discarded.
                    database.execSQL("DROP TABLE dt_device_thing");
                    database.execSQL("CREATE TABLE IF NOT EXISTS `dt_device_thing` (" +
                            "`id` TEXT NOT NULL, " +
                            "`schemaId` TEXT NOT NULL, " +
                            "`tenantId` TEXT NOT NULL, " +
                            "`kind` TEXT NOT NULL, " +
                            "`name` TEXT, `type` TEXT NOT NULL, " +
                            "`description` TEXT, " +
                            "`sensorId` TEXT, " +
                            "`kitLabel` TEXT, " +
                            "`productNumber` TEXT, " +
                            "`latitude` REAL, " +
                            "`longitude` REAL, " +
                            "`mapFloorId` INTEGER, `status` TEXT NOT NULL, `creationType` TEXT NOT NULL, " +
                            "PRIMARY KEY(`id`))");
                    // With SQLite foreign key enforcement on, deleting a dt_device_thing row
                    // cascades to its readings, and a reading whose thingId matches no thing is
                    // rejected.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `dt_device_thing_reading` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`thingId` TEXT NOT NULL, " +
                            "`readingType` TEXT NOT NULL, " +
                            "`currentValue` REAL, " +
                            "`currentValueCreated` INTEGER, " +
                            "`previousValue` REAL, " +
                            "`previousValueCreated` INTEGER, `creationType` TEXT NOT NULL, " +
                            "FOREIGN KEY(`thingId`) REFERENCES `dt_device_thing`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                            ")");
                    // An index on the foreign key column keeps lookups and cascading deletes by
                    // thingId from scanning the whole table.
                    database.execSQL("CREATE INDEX IF NOT EXISTS `index_dt_device_thing_reading_thingId` ON `dt_device_thing_reading` (`thingId`)");

                    database.execSQL("DROP TABLE monitor_activity_scan");
                    // periodId references monitor_activity_period, so with enforcement on,
                    // removing a period also deletes its scans.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `monitor_activity_scan` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`serverId` INTEGER NOT NULL, " +
                            "`periodId` INTEGER NOT NULL, " +
                            "`sensorId` INTEGER NOT NULL, " +
                            "`userId` INTEGER NOT NULL, " +
                            "`scanId` INTEGER NOT NULL, " +
                            "`monitorId` INTEGER NOT NULL, " +
                            "`creationType` TEXT NOT NULL, " +
                            "`eventUuid` TEXT NOT NULL, " +
                            "`type` TEXT NOT NULL, " +
                            "`numberOfFailures` INTEGER NOT NULL, " +
                            "`date` INTEGER, " +
                            "`sensorName` TEXT, " +
                            "`sensorPlacement` TEXT, " +
                            "`userFirstName` TEXT, " +
                            "`userLastName` TEXT, " +
                            "FOREIGN KEY(`periodId`) REFERENCES `monitor_activity_period`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                            ")");
                    database.execSQL("CREATE INDEX IF NOT EXISTS `index_monitor_activity_scan_sensorId` ON `monitor_activity_scan` (`sensorId`)");
                    database.execSQL("CREATE INDEX IF NOT EXISTS `index_monitor_activity_scan_userId` ON `monitor_activity_scan` (`userId`)");
                    database.execSQL("CREATE INDEX IF NOT EXISTS `index_monitor_activity_scan_periodId` ON `monitor_activity_scan` (`periodId`)");

                    // Same revision wipe as in 1→2.
                    database.execSQL("DELETE FROM db_state_revision");
                }
            },
            new Migration(3, 4) {
                // Moves version 3 to 4 by adding audit columns to monitor and retry bookkeeping to
                // sync_operation.
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    // These columns are nullable with DEFAULT NULL, so existing monitors get NULL
                    // for all four audit fields.
                    database.execSQL("ALTER TABLE `monitor` ADD COLUMN `modifiedBy` TEXT DEFAULT NULL");
                    database.execSQL("ALTER TABLE `monitor` ADD COLUMN `modifiedDate` INTEGER DEFAULT NULL");
                    database.execSQL("ALTER TABLE `monitor` ADD COLUMN `createdBy` TEXT DEFAULT NULL");
                    database.execSQL("ALTER TABLE `monitor` ADD COLUMN `createdDate` INTEGER DEFAULT NULL");

                    database.execSQL("ALTER TABLE `sync_operation` ADD COLUMN `lastSyncDate` INTEGER DEFAULT NULL");
                    // The three retry counters default to 0, so existing operations start with
                    // enableAutoRetry 0 and both counts at 0.
                    database.execSQL("ALTER TABLE `sync_operation` ADD COLUMN `enableAutoRetry` INTEGER DEFAULT 0 NOT NULL");
                    database.execSQL("ALTER TABLE `sync_operation` ADD COLUMN `autoRetryCount` INTEGER DEFAULT 0 NOT NULL");
                    database.execSQL("ALTER TABLE `sync_operation` ADD COLUMN `maxAutoRetryCount` INTEGER DEFAULT 0 NOT NULL");

                    // Revision rows are cleared again after the column changes.
                    database.execSQL("DELETE FROM db_state_revision");
                }
            },
            new Migration(4, 5) {
                // Moves version 4 to 5 by changing data only; the schema is untouched, and a
                // database with no matching rows is left as it is.
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    //delete gps entries from operation table
                    database.execSQL("DELETE FROM remote_operation WHERE type IS 'EVENT_GPS'");
                }
            },
            new Migration(5, 6) {
                // Moves version 5 to 6: drops queued login and logout operations and adds
                // categoryIds to monitor.
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    // IS acts like = here because the literals are non-null; rows whose type is
                    // NULL are kept.
                    database.execSQL("DELETE FROM remote_operation WHERE type IS 'EVENT_LOGIN' OR type IS 'EVENT_LOGOUT'");

                    // Existing monitors get '[]', which satisfies the NOT NULL column.
                    database.execSQL("ALTER TABLE `monitor` ADD COLUMN `categoryIds` TEXT DEFAULT '[]' NOT NULL");
                }
            },
            new Migration(6, 7) {
                // Moves version 6 to 7 by adding two nullable integer columns to dt_device_thing;
                // existing rows hold NULL.
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    database.execSQL("ALTER TABLE `dt_device_thing` ADD COLUMN `thresholdLine1TotalInValueMax` INTEGER DEFAULT NULL");
                    database.execSQL("ALTER TABLE `dt_device_thing` ADD COLUMN `thresholdLine1TotalOutValueMax` INTEGER DEFAULT NULL");
                }
            },
            new Migration(7, 8) {
                // Moves version 7 to 8 by adding nullable columns to both device tables; existing
                // rows only receive NULL in them.
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    database.execSQL("ALTER TABLE `dt_device_thing` ADD COLUMN `occupancyMin` INTEGER DEFAULT NULL");
                    database.execSQL("ALTER TABLE `dt_device_thing` ADD COLUMN `occupancyMax` INTEGER DEFAULT NULL");
                    // SQLite has no boolean type; this column is an INTEGER that stays NULL until
                    // set.
                    database.execSQL("ALTER TABLE `dt_device_thing` ADD COLUMN `multisensor` INTEGER DEFAULT NULL");
                    database.execSQL("ALTER TABLE `dt_device_thing` ADD COLUMN `lastValues` TEXT DEFAULT NULL");
                    database.execSQL("ALTER TABLE `dt_device_thing` ADD COLUMN `mainRecords` TEXT DEFAULT NULL");
                    database.execSQL("ALTER TABLE `dt_device_thing_reading` ADD COLUMN `updatedAt` INTEGER DEFAULT NULL");
                }
            },
            new Migration(8, 9) {
                // Moves version 8 to 9 by rebuilding incident_content with a link to
                // incident_history_content, then clearing revisions.
                @Override
                public void migrate(SupportSQLiteDatabase database) {

                    // All stored incident content rows are lost here.
                    database.execSQL("DROP TABLE incident_content");

                    // The foreign key cascades deletes from incident_history_content when
                    // enforcement is on; parentId is nullable and has no constraint.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `incident_content` " +
                            "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`localIncidentHistoryContentId` INTEGER NOT NULL, " +
                            "`parentId` INTEGER, " +
                            "`fullUrl` TEXT NOT NULL, " +
                            "`mimeType` TEXT NOT NULL, " +
                            "`contentItemType` TEXT NOT NULL, " +
                            "`contentStatus` TEXT NOT NULL, " +
                            "`creationType` TEXT NOT NULL, " +
                            "FOREIGN KEY" +
                            "(`localIncidentHistoryContentId`) REFERENCES `incident_history_content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");

                    // An index on the foreign key column keeps lookups and cascading deletes by
                    // parent from scanning the table.
                    database.execSQL("CREATE INDEX IF NOT EXISTS `index_incident_content_localIncidentHistoryContentId` " +
                            "ON `incident_content` (`localIncidentHistoryContentId`)");

                    //clear all changes if any
                    database.execSQL("DELETE FROM db_state_revision");
                }
            },
            new Migration(9, 10) {
                // Moves version 9 to 10 by adding a one-column table keyed by authority, so each
                // authority text appears at most once.
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    database.execSQL("CREATE TABLE IF NOT EXISTS `token_authority` " +
                            "(`authority` TEXT NOT NULL, " +
                            "PRIMARY KEY(`authority`))");
                }
            },
            new Migration(10, 11) {
                // Moves version 10 to 11 by adding three nullable sync timestamps to
                // db_state_revision; existing rows get NULL.
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    database.execSQL("ALTER TABLE `db_state_revision` ADD COLUMN `lastActivitySyncDate` INTEGER DEFAULT NULL");

                    database.execSQL("ALTER TABLE `db_state_revision` ADD COLUMN `lastIncidentSyncDate` INTEGER DEFAULT NULL");

                    database.execSQL("ALTER TABLE `db_state_revision` ADD COLUMN `lastStatusSyncDate` INTEGER DEFAULT NULL");
                }
            },
            new Migration(11, 12) {
                // Moves version 11 to 12 by creating the translation table with a unique composite
                // index.
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    database.execSQL("CREATE TABLE IF NOT EXISTS `translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                            "NOT NULL, `uuid` TEXT NOT NULL, " +
                            "`status` TEXT NOT NULL, " +
                            "`sourceLanguage` TEXT NOT NULL, " +
                            "`targetLanguage` TEXT NOT NULL, " +
                            "`text` TEXT NOT NULL, " +
                            "`translatedText` TEXT, " +
                            "`lastRequestDate` INTEGER NOT NULL, " +
                            "`retryCount` INTEGER NOT NULL)");
                    // Allows one row per uuid and language pair: a second row with the same uuid,
                    // source and target fails, while the same uuid with another target language is
                    // allowed.
                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_translation_uuid_sourceLanguage_targetLanguage`" +
                            " ON `translation` (`uuid`, `sourceLanguage`, `targetLanguage`)");
                }
            },
            new Migration(12, 13) {
                // Moves version 12 to 13 by adding one column to each of two tables.
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    // NOT NULL needs the default, so existing corrective actions get 0.
                    database.execSQL("ALTER TABLE `incident_history_corrective_action` ADD COLUMN `aiGenerated` INTEGER DEFAULT 0 NOT NULL");
                    // report
                    database.execSQL("ALTER TABLE `form_page_report` ADD COLUMN `createdDate` INTEGER DEFAULT NULL");
                }
            },
            new Migration(13, 14) {
                // Moves version 13 to 14 by adding one sync_operation column and the user_guide
                // table.
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    database.execSQL("ALTER TABLE `sync_operation` ADD COLUMN `deleteOnSuccess` INTEGER DEFAULT 0 NOT NULL");
                    // complete and showPrompt have no default, so every insert must set them.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `user_guide` (" +
                            "`id` TEXT NOT NULL, " +
                            "`complete` INTEGER NOT NULL, " +
                            "`showPrompt` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`id`))");
                }
            },
            new Migration(14, 15) {
                // Moves version 14 to 15: deletes some sync operations by identifier, then adds
                // three columns that default to 0.
                @Override
                public void migrate(SupportSQLiteDatabase db) {
                    // The concatenation builds the pattern '%activity_single_%'; in LIKE the final
                    // underscore matches any one character, so 'x_activity_single_42' is deleted
                    // while an identifier ending exactly in 'activity_single' is not, and SQLite
                    // LIKE ignores ASCII case by default.
                    db.execSQL("DELETE FROM sync_operation WHERE identifier " +
                            "LIKE '%' " + "|| 'activity_single_' || '%'");

                    // Existing comments get deleted set to 0.
                    db.execSQL("ALTER TABLE `incident_history_comment` ADD COLUMN `deleted` INTEGER DEFAULT 0 NOT NULL");

                    db.execSQL("ALTER TABLE `sync_operation` ADD COLUMN `canBatch` INTEGER DEFAULT 0 NOT NULL");
                    // Both columns default to 0, so existing operations get canBatch and
                    // deleteOnFailure set to 0.
                    db.execSQL("ALTER TABLE `sync_operation` ADD COLUMN `deleteOnFailure` INTEGER DEFAULT 0 NOT NULL");
                }
            },
    };

    /**
     * Private constructor: the class only holds the static array and cannot be instantiated from
     * outside.
     */
    private DatabaseMigrations() {
    }
}
