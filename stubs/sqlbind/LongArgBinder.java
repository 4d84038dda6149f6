package sqlbind;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * R8 outline (the mentions DAO, app.database.incident2) of Room's bind loop over a list of ids:
 * binds {@code value} at {@code index} (null as NULL) and returns the next index ({@code index + step}).
 */
public final class LongArgBinder {
    private LongArgBinder() {}

    public static int bindNext(Long value, SupportSQLiteProgram statement, int index, int unused, int step) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
        return index + step;
    }
}
