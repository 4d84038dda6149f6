package app.monitor.dao;

import android.database.Cursor;

import converters.Converters;
import androidx.room.util.DBUtil;
/* held until the DAO that builds this is in the build
import app.database.query.IncidentHistoryDao_Impl;
import app.monitor.dao4.MonitorActivityDaoImpl;
*/
import app.sensor2.SensorContentQueries_Impl;
import app.translation.TranslationDaoImpl;
import app.translation.TranslationEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.RoomSqlQuery;
import androidx.room.RoomDatabase;

/**
 * One callable shared by several DAOs. classId picks the query and decides how queryLoader and
 * callback are cast.
 */
public final class QueryCallable implements Callable {
    // Selects which query this callable runs
    public final int classId;
    public final Object queryLoader;
    public final Object callback;

    public QueryCallable(int classId, Object queryLoader, Object callback) {
        this.classId = classId;
        this.queryLoader = queryLoader;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        // Each case casts queryLoader and callback to different types. The classId must match the
        // object that built this callable, or the cast throws ClassCastException.
        switch (classId) {
            // Columns are read by position. The SELECT must keep date as column 0 and userId as
            // column 1.
            case 0: {
                final AppDatabase_Impl __db = ((SuccessfulScanSource) queryLoader).database;
                final Cursor _cursor = DBUtil.query(__db, (RoomSqlQuery) callback, false);
                try {
                    final ArrayList<BelnoRixActionQueryModel> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Date _tmpDate;
                        final Long _tmp;
                        // A NULL date is passed on as null, since getLong would read it as 0.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(0);
                        }
                        _tmpDate = Converters.fromTimestamp(_tmp);
                        final long _tmpUserId;
                        // userId is read without a NULL check, so a NULL userId becomes 0.
                        _tmpUserId = _cursor.getLong(1);
                        final BelnoRixActionQueryModel _item = new BelnoRixActionQueryModel(_tmpUserId, _tmpDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    ((RoomSqlQuery) callback).release();
                }
            }
            case 1: {
                final TranslationDaoImpl dao = (TranslationDaoImpl) queryLoader;
                final RoomDatabase db = dao.database;
                // The insert runs in its own transaction. If insertAndReturnId throws,
                // setTransactionSuccessful is skipped and endTransaction rolls it back.
                db.beginTransaction();
                final Long _result;
                try {
                    _result = dao.insertAdapter.insertAndReturnId((TranslationEntity) callback);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return _result;
            }
            /* held until the DAO that builds this is in the build
            case 2: {
                final AppDatabase_Impl __db = ((IncidentHistoryDao_Impl) queryLoader).database;
                final Cursor _cursor = DBUtil.query(__db, (RoomSqlQuery) callback, false);
                try {
                    Object _result = null;
                    // Only the first row is read, and an empty result returns null.
                    if (_cursor.moveToFirst() != false) {
                        final String _tmpString = _cursor.isNull(0) ? null : _cursor.getString(0);
                        _result = Converters.parseString(_tmpString);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    ((RoomSqlQuery) callback).release();
                }
            }
            case 3: {
                final AppDatabase_Impl __db = ((MonitorActivityDaoImpl) queryLoader).database;
                final Cursor _cursor = DBUtil.query(__db, (RoomSqlQuery) callback, false);
                try {
                    final Integer _result;
                    // Both an empty result and a NULL first column give null rather than 0.
                    if (_cursor.moveToFirst() != false) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    ((RoomSqlQuery) callback).release();
                }
            }
            */
            // Every classId other than 0 to 3 lands here and expects a SensorContentQueries_Impl
            // as queryLoader.
            default: {
                final AppDatabase_Impl __db = ((SensorContentQueries_Impl) queryLoader).database;
                final Cursor _cursor = DBUtil.query(__db, (RoomSqlQuery) callback, false);
                try {
                    final String _result;
                    if (_cursor.moveToFirst() != false) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    ((RoomSqlQuery) callback).release();
                }
            }
        }
    }
}
