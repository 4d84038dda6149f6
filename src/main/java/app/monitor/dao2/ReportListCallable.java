/*
 * Runs one of two prepared Room queries chosen by kind, casting dao to the matching DAO type. Kind
 * 0 reads a single integer count through a ReportDao_Impl, and any other kind maps every row into
 * a SensorSummaryQueryModel list through a SensorDaoImpl2. The count branch releases its statement
 * in call, while the list branch only closes its cursor and leaves release to finalize, which acts
 * for kind 1.
 */
package app.monitor.dao2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import converters.Converters;
import androidx.room.util.DBUtil;
import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.configuration.sensor.SensorType;
import net.cylerel.app.database.AppDatabase_Impl;
import app.sensor2.SensorDaoImpl2;
import app.sensor2.SensorSummaryQueryModel;
import v4.RoomSqlQuery;

public final class ReportListCallable implements Callable {
    // Selects the query: 0 client report count, otherwise the sensor summary list
    public final int kind;
    /**
     * Typed as Object; its class has to match kind, or the cast in call throws ClassCastException.
     */
    public final Object dao;
    public final RoomSqlQuery statement;

    public ReportListCallable(Object dao, RoomSqlQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                final AppDatabase_Impl database = ((ReportDao_Impl) dao).database;
                final Cursor _cursor = DBUtil.query(database, statement, false);
                try {
                    final Integer _result;
                    // A COUNT query returns one row, so the 0 fallback applies only when the
                    // cursor is empty.
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        _tmp = _cursor.getInt(0);
                        _result = _tmp;
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    statement.release();
                }
            }
            default: {
                final Cursor _cursor = DBUtil.query(((SensorDaoImpl2) dao).database, statement, false);
                ArrayList<SensorSummaryQueryModel> _result;
                try {
                    // Presized to the row count; no rows gives an empty list, never null.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The column layout here is id, parentId, label, detail, location,
                        // description and name, then sensor type through enabled at columns 7 to
                        // 17. This differs from the single-sensor mapping in
                        // LatestEventUuidCallable, so the SELECT has to follow this order.
                        final long id = _cursor.getLong(0);
                        final long parentId = _cursor.getLong(1);
                        Float reading = null;
                        final String label = _cursor.isNull(2) ? null : _cursor.getString(2);
                        final String detail = _cursor.isNull(3) ? null : _cursor.getString(3);
                        final String location = _cursor.isNull(4) ? null : _cursor.getString(4);
                        final String description = _cursor.isNull(5) ? null : _cursor.getString(5);
                        final String name = _cursor.getString(6);
                        final SensorType sensorType = Converters.toSensorType(_cursor.getString(7));
                        final Double lowerLimit = _cursor.isNull(8) ? null : Double.valueOf(_cursor.getDouble(8));
                        final Double upperLimit = _cursor.isNull(9) ? null : Double.valueOf(_cursor.getDouble(9));
                        final Long lastUpdate = _cursor.isNull(10) ? null : Long.valueOf(_cursor.getLong(10));
                        final String lastValue = _cursor.isNull(11) ? null : _cursor.getString(11);
                        final Integer firstLevel = _cursor.isNull(12) ? null : Integer.valueOf(_cursor.getInt(12));
                        final Integer secondLevel = _cursor.isNull(13) ? null : Integer.valueOf(_cursor.getInt(13));
                        final String unit = _cursor.isNull(14) ? null : _cursor.getString(14);
                        // A NULL reading stays null instead of being read as a number.
                        if (!_cursor.isNull(15)) {
                            reading = _cursor.getFloat(15);
                        }
                        final ActivityStatus status = Converters.toActivityStatus(_cursor.getString(16));
                        // Any nonzero value, such as 1, means enabled.
                        final boolean enabled = _cursor.getInt(17) != 0;
                        _result.add(new SensorSummaryQueryModel(id, parentId, label, detail, location, name, description,
                                sensorType, lowerLimit, upperLimit, lastUpdate, lastValue, firstLevel, secondLevel,
                                unit, reading, status, enabled));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }
        }
    }

    // A list query is observed repeatedly, so its statement is released only here
    @Override
    public void finalize() throws Throwable {
        // Kind 1 releases the statement here. Kind 0 has already released it in call, and every
        // other kind defers to Object.finalize.
        switch (kind) {
            case 1:
                statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
