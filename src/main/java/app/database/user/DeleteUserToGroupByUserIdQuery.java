/*
 * A reusable Room statement that deletes every user_to_group row of one user; UpdateByIdCallable3
 * binds the id at position 1.
 */
package app.database.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUserToGroupByUserIdQuery extends SharedSQLiteStatement {
    public DeleteUserToGroupByUserIdQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM user_to_group WHERE userId = ?";
    }
}
