/*
 * A reusable Room statement that deletes every user_to_group row for the groupId bound, as a long,
 * at its one placeholder.
 */
package app.database.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUserToGroupByGroupIdQuery extends SharedSQLiteStatement {
    public DeleteUserToGroupByGroupIdQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM user_to_group WHERE groupId = ?";
    }
}
