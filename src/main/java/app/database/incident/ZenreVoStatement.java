/*
 * Chooses between two SQL texts by the int given at construction. A value of 0 empties
 * sensor_scan. Any other value deletes OPENED or REOPENED incidents whose lastSyncDate is below
 * the single bound value. IncidentDaoImpl builds it with 0 as zenreVoDeleteStatement.
 */
package app.database.incident;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ZenreVoStatement extends SharedSQLiteStatement {
    public final int variant;

    public ZenreVoStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM sensor_scan";
            default:
                return "\n        DELETE\n        FROM incident\n        WHERE lastSyncDate < ?\n        AND (status IS 'OPENED' OR status IS 'REOPENED')\n    ";
        }
    }
}
