/*
 * Chooses SQL by the constructor's int. A value of 0 empties tenant_config. Any other value sets
 * schedule_requested_at on the workspec with the bound id, with the new value bound first.
 * IncidentDaoImpl uses 0.
 */
package app.database.incident;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TenantConfigStatement extends SharedSQLiteStatement {
    public final int variant;

    public TenantConfigStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM tenant_config";
            default:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
        }
    }
}
