/*
 * Runs a prepared single-column query against the database held by a FormPageReportDao_Impl and
 * collects column 0 of every row, in cursor order, into a list of strings. The finally block
 * closes the cursor and releases the statement whether reading succeeds or throws.
 */
package app.monitor.dao2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import dbutil.CursorUtil2;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.RoomSqlQuery;

public final class ClientUuidsCallable implements Callable {
    public final FormPageReportDao_Impl dao;
    public final RoomSqlQuery statement;

    public ClientUuidsCallable(FormPageReportDao_Impl dao, RoomSqlQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        final AppDatabase_Impl database = dao.database;
        final Cursor _cursor = CursorUtil2.query(database, statement, false);
        ArrayList<String> _result;
        try {
            // Presized to the row count, so no rows gives an empty list, never null.
            _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            statement.release();
        }
        return _result;
    }
}
