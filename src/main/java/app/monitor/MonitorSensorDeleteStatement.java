/*
 * Gives Room the SQL for a shared statement chosen by type: type 0, which QueryIdCallable runs
 * through MonitorDaoImpl, deletes a monitor's monitor_to_sensor rows, and any other type clears
 * incident_to_incident_category.
 */
package app.monitor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MonitorSensorDeleteStatement extends SharedSQLiteStatement {
    public final int type;

    public MonitorSensorDeleteStatement(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final String createQuery() {
        switch (type) {
            case 0:
                return "DELETE FROM monitor_to_sensor WHERE monitorId = ?";
            default:
                return "DELETE FROM incident_to_incident_category";
        }
    }
}
