/*
 * Runs a prepared query and turns column 0 of its first row into a Boolean: any nonzero value
 * gives true, and zero or a result with no rows gives false. The cursor is closed and the
 * statement released in finally, whether reading succeeds or throws.
 */
package app.monitor.dao2;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.RoomSqlQuery;

public final class HasValuesCallable implements Callable {
    public final ReportDao_Impl dao;
    public final RoomSqlQuery statement;

    public HasValuesCallable(ReportDao_Impl dao, RoomSqlQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        final AppDatabase_Impl database = dao.database;
        final Cursor _cursor = DBUtil.query(database, statement, false);
        try {
            final Boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }
}
