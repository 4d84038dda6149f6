/*
 * Gives Room's SharedSQLiteStatement a fixed SQL text that deletes every row of db_state_revision,
 * with no placeholders to bind.
 */
package app.database.incident;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DbStateRevisionDeleteStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM db_state_revision";
    }

    public DbStateRevisionDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
