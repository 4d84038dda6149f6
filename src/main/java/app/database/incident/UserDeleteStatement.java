/*
 * A value of 0 empties the user table. Any other value sets schedule_requested_at to -1 on every
 * workspec whose state is not 2, 3 or 5, with nothing to bind. IncidentDaoImpl uses 0.
 */
package app.database.incident;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserDeleteStatement extends SharedSQLiteStatement {
    public final int variant;

    public UserDeleteStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM user";
            default:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
        }
    }
}
