/*
 * Deletes the incident row matching a userId, bound at 1, and a uuid, bound at 2, but only while
 * its serverId is still 0.
 */
package app.database.callables;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class IncidentDeleteByUser extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "\n        DELETE\n        FROM incident\n        WHERE userId = ?\n        AND uuid = ?\n        AND serverId = 0\n    ";
    }

    public IncidentDeleteByUser(RoomDatabase db) {
        super(db);
    }
}
