package app.database.incident;

import androidx.room.RoomDatabase;
import v4.RoomStatementPool;

/**
 * Variant 0 clears monitor_activity_period_search, and any other value prunes finished incidents.
 */
public final class MonitorActivityStatement extends RoomStatementPool {
    public final int variant;

    public MonitorActivityStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override // v4.RoomStatementPool
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM monitor_activity_period_search";
            default:
                // Binds one cutoff and removes only CLOSED, PENDING and INVALIDATED incidents
                // synced before it.
                return "\n        DELETE\n        FROM incident\n        WHERE lastSyncDate < ?\n        AND (status IS 'CLOSED' OR status IS 'PENDING' OR status IS 'INVALIDATED')\n    ";
        }
    }
}
