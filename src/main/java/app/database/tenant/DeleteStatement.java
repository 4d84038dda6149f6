/*
 * Supplies the SQL for a shared Room statement chosen by variant: 0 deletes the
 * tenant_config_content rows whose tenantConfigId is bound as parameter 1, and any other value
 * deletes every monitor_activity row.
 */
package app.database.tenant;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatement extends SharedSQLiteStatement {
    public final int variant;
    public DeleteStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "\n        DELETE FROM tenant_config_content\n        WHERE tenantConfigId = ?\n    ";
            default:
                return "DELETE FROM monitor_activity";
        }
    }
}
