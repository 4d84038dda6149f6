/*
 * Picks SQL by the int fixed at construction. A value of 0 empties monitor_activity_period_search.
 * Any other value deletes incidents whose lastSyncDate is below the bound value and whose status
 * is CLOSED, PENDING or INVALIDATED. IncidentDaoImpl uses 0.
 */
package app.database.incident;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MonitorActivityStatement extends SharedSQLiteStatement {
    public final int variant;

    public MonitorActivityStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM monitor_activity_period_search";
            default:
                return "\n        DELETE\n        FROM incident\n        WHERE lastSyncDate < ?\n        AND (status IS 'CLOSED' OR status IS 'PENDING' OR status IS 'INVALIDATED')\n    ";
        }
    }
}
