package app.database.dao;

/* held until the DAO that builds this is in the build
import app.database.callables.DatabaseDaoHolder;
*/
/* held until the DAO that builds this is in the build
import app.database.callables.IncidentFeed;
*/
import app.database.tenant.SensorRecord;
import app.database.tenant.TenantConfigDao_Impl;
/* held until the DAO that builds this is in the build
import app.monitor.dao2.TimelineDao;
*/

import android.database.Cursor;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import converters.Converters;
import v4.RoomSqlQuery;
import androidx.room.util.DBUtil;

/**
 * Picks one of four fixed operations by caseId. Nothing checks owner or argument, so each caseId
 * must be paired with the owner and argument types that its branch casts to.
 */
public final class DaoCallable implements Callable {
    public final int caseId; // Determines which logical branch of call() is executed
    public final Object owner; // The DAO instance that owns this callable
    public final Object argument; // Argument handed to the selected branch

    public DaoCallable(
        final int caseId,
        final Object owner,
        final Object argument
    ) {
        this.caseId = caseId;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object call() {
        switch (caseId) {
            case 0: {
                // MapDaoImpl.insertAll creates this case, so argument must be a List.
                final MapDaoImpl dao = (MapDaoImpl) owner;
                dao.database.beginTransaction(); // RoomDatabase open transaction

                try {
                    final List variable = (List) argument;
                    final Object result = dao.deleteAdapter.insertAndReturnIdsList(variable);
                    // setTransactionSuccessful() is reached only when the adapter call returns normally, while endTransaction() in the
                    // finally runs on every path.
                    dao.database.setTransactionSuccessful(); // Transaction set successful
                    return result;
                } finally {
                    dao.database.endTransaction(); // RoomDatabase end transaction
                }
            }

            case 1: {
                final TenantConfigDao_Impl dao = (TenantConfigDao_Impl) owner;
                dao.database.beginTransaction(); // RoomDatabase open transaction

                try {
                    final SensorRecord variable = (SensorRecord) argument;
                    final Object result = dao.tenantConfigInsertAdapter.insertAndReturnId(variable);
                    dao.database.setTransactionSuccessful(); // Transaction set successful
                    return result;
                } finally {
                    dao.database.endTransaction(); // RoomDatabase end transaction
                }
            }

            /* held until the DAO that builds this is in the build
            case 2: {
                final DatabaseDaoHolder dao = (DatabaseDaoHolder) owner;
                dao.database.beginTransaction(); // RoomDatabase open transaction

                try {
                    final IncidentFeed variable = (IncidentFeed) argument;
                    final Object result = dao.feedAdapter.f(variable);
                    dao.database.setTransactionSuccessful(); // Transaction set successful
                    return result;
                } finally {
                    dao.database.endTransaction(); // RoomDatabase end transaction
                }
            }


            // Every caseId other than 0, 1 and 2 lands here, so owner must be a TimelineDao and
            // argument a RoomSqlQuery. A mismatched pair fails with ClassCastException.
            */
            default: {
                /* held until the DAO that builds this is in the build
                final TimelineDao dao = (TimelineDao) owner;
                final RoomSqlQuery sqlQuery = (RoomSqlQuery) argument;
                final Cursor cursor = DBUtil.query(dao.database, sqlQuery, false);

                try {
                    final Date _result;
                    // Only the first column of the first row is read. An empty result gives null
                    // without calling the converter.
                    if (cursor.moveToFirst()) {
                        final Long _tmp;
                        if (cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = Long.valueOf(cursor.getLong(0));
                        }
                        _result = Converters.toDate(_tmp);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query is handed to release() on every path, including
                    // when the read throws.
                    cursor.close();
                    sqlQuery.release();
                }
                */
                throw new IllegalStateException(); // the DAO of this kind is not in the build yet
            }
        }
    }
}
