/*
 * A reusable Room statement that deletes the user_content rows whose uuid equals its one
 * placeholder; StringQueryCallable variant 0 binds that uuid as a string.
 */
package app.database.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUserContentByUuidQuery extends SharedSQLiteStatement {
    public DeleteUserContentByUuidQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "\n        DELETE FROM user_content\n        WHERE user_content.uuid = ?\n    ";
    }
}
