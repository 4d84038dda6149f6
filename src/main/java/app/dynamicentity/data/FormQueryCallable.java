/*
 * Runs one of three database jobs, chosen by kind, when called. It is either a yes-or-no query for
 * FormDaoImpl, a category list query for DalviRoQueriesImpl, or a single insert for
 * ActivityMonitorDaoImpl. The two query kinds read the statement in stringCursor through the
 * database of the owner in checkCursor, then close the cursor and release the statement. The
 * insert kind instead treats stringCursor as the entity to store.
 */
package app.dynamicentity.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.monitor.activity2.ActivityMonitorDaoImpl;
import app.monitor.activity2.MonitorActivityPeriodEntity;

import incident.IncidentCategory;
import app.incident.dao.DalviRoQueriesImpl;

import androidx.room.RoomDatabase;
import v4.r_2;

/**
 * kind 0: scorable-form check, kind 1: category rows, any other kind: insert inside a transaction.
 */
public final class FormQueryCallable implements Callable<Object> {

    /**
     * Selects the branch in call(). 0 and 1 are queries, and every other value falls through to
     * the insert.
     */
    public final int kind;

    /**
     * Holds the statement for kinds 0 and 1 and the MonitorActivityPeriodEntity for the insert
     * kind.
     */
    public final Object stringCursor;
    /**
     * Holds the owning DAO whose database is used. Its class must match kind, or the cast in
     * call() throws ClassCastException.
     */
    public final Object checkCursor;

    public FormQueryCallable(int kind, Object checkCursor, Object stringCursor) {
        this.kind = kind;
        this.checkCursor = checkCursor;
        this.stringCursor = stringCursor;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0: {
                FormDaoImpl formDao = ((FormDaoImpl) checkCursor);
                r_2 statement = ((r_2) stringCursor);
                Cursor _cursor_method2 = androidx.room.util.DBUtil.query(formDao.__db, statement, false);
                try {
                    if (_cursor_method2.moveToFirst()) {
                        // Any non-zero first column counts as true, so 1 gives TRUE. No row at all
                        // gives FALSE below.
                        boolean checkRes = _cursor_method2.getInt(0) != 0;
                        return Boolean.valueOf(checkRes);
                    }
                    return Boolean.FALSE;
                } finally {
                    // The cursor is closed and then statement.release() is called, whether reading
                    // returned or threw.
                    _cursor_method2.close();
                    statement.release();
                }
            }
            case 1: {
                final DalviRoQueriesImpl queries = ((DalviRoQueriesImpl) checkCursor);
                r_2 statement = ((r_2) stringCursor);
                Cursor _cursor_method = androidx.room.util.DBUtil.query(queries.database, statement, false);
                ArrayList _result_method;
                try {
                    // Column positions are fixed, so the query must select id, name and parent in
                    // that order.
                    int _column_method_id = 0;
                    int _column_method_name = 1;
                    int _column_method_parent = 2;
                    _result_method = new ArrayList(_cursor_method.getCount());
                    while (_cursor_method.moveToNext()) {
                        long id = _cursor_method.getLong(_column_method_id);
                        String _tmp_method2;
                        if (_cursor_method.isNull(_column_method_name)) {
                            _tmp_method2 = null;
                        } else {
                            _tmp_method2 = _cursor_method.getString(_column_method_name);
                        }
                        Long _tmp_method2_z = _cursor_method.isNull(_column_method_parent) ? null : Long.valueOf(_cursor_method.getLong(_column_method_parent));
                        // IncidentCategory takes the parent before the name. A NULL name or parent
                        // stays null.
                        _result_method.add(new IncidentCategory(id, _tmp_method2_z, _tmp_method2));
                    }
                } finally {
                    _cursor_method.close();
                    statement.release();
                }
                return _result_method;
            }
        }
        ActivityMonitorDaoImpl monitorDao = (ActivityMonitorDaoImpl) checkCursor;
        RoomDatabase __db = monitorDao.database;
        // setTransactionSuccessful() runs only if the insert returns, while endTransaction() runs always. If f() throws, endTransaction() is
        // reached without setTransactionSuccessful().
        __db.beginTransaction();
        Long insertedFn;
        try {
            insertedFn = monitorDao.commentInserter.insertAndReturnId((MonitorActivityPeriodEntity) stringCursor);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        // The id from insertAndReturnId is reached only after the transaction was marked
        // successful, since a throw skips this line.
        return insertedFn;
    }
}
