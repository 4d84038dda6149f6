package app.database.user;

import androidx.room.RoomDatabase;
import v4.SharedSQLiteStatement;

public final class DeleteUserContentByUuidQuery extends SharedSQLiteStatement {
    public DeleteUserContentByUuidQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // A single placeholder takes the uuid, bound at position 1.
        return "\n        DELETE FROM user_content\n        WHERE user_content.uuid = ?\n    ";
    }
}
