/*
 * Runs either a list query or a batch call, chosen by mode, when called. Mode 0 maps each row of a
 * query against the incident history DAO's database into a TimelineLocationQuery; any other mode
 * passes input, an ArrayList, to insertAndReturnIdsList on the content DAO's preparedStatement
 * inside a transaction and returns its id list.
 */
package app.database.query;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.incident4.ContentDao_Impl;
import net.cylerel.app.database.AppDatabase_Impl;

import v4.r_2;
import java.util.List;

public final class ListQueryCallable implements Callable {
    public final Object source;
    public final Object input;
    // 0: list query on the incident history DAO; otherwise a batch adapter call in a transaction
    public final int mode;

    public ListQueryCallable(int mode, Object source, Object input) {
        this.mode = mode;
        this.source = source;
        this.input = input;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                AppDatabase_Impl database = ((IncidentHistoryDao_Impl)this.source).database;
                r_2 query = (r_2)this.input;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
                try {
                    // Presized to the row count; no rows give an empty list.
                    ArrayList<TimelineLocationQuery> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Column 0 is read as is; column 1 becomes null when its value is NULL.
                        String firstColumn = cursor.getString(0);
                        String secondColumn = null;
                        if (!cursor.isNull(1)) {
                            secondColumn = cursor.getString(1);
                        }
                        result.add(new TimelineLocationQuery(firstColumn, secondColumn));
                    }
                    return result;
                }
                finally {
                    // Runs on every path, closing the cursor before query.release().
                    cursor.close();
                    query.release();
                }
            default:
                ContentDao_Impl dao = (ContentDao_Impl)this.source;
                androidx.room.RoomDatabase appDatabaseImpl = dao.database;
                // Commits only if setTransactionSuccessful is reached; if the call throws,
                // endTransaction in finally ends the transaction without committing, so no partial
                // batch remains.
                appDatabaseImpl.beginTransaction();
                try {
                    List result = dao.preparedStatement.insertAndReturnIdsList((ArrayList)this.input);
                    appDatabaseImpl.setTransactionSuccessful();
                    return result;
                } finally {
                    appDatabaseImpl.endTransaction();
                }
        }
    }

}
