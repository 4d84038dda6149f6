package bind;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * R8 outline (DAO code) of Room's bind loop over a list of ids: binds {@code value} at
 * {@code index} (null as NULL) and returns the next index ({@code index + step}).
 */
public final class LongBinder {
    private LongBinder() {}

    public static int bindAndAdvance(Long value, SupportSQLiteProgram statement, int index, int unused, int step) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
        return index + step;
    }
}
