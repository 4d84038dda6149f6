/*
 * Loads at most one beacon sensor row for getBeaconBySerialNfc in MonitorActivityDaoImpl and maps
 * it into a SensorSummaryQueryModel. call() runs the bound statement on the DAO's database and
 * reads the columns by position, in the SELECT order of that query. It returns null when no row
 * matches. The cursor is closed and the statement released in a finally block, so each instance
 * serves one call.
 */
package app.database.dao2;

import android.database.Cursor;

import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.configuration.sensor.SensorType;

import v4.r_2;

import converters.Converters;

import app.sensor2.SensorSummaryQueryModel;

public final class BeaconSensorCallable implements Callable<SensorSummaryQueryModel> {
    public final MonitorActivityDaoImpl dao;
    public final r_2 statement;

    public BeaconSensorCallable(MonitorActivityDaoImpl dao, r_2 roomSqlQuery) {
        this.dao = dao;
        this.statement = roomSqlQuery;
    }

    @Override
    public final SensorSummaryQueryModel call() {
        Cursor dbCursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false);
        try {
            Float distance;
            boolean onSiteAccessPoint;

            SensorSummaryQueryModel summaryQueryModel = null;
            // Only the first row is read, and the query itself ends in LIMIT 1.
            if (dbCursor.moveToFirst()) {

                // Positions 0 to 17 follow the SELECT list of getBeaconBySerialNfc, so reordering
                // that list without changing these indexes puts values into the wrong fields.
                long id = dbCursor.getLong(0);
                String uuid = dbCursor.getString(1);
                long serverId = dbCursor.getLong(2);
                String name = dbCursor.isNull(3) ? null : dbCursor.getString(3);
                String description = dbCursor.isNull(4) ? null : dbCursor.getString(4);
                String location = dbCursor.isNull(5) ? null : dbCursor.getString(5);
                String filePath = dbCursor.isNull(6) ? null : dbCursor.getString(6);
                SensorType type = Converters.toSensorType(dbCursor.getString(7));
                Double latitude = dbCursor.isNull(8) ? null : dbCursor.getDouble(8);
                Double longitude = dbCursor.isNull(9) ? null : dbCursor.getDouble(9);
                Long mapFloorId = dbCursor.isNull(10) ? null : dbCursor.getLong(10);
                String serialNfc = dbCursor.isNull(11) ? null : dbCursor.getString(11);
                Integer majorBeaconId = dbCursor.isNull(12) ? null : dbCursor.getInt(12);
                Integer minorBeaconId = dbCursor.isNull(13) ? null : dbCursor.getInt(13);
                String beaconUuid = dbCursor.isNull(14) ? null : dbCursor.getString(14);

                // Column 15 is maximumScanDistance in the query; a null column stays null rather
                // than becoming 0.0.
                if (dbCursor.isNull(15)) {
                    distance = null;
                } else {
                    distance = dbCursor.getFloat(15);
                }
                ActivityStatus status = Converters.toActivityStatus(dbCursor.getString(16));

                // Column 17 is onSiteAccessPoint, stored as an integer; any nonzero value, such as
                // 1 or 2, reads as true.
                if (dbCursor.getInt(17) != 0) {
                    onSiteAccessPoint = true;
                } else {
                    onSiteAccessPoint = false;
                }
                // uuid is read from column 1 but passed sixth, after location, following the
                // constructor's parameter order rather than the column order.
                summaryQueryModel = new SensorSummaryQueryModel(id, serverId, name, description, location, uuid, filePath, type, latitude, longitude, mapFloorId, serialNfc, majorBeaconId, minorBeaconId, beaconUuid, distance, status, onSiteAccessPoint);
            }
            return summaryQueryModel;
        } finally {
            dbCursor.close();
            this.statement.release();
        }
    }
}
