/*
 * A pooled delete statement whose SQL is picked by variant: 0 clears user_online_status, and any
 * other value deletes the SystemIdInfo rows that match a work_spec_id and a generation.
 */
package app.database.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatement extends SharedSQLiteStatement {
    public final int variant;

    public DeleteStatement(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // With no WHERE clause and no placeholders, every row goes and nothing needs
                // binding.
                return "\n        DELETE FROM user_online_status\n    ";
            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
        }
    }
}
