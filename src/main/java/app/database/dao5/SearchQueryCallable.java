/*
 * Runs a Room read chosen by kind, with the DAO as owner and the prepared query as argument; the
 * callable releases the query when it is done. Only kind 1 is handled: each row of the user
 * summary query becomes a UserSummaryQueryModel in a list. Any other kind throws
 * IllegalStateException.
 */
package app.database.dao5;

import account.db.UserDaoImpl;
import account.db.UserSummaryQueryModel;
import android.database.Cursor;
import androidx.room.util.DBUtil;
import converters.Converters;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import net.cylerel.app.core.enums.ActivityStatus;
import v4.RoomSqlQuery;

/**
 * A callable R8 merged for several DAOs, chosen by kind as its builders pass it: kind 1
 * (UserDaoImpl.deleteAccountByName) reads the user summaries in the query's column order uuid,
 * serverId, firstName, lastName, jobTitle, onlineStatus, filePath, status.
 */
public final class SearchQueryCallable implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public SearchQueryCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 1: {
                RoomSqlQuery query = (RoomSqlQuery) argument;
                // false means the cursor is not copied, and the null means no cancellation signal
                // is used.
                Cursor cursor = DBUtil.query(((UserDaoImpl) owner).database, query, false, null);
                try {
                    // The list is sized to the row count up front; an empty result gives an empty
                    // list.
                    ArrayList<UserSummaryQueryModel> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String firstName = cursor.isNull(2) ? null : cursor.getString(2);
                        String lastName = cursor.isNull(3) ? null : cursor.getString(3);
                        String jobTitle = cursor.isNull(4) ? null : cursor.getString(4);
                        // A null column stays null; any non-zero integer is true, e.g. 1 gives
                        // true and 0 gives false.
                        Boolean onlineStatus = cursor.isNull(5) ? null : cursor.getInt(5) != 0;
                        String filePath = cursor.isNull(6) ? null : cursor.getString(6);
                        // Column 7 is read with no null check and handed straight to the
                        // converter.
                        ActivityStatus status = Converters.toActivityStatus(cursor.getString(7));
                        // Columns 0 and 1 are read with no null check. The constructor takes
                        // filePath before jobTitle, which is not the column order, so keep the
                        // arguments matched by name when changing either side.
                        list.add(new UserSummaryQueryModel(cursor.getString(0), cursor.getLong(1), firstName, lastName, onlineStatus, filePath, jobTitle, status));
                    }
                    return list;
                } finally {
                    // Runs even if mapping a row throws, so the cursor is closed and the query
                    // goes back to its pool.
                    cursor.close();
                    query.release();
                }
            }
            default:
                throw new IllegalStateException("kind " + kind + " is built by a DAO not in the build");
        }
    }
}
