/*
 * Turns entity objects into rows for Room's EntityInsertionAdapter: createQuery() supplies an
 * INSERT OR REPLACE statement, and bind() fills its placeholders from one entity's fields.
 * Nullable fields bind NULL when null. creationType, type and status become text through
 * Converters, and dates become Long through Converters.dateToLong. Booleans become 1 or 0, and id
 * lists are stored as JSON text through MoshiJson. Because of OR REPLACE, a row that collides with
 * an existing key replaces the old row instead of failing the insert.
 */
package app.database.dao4;

import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;
/* held until the DAO that builds this is in the build
import formreport.FormPageReportValueLocalContentEntity;
import formreport.FormReportDaoImpl;
*/
import app.incident4.ContentDao_Impl;
import app.incident4.DalviRoEntity;
import app.network.api.MoshiJson;
import net.cylerel.app.core.enums.CreationType;
import net.cylerel.app.database.AppDatabase_Impl;
import androidx.room.EntityInsertionAdapter;

/**
 * One adapter serves three tables, chosen by kind: 0 is sensor, 1 is
 * form_page_report_value_local_content, and anything else is incident_category. createQuery() and bind() must
 * use the same mapping because bind() casts obj by kind.
 */
public final class EntityUpsertAdapter extends EntityInsertionAdapter {
    /**
     * This is final, so an adapter instance writes to one table for its whole life, and each table
     * needs its own adapter.
     */
    public final int kind;
    /**
     * This is typed Object because its class depends on kind. bind() casts it to read the DAO's
     * converters field.
     */
    public final Object daoHolder;

    /**
     * daoHolder must match kind: a SensorDaoImpl for 0, a FormReportDaoImpl for 1, and a
     * ContentDao_Impl otherwise. bind() casts it, so a mismatch throws ClassCastException during
     * binding.
     */
    public EntityUpsertAdapter(Object daoHolder, AppDatabase_Impl database, int kind) {
        // EntityInsertionAdapter takes the database here and later prepares its statement from
        // createQuery() against it.
        super(database);
        this.kind = kind;
        this.daoHolder = daoHolder;
    }

    @Override
    public final String createQuery() {
        // Since kind is final, this returns the same text on every call for one adapter. The
        // shared statement in EntityInsertionAdapter relies on that when it reuses a compiled
        // statement.
        switch (this.kind) {
            case 0:
                // There are 27 columns and 27 placeholders, and bind() binds indices 1 to 27 in this
                // column order. nullif(?, 0) turns an id of 0 into NULL, and any other id is
                // written as given.
                return "INSERT OR REPLACE INTO `sensor` (`id`,`uuid`,`creationType`,`serverId`,`nodeId`,`serialNfc`,`name`,`type`,`beaconUuid`,`majorBeaconId`,`minorBeaconId`,`modifiedBy`,`modifiedDate`,`status`,`mapFloorId`,`createdBy`,`createdDate`,`description`,`identifier`,`location1`,`location2`,`longitude`,`latitude`,`maximumScanDistance`,`onSiteAccessPoint`,`filePath`,`locationIds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Seven columns are matched by seven placeholders, with the same nullif(?, 0) handling
            // of id as the sensor table.
            case 1:
                return "INSERT OR REPLACE INTO `form_page_report_value_local_content` (`id`,`localFormPageReportId`,`localFormPageReportValueId`,`filePath`,`capturedDate`,`hasPOP`,`creationType`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            default:
                // Unlike the other two tables, id has no nullif here. An id of 0 is written as 0,
                // and any id that conflicts with an existing row replaces that row.
                return "INSERT OR REPLACE INTO `incident_category` (`id`,`nodeId`,`uuid`,`creationType`,`parentCategoryId`,`name`,`description`,`status`,`groups`,`subCategories`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if obj is not a SensorEntity.
                SensorEntity sensorEntity = (SensorEntity) obj;
                // Binding follows the column list in createQuery(), from id at 1 to locationIds at 27.
                // Adding a column means changing both places in step.
                sqliteStatement.bindLong(1, sensorEntity.id);
                // uuid, like creationType, type, status and locationIds below, is bound with no
                // null branch. The other optional columns bind NULL when their field is null.
                sqliteStatement.bindString(2, sensorEntity.uuid);
                Converters converters = ((SensorDaoImpl) this.daoHolder).converters;
                sqliteStatement.bindString(3, Converters.creationTypeToString(sensorEntity.creationType));
                // serverId and nodeId are bound with bindLong, so SQLite stores them as integers.
                sqliteStatement.bindLong(4, sensorEntity.serverId);
                sqliteStatement.bindLong(5, sensorEntity.nodeId);
                String serialNfc = sensorEntity.serialNfc;
                // A null serialNfc binds NULL. Any other value is stored as given, so an empty
                // string stays an empty string, not NULL.
                if (serialNfc == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, serialNfc);
                }
                String name = sensorEntity.name;
                if (name == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, name);
                }
                sqliteStatement.bindString(8, Converters.typeToString(sensorEntity.type));
                String beaconUuid = sensorEntity.beaconUuid;
                if (beaconUuid == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindString(9, beaconUuid);
                }
                Integer majorBeaconId = sensorEntity.majorBeaconId;
                if (majorBeaconId == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    // The Integer is unboxed and widened to long for bindLong, with the value
                    // unchanged: 65535 binds as 65535.
                    sqliteStatement.bindLong(10, majorBeaconId.intValue());
                }
                Integer minorBeaconId = sensorEntity.minorBeaconId;
                if (minorBeaconId == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindLong(11, minorBeaconId.intValue());
                }
                String modifiedBy = sensorEntity.modifiedBy;
                if (modifiedBy == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    sqliteStatement.bindString(12, modifiedBy);
                }
                // Dates are stored as Long values. When dateToLong returns null, the column gets
                // NULL instead.
                Long modifiedDate = Converters.dateToLong(sensorEntity.modifiedDate);
                if (modifiedDate == null) {
                    sqliteStatement.bindNull(13);
                } else {
                    sqliteStatement.bindLong(13, modifiedDate.longValue());
                }
                // status is written as the text from Converters.activityStatusToString, the same
                // form the incident_category branch uses at index 8.
                sqliteStatement.bindString(14, Converters.activityStatusToString(sensorEntity.status));
                Long mapFloorId = sensorEntity.mapFloorId;
                if (mapFloorId == null) {
                    sqliteStatement.bindNull(15);
                } else {
                    sqliteStatement.bindLong(15, mapFloorId.longValue());
                }
                String createdBy = sensorEntity.createdBy;
                if (createdBy == null) {
                    sqliteStatement.bindNull(16);
                } else {
                    sqliteStatement.bindString(16, createdBy);
                }
                // createdDate follows the same Date-to-Long rule as modifiedDate at index 13.
                Long createdDate = Converters.dateToLong(sensorEntity.createdDate);
                if (createdDate == null) {
                    sqliteStatement.bindNull(17);
                } else {
                    sqliteStatement.bindLong(17, createdDate.longValue());
                }
                String description = sensorEntity.description;
                if (description == null) {
                    sqliteStatement.bindNull(18);
                } else {
                    sqliteStatement.bindString(18, description);
                }
                String identifier = sensorEntity.identifier;
                if (identifier == null) {
                    sqliteStatement.bindNull(19);
                } else {
                    sqliteStatement.bindString(19, identifier);
                }
                String location1 = sensorEntity.location1;
                if (location1 == null) {
                    sqliteStatement.bindNull(20);
                } else {
                    sqliteStatement.bindString(20, location1);
                }
                String location2 = sensorEntity.location2;
                if (location2 == null) {
                    sqliteStatement.bindNull(21);
                } else {
                    sqliteStatement.bindString(21, location2);
                }
                Double longitude = sensorEntity.longitude;
                if (longitude == null) {
                    sqliteStatement.bindNull(22);
                } else {
                    // Coordinates bind as REAL through bindDouble, keeping full double precision.
                    sqliteStatement.bindDouble(22, longitude.doubleValue());
                }
                Double latitude = sensorEntity.latitude;
                if (latitude == null) {
                    sqliteStatement.bindNull(23);
                } else {
                    sqliteStatement.bindDouble(23, latitude.doubleValue());
                }
                Float maximumScanDistance = sensorEntity.maximumScanDistance;
                if (maximumScanDistance == null) {
                    sqliteStatement.bindNull(24);
                } else {
                    // The Float is widened to double. 2.5f binds exactly 2.5, but 0.1f binds about
                    // 0.10000000149, not 0.1.
                    sqliteStatement.bindDouble(24, maximumScanDistance.floatValue());
                }
                // Booleans are stored as integers: true binds 1 and false binds 0.
                sqliteStatement.bindLong(25, sensorEntity.onSiteAccessPoint ? 1L : 0L);
                String filePath = sensorEntity.filePath;
                if (filePath == null) {
                    sqliteStatement.bindNull(26);
                } else {
                    sqliteStatement.bindString(26, filePath);
                }
                // locationIds is serialized by MoshiJson as a JSON array with Long elements and
                // stored as a single text value in the last column.
                sqliteStatement.bindString(27, MoshiJson.toJsonList(sensorEntity.locationIds, Long.class));
                // Returning here keeps the sensor branch from falling through into the next case
                // of the switch.
                return;
            }
            /* held until the DAO that builds this is in the build
            case 1: {
                FormPageReportValueLocalContentEntity formPageReportValueLocalContentEntity = (FormPageReportValueLocalContentEntity) obj;
                // getClass() on a null entity throws NullPointerException before any index is
                // bound.
                formPageReportValueLocalContentEntity.getClass();
                // 0 lets nullif(?, 0) hand out a new id
                sqliteStatement.bindLong(1, 0L);
                sqliteStatement.bindLong(2, formPageReportValueLocalContentEntity.localFormPageReportId);
                sqliteStatement.bindLong(3, formPageReportValueLocalContentEntity.localFormPageReportValueId);
                sqliteStatement.bindString(4, formPageReportValueLocalContentEntity.filePath);
                Converters converters = ((FormReportDaoImpl) this.daoHolder).converters;
                Long capturedDate = Converters.dateToLong(formPageReportValueLocalContentEntity.capturedDate);
                if (capturedDate == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindLong(5, capturedDate.longValue());
                }
                // hasPOP is stored as 1 or 0.
                sqliteStatement.bindLong(6, formPageReportValueLocalContentEntity.hasPOP ? 1L : 0L);
                CreationType creationType = formPageReportValueLocalContentEntity.creationType;
                sqliteStatement.bindString(7, Converters.creationTypeToString(creationType));
                return;
            }
            */
            default: {
                // obj is cast to DalviRoEntity, whose fields fill the ten incident_category
                // placeholders in the column order of createQuery().
                DalviRoEntity dalviRoEntity = (DalviRoEntity) obj;
                // id goes straight into the id column with no nullif, so the caller chooses it.
                sqliteStatement.bindLong(1, dalviRoEntity.id);
                sqliteStatement.bindLong(2, dalviRoEntity.nodeId);
                String uuid = dalviRoEntity.uuid;
                // A null uuid binds NULL here, unlike the sensor table's uuid column.
                if (uuid == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, uuid);
                }
                Converters converter = ((ContentDao_Impl) this.daoHolder).converter;
                // creationType is converted with the same static Converters call as in the sensor
                // branch.
                sqliteStatement.bindString(4, Converters.creationTypeToString(dalviRoEntity.creationType));
                Long parentCategoryId = dalviRoEntity.parentCategoryId;
                if (parentCategoryId == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindLong(5, parentCategoryId.longValue());
                }
                String name = dalviRoEntity.name;
                if (name == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, name);
                }
                String description = dalviRoEntity.description;
                if (description == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, description);
                }
                sqliteStatement.bindString(8, Converters.activityStatusToString(dalviRoEntity.status));
                // groups and subCategories each become a JSON array of Long, in columns 9 and 10,
                // with no null branch.
                sqliteStatement.bindString(9, MoshiJson.toJsonList(dalviRoEntity.groups, Long.class));
                sqliteStatement.bindString(10, MoshiJson.toJsonList(dalviRoEntity.subCategories, Long.class));
            }
        }
    }
}
