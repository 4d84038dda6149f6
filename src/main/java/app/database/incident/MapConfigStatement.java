/*
 * Selects SQL by the constructor's int. A value of 0 empties map_config, and 1 sets an incident's
 * priority by uuid, with priority bound first. Any other value deletes the worktag rows of the
 * bound work_spec_id. IncidentDaoImpl uses 0.
 */
package app.database.incident;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MapConfigStatement extends SharedSQLiteStatement {
    public final int variant;

    public MapConfigStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM map_config";
            case 1:
                return "\n        UPDATE incident\n        SET priority = ?\n        WHERE uuid = ?\n    ";
            default:
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }
}
