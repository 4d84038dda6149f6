/*
 * Runs one of three prepared Room queries and maps its cursor, with kind choosing both the row
 * shape and the DAO type that dao is cast to. Kind 0 reads a single nullable event uuid through a
 * ReportDao_Impl, and kind 1 builds a list of corrective actions through an
 * IncidentHistoryDao_Impl. Any other kind builds at most one sensor summary through a
 * SensorDaoImpl2. Every branch closes its cursor and releases its statement in finally.
 */
package app.monitor.dao2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import converters.Converters;
import androidx.room.util.DBUtil;
import app.database.query.IncidentHistoryDao_Impl;
import app.database.query.TimelineCorrectiveActionQuery;
import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.configuration.sensor.SensorType;
import net.cylerel.app.core.enums.incident.IncidentAction;
import net.cylerel.app.database.AppDatabase_Impl;
import app.sensor2.SensorDaoImpl2;
import app.sensor2.SensorSummaryQueryModel;
import v4.RoomSqlQuery;

public final class LatestEventUuidCallable implements Callable {
    // Selects the query: 0 latest event uuid, 1 corrective actions, otherwise one sensor summary
    public final int kind;
    /**
     * Typed as Object because its class depends on kind; a dao whose class does not match kind
     * makes the cast in call throw ClassCastException.
     */
    public final Object dao;
    public final RoomSqlQuery statement;

    public LatestEventUuidCallable(Object dao, RoomSqlQuery statement, int kind) {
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
                    final String _result;
                    // No row and a NULL eventUuid both give null, so a caller cannot tell an empty
                    // result from a null column.
                    if (_cursor.moveToFirst()) {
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
                    statement.release();
                }
            }
            case 1: {
                final AppDatabase_Impl database = ((IncidentHistoryDao_Impl) dao).database;
                final Cursor _cursor = DBUtil.query(database, statement, false);
                ArrayList<TimelineCorrectiveActionQuery> _result;
                try {
                    // Presized to the row count; no rows gives an empty list.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Columns are read as name, description, done, action, but
                        // TimelineCorrectiveActionQuery takes action before done, so the two
                        // orders have to be kept apart when the SELECT changes.
                        final String name = _cursor.getString(0);
                        final String description = _cursor.isNull(1) ? null : _cursor.getString(1);
                        // done is stored as an integer, and any nonzero value, such as 1 or 2,
                        // maps to true.
                        final boolean done = _cursor.getInt(2) != 0;
                        final IncidentAction action = Converters.toIncidentAction(_cursor.getString(3));
                        _result.add(new TimelineCorrectiveActionQuery(name, description, action, done));
                    }
                } finally {
                    _cursor.close();
                    statement.release();
                }
                return _result;
            }
            default: {
                final AppDatabase_Impl database = ((SensorDaoImpl2) dao).database;
                final Cursor _cursor = DBUtil.query(database, statement, false);
                Object _result;
                try {
                    // reading stays null unless column 15 holds a value, and _result stays null
                    // when the query returns no row.
                    Float reading = null;
                    _result = null;
                    // Only the first row is mapped, and any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final long id = _cursor.getLong(0);
                        // This layout has name at column 1 and parentId at column 2. The sensor
                        // list in ReportListCallable reads parentId at 1 and name at 6, so each
                        // mapping needs a SELECT in its own order.
                        final String name = _cursor.getString(1);
                        final long parentId = _cursor.getLong(2);
                        final String label = _cursor.isNull(3) ? null : _cursor.getString(3);
                        final String detail = _cursor.isNull(4) ? null : _cursor.getString(4);
                        final String location = _cursor.isNull(5) ? null : _cursor.getString(5);
                        final String description = _cursor.isNull(6) ? null : _cursor.getString(6);
                        final SensorType sensorType = Converters.toSensorType(_cursor.getString(7));
                        final Double lowerLimit = _cursor.isNull(8) ? null : Double.valueOf(_cursor.getDouble(8));
                        final Double upperLimit = _cursor.isNull(9) ? null : Double.valueOf(_cursor.getDouble(9));
                        final Long lastUpdate = _cursor.isNull(10) ? null : Long.valueOf(_cursor.getLong(10));
                        final String lastValue = _cursor.isNull(11) ? null : _cursor.getString(11);
                        final Integer firstLevel = _cursor.isNull(12) ? null : Integer.valueOf(_cursor.getInt(12));
                        final Integer secondLevel = _cursor.isNull(13) ? null : Integer.valueOf(_cursor.getInt(13));
                        final String unit = _cursor.isNull(14) ? null : _cursor.getString(14);
                        // The NULL check keeps a missing reading as null instead of a number.
                        if (!_cursor.isNull(15)) {
                            reading = _cursor.getFloat(15);
                        }
                        final ActivityStatus status = Converters.toActivityStatus(_cursor.getString(16));
                        final boolean enabled = _cursor.getInt(17) != 0;
                        // Arguments follow constructor order rather than column order; for
                        // example, name moves from column 1 to after location.
                        _result = new SensorSummaryQueryModel(id, parentId, label, detail, location, name, description,
                                sensorType, lowerLimit, upperLimit, lastUpdate, lastValue, firstLevel, secondLevel, unit,
                                reading, status, enabled);
                    }
                } finally {
                    _cursor.close();
                    statement.release();
                }
                return _result;
            }
        }
    }
}
