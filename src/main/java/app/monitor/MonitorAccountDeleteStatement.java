/*
 * Supplies the SQL for a shared Room statement: type 0, which MonitorDaoImpl uses, deletes a
 * monitor's monitor_to_account rows by monitorId, and any other type deletes every monitor row.
 */
package app.monitor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MonitorAccountDeleteStatement extends SharedSQLiteStatement {
    public final int type;

    public MonitorAccountDeleteStatement(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final String createQuery() {
        switch (type) {
            case 0:
                return "DELETE FROM monitor_to_account WHERE monitorId = ?";
            default:
                return "DELETE FROM monitor";
        }
    }
}
