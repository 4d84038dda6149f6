package app.monitor;

import androidx.room.RoomDatabase;
import v4.t_2;

/**
 * Type 0 deletes one monitor's monitor_to_account rows by monitorId. Other types delete every
 * monitor row and take no argument.
 */
public final class MonitorAccountDeleteStatement extends t_2 {
    public final int type;

    public MonitorAccountDeleteStatement(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final String b() {
        switch (type) {
            case 0:
                return "DELETE FROM monitor_to_account WHERE monitorId = ?";
            default:
                return "DELETE FROM monitor";
        }
    }
}
