/*
 * Picks one of four SQL strings by type for a shared Room statement. MonitorDaoImpl builds type 0,
 * which deletes a monitor's monitor_to_zone_account rows. Types 1 and 2 empty permission and
 * token_authority with nothing to bind, and any other type resets run_attempt_count for one bound
 * id.
 */
package app.monitor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MonitorZoneAccountDeleteStatement extends SharedSQLiteStatement {
    public final int type;

    public MonitorZoneAccountDeleteStatement(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final String createQuery() {
        switch (type) {
            case 0:
                return "DELETE FROM monitor_to_zone_account WHERE monitorId = ?";
            case 1:
                return "DELETE FROM permission";
            case 2:
                return "\n        DELETE\n        FROM token_authority\n    ";
            default:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
        }
    }
}
