/*
 * Shared Room statement whose query deletes the single tenant_config row with the id bound as
 * parameter 1.
 */
package app.database.tenant;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTenantConfigStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "\n        DELETE FROM tenant_config\n        WHERE id = ?\n    ";
    }
    public DeleteTenantConfigStatement(RoomDatabase database) {
        super(database);
    }
}
