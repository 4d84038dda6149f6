/*
 * Gives Room the SQL for a shared statement chosen by type: type 0, the one MonitorDaoImpl builds,
 * deletes the single monitor row with the bound id, and any other type clears WorkProgress.
 */
package app.monitor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MonitorDeleteStatement extends SharedSQLiteStatement {
    public final int type;

    public MonitorDeleteStatement(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final String createQuery() {
        switch (type) {
            case 0:
                return "\n        DELETE FROM monitor\n        WHERE monitor.id = ?\n    ";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
