/*
 * A pooled statement whose SQL is picked by variant: 0 updates a user's status by serverId, 1
 * empties incident_search, and any other value deletes one workspec row by id.
 */
package app.database.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateOrDeleteStatement extends SharedSQLiteStatement {
    public final int variant;

    public UpdateOrDeleteStatement(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Placeholder 1 takes the status string and placeholder 2 the serverId, which is
                // the order UpdateActivityStatusCallable binds them in.
                return "\n        UPDATE user\n        SET status = ?\n        WHERE serverId = ?\n    ";
            case 1:
                return "DELETE FROM incident_search";
            default:
                return "DELETE FROM workspec WHERE id=?";
        }
    }
}
