package app.database.incident;

import androidx.room.RoomDatabase;
import v4.RoomStatementPool;

/**
 * Variant 0 clears map_config, 1 sets an incident priority, and any other value deletes workspec
 * tags.
 */
public final class MapConfigStatement extends RoomStatementPool {
    public final int variant;

    public MapConfigStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override // v4.RoomStatementPool
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM map_config";
            case 1:
                // Bind the priority first, then the uuid.
                return "\n        UPDATE incident\n        SET priority = ?\n        WHERE uuid = ?\n    ";
            default:
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }
}
