/*
 * Reads sensor rows from the app's Room database in three shapes: Flows that re-run their query
 * whenever the sensor table changes, a PagingSource for filtered and sorted searches, and one-shot
 * suspend queries that take a Continuation and return through CoroutinesRoom.execute. Each method
 * builds its SQL (appending placeholders at run time when it takes a list), acquires a
 * RoomSqlQuery sized to the exact placeholder count, binds values in placeholder order, then hands
 * the statement either to an inline callable that maps cursor columns by fixed position or to a
 * callable defined elsewhere that receives this DAO and the statement. The only shared state is
 * the database reference, so calls need no particular order. Several queries keep only rows whose
 * status is 'ACTIVE', while the uuid, serial and search lookups also see other statuses.
 */
package app.sensor2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.configuration.sensor.SensorType;
import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.util.StringUtil;

import bind.LongBinder;

import cancel.CancellationBinder;

import kotlin.coroutines.Continuation;

import converters.Converters;

import androidx.room.CoroutinesRoom;

import app.database.dao.ContentItemQueryCallable;
import app.database.dao.MapConfigListCallable;
import app.database.dao.MapFloorListCallable;
import app.database.dao.MapQueryCallable;

import kotlinx.coroutines.flow.Flow;


import app.monitor.dao2.LatestEventUuidCallable;
import app.monitor.dao2.ReportListCallable;

import app.database.query.QueryCallable;

import app.database.dao4.ActionFailureHandler;

import net.cylerel.app.core.enums.SearchSortOrder;

import app.sync.dao.SyncKeyUtils;





import app.database.util.SqlStringUtil;

import v4.RoomSqlQuery;

import x4.CursorPagingSource;

import androidx.room.util.DBUtil;

/**
 * Every method acquires its own statement and keeps nothing on the instance between calls, so one
 * DAO object can serve concurrent callers without any setup beyond the constructor.
 */
public final class SensorDaoImpl2 implements SensorDao {
    /**
     * Passed to every DBUtil and CoroutinesRoom call, so queries run against this database and
     * Flows listen for invalidation of its sensor table.
     */
    public final AppDatabase_Impl database;

    public final Converters converters = new Converters();

    public SensorDaoImpl2(AppDatabase_Impl database) {
        this.database = database;
    }

    /**
     * Produces the text key that searchSensors binds into its ORDER BY CASE tests; it switches on
     * the ordinal, not the constant, so reordering the SearchSortOrder constants changes which
     * string each value maps to (ordinal 4 gives "NAME_ASCENDING", ordinal 0 gives
     * "DATE_MODIFIED_DESCENDING").
     */
    public static String sortToString(SearchSortOrder sortOrder) {
        switch (sortOrder.ordinal()) {
            case 0: return "DATE_MODIFIED_DESCENDING";
            case 1: return "DATE_MODIFIED_ASCENDING";
            case 2: return "DATE_CREATED_DESCENDING";
            case 3: return "DATE_CREATED_ASCENDING";
            case 4: return "NAME_ASCENDING";
            case 5: return "NAME_DESCENDING";
            case 6: return "MONITOR_NAME_ASCENDING";
            case 7: return "MONITOR_NAME_DESCENDING";
            case 8: return "DATE_ENDED_DESCENDING";
            case 9: return "DATE_ENDED_ASCENDING";
            case 10: return "DATE_STARTED_DESCENDING";
            case 11: return "DATE_STARTED_ASCENDING";
            // Any ordinal past 11, for example a constant added to the end of the enum, reaches
            // here and throws instead of producing a key.
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + sortOrder);
        }
    }

    /**
     * Emits the active sensors whose serverId is in the given list, sorted by name without regard
     * to case, and emits again each time the sensor table changes; the IN list gets one
     * placeholder per element, so the statement size depends on serverIds.size().
     */
    @Override
    public final Flow<List<SensorSummaryQueryModel>> findSensorsByIds(final List<Long> serverIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("\n"
                + "        SELECT \n"
                + "        \n"
                + "        id,\n"
                + "        uuid,\n"
                + "        serverId,\n"
                + "        name,\n"
                + "        description,\n"
                + "        location1 AS location,\n"
                + "        filePath,\n"
                + "        type,\n"
                + "        latitude,\n"
                + "        longitude,\n"
                + "        mapFloorId,\n"
                + "        serialNfc,\n"
                + "        majorBeaconId,\n"
                + "        minorBeaconId,\n"
                + "        beaconUuid,\n"
                + "        maximumScanDistance,\n"
                + "        status,\n"
                + "        onSiteAccessPoint\n"
                + "        \n"
                + "        FROM sensor\n"
                + "        WHERE sensor.serverId IN (");
        // The returned count sizes the statement below; the strings passed after the builder close
        // the IN list and append the ACTIVE status filter, so nothing but the ORDER BY may be
        // appended after this call.
        final int _argsSize = SyncKeyUtils.appendItems(serverIds, _stringBuilder, ")", "\n", "        AND status IS 'ACTIVE'");
        _stringBuilder.append("\n");
        // lower(name) makes "alpha" and "Beta" sort as a, b rather than placing capital letters
        // first.
        _stringBuilder.append("        ORDER BY lower(sensor.name) ASC");
        _stringBuilder.append("\n");
        _stringBuilder.append("    ");
        final String _sql = _stringBuilder.toString();
        // The argument count must equal the number of placeholders written into _sql, or binding
        // at a higher index would fall outside the statement.
        final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(_argsSize, _sql);
        // Placeholders are 1-based, so the first id goes to index 1 and, for three ids, the last
        // goes to index 3.
        int _argIndex = 1;
        // binds each id and returns the next argument index
        for (Long _item : serverIds) {
            _argIndex = LongBinder.bindAndAdvance(_item, _statement, _argIndex, _argIndex, 1);
        }
        // The second argument false means the query does not run inside a transaction; the
        // "sensor" table name is what ties re-emission to writes on that table.
        return CoroutinesRoom.createFlow(database, false, new String[]{"sensor"}, new Callable<List<SensorSummaryQueryModel>>() {
            @Override
            public final List<SensorSummaryQueryModel> call() {
                // Runs on each emission, so a fresh cursor is opened every time the table changes
                // and is closed in the finally block below.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // Sizing the list to the cursor's row count avoids growth copies while the
                    // rows are added.
                    final List<SensorSummaryQueryModel> _result = new ArrayList<SensorSummaryQueryModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId;
                        // Positions follow the SELECT list exactly (0 id, 1 uuid, 2 serverId, 3
                        // name, and so on up to 17 onSiteAccessPoint); adding or reordering a
                        // selected column means renumbering every read below.
                        _tmpId = _cursor.getLong(0);
                        final String _tmpUuid;
                        // uuid, serverId, type, status and onSiteAccessPoint are read without an
                        // isNull check, unlike the optional text and numeric columns that become
                        // Java null.
                        _tmpUuid = _cursor.getString(1);
                        final long _tmpServerId;
                        _tmpServerId = _cursor.getLong(2);
                        final String _tmpName;
                        if (_cursor.isNull(3)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(3);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(4)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(4);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(5)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(5);
                        }
                        final String _tmpFilePath;
                        if (_cursor.isNull(6)) {
                            _tmpFilePath = null;
                        } else {
                            _tmpFilePath = _cursor.getString(6);
                        }
                        final SensorType _tmpType;
                        final String _tmp;
                        _tmp = _cursor.getString(7);
                        // The stored text is turned into the enum by the static converter, and
                        // searchSensors binds types with the matching fromSensorType, so both
                        // directions must agree on the same spelling.
                        _tmpType = Converters.toSensorType(_tmp);
                        final Double _tmpLatitude;
                        if (_cursor.isNull(8)) {
                            _tmpLatitude = null;
                        } else {
                            // Reading into a boxed Double keeps a missing coordinate as null
                            // instead of collapsing it to 0.0.
                            _tmpLatitude = _cursor.getDouble(8);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(9)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(9);
                        }
                        final Long _tmpMapFloorId;
                        if (_cursor.isNull(10)) {
                            _tmpMapFloorId = null;
                        } else {
                            _tmpMapFloorId = _cursor.getLong(10);
                        }
                        final String _tmpSerialNfc;
                        if (_cursor.isNull(11)) {
                            _tmpSerialNfc = null;
                        } else {
                            _tmpSerialNfc = _cursor.getString(11);
                        }
                        final Integer _tmpMajorBeaconId;
                        if (_cursor.isNull(12)) {
                            _tmpMajorBeaconId = null;
                        } else {
                            _tmpMajorBeaconId = _cursor.getInt(12);
                        }
                        final Integer _tmpMinorBeaconId;
                        if (_cursor.isNull(13)) {
                            _tmpMinorBeaconId = null;
                        } else {
                            _tmpMinorBeaconId = _cursor.getInt(13);
                        }
                        final String _tmpBeaconUuid;
                        if (_cursor.isNull(14)) {
                            _tmpBeaconUuid = null;
                        } else {
                            _tmpBeaconUuid = _cursor.getString(14);
                        }
                        final Float _tmpMaximumScanDistance_1;
                        if (_cursor.isNull(15)) {
                            _tmpMaximumScanDistance_1 = null;
                        } else {
                            _tmpMaximumScanDistance_1 = _cursor.getFloat(15);
                        }
                        final ActivityStatus _tmpStatus;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(16);
                        // Status is stored as text such as 'ACTIVE', which is why the SQL filters
                        // with status IS 'ACTIVE'.
                        _tmpStatus = Converters.toActivityStatus(_tmp_1);
                        final boolean _tmpOnSiteAccessPoint;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(17);
                        // SQLite has no boolean type; the column holds an integer, and any nonzero
                        // value counts as true.
                        _tmpOnSiteAccessPoint = _tmp_2 != 0;
                        // The constructor takes serverId second and uuid sixth, which does not
                        // match the column order of this SELECT, so arguments are passed by name,
                        // not by position.
                        _result.add(new SensorSummaryQueryModel(_tmpId,_tmpServerId,_tmpName,_tmpDescription,_tmpLocation,_tmpUuid,_tmpFilePath,_tmpType,_tmpLatitude,_tmpLongitude,_tmpMapFloorId,_tmpSerialNfc,_tmpMajorBeaconId,_tmpMinorBeaconId,_tmpBeaconUuid,_tmpMaximumScanDistance_1,_tmpStatus,_tmpOnSiteAccessPoint));
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when a converter throws partway
                    // through a row.
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a PagingSource over sensors matching the search text and several optional filters,
     * ordered by the sort key; each filter is written as "flag IS off OR condition" so that one
     * fixed SQL shape can switch it on or off by binding a value rather than by changing the text.
     */
    @Override
    public final PagingSource<Integer, SensorSummaryQueryModel> searchSensors(final String query,
            final List<? extends SensorType> type, final ActivityStatus status,
            final boolean onSiteAccessPoint, final SearchSortOrder sort, final boolean userCreated,
            final boolean useServerIds, final List<Long> serverIds) {
        // The same search text feeds four LIKE tests joined by OR, so a row matches if any of
        // name, description, location1 or serialNfc contains it; the columns are lowercased but
        // the bound text is not, so matching ignores case only when the text is already lowercase.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("\n"
                + "        SELECT DISTINCT \n"
                + "        \n"
                + "        sensor.id,\n"
                + "        sensor.serverId,\n"
                + "        sensor.name,\n"
                + "        sensor.description,\n"
                + "        sensor.location1 AS location,\n"
                + "        sensor.filePath,\n"
                + "        sensor.uuid,\n"
                + "        sensor.type,\n"
                + "        sensor.latitude,\n"
                + "        sensor.longitude,\n"
                + "        sensor.mapFloorId,\n"
                + "        sensor.serialNfc,\n"
                + "        sensor.majorBeaconId,\n"
                + "        sensor.minorBeaconId,\n"
                + "        sensor.beaconUuid,\n"
                + "        sensor.maximumScanDistance,\n"
                + "        sensor.status,\n"
                + "        sensor.onSiteAccessPoint,\n"
                + "        sensor.createdDate,\n"
                + "        sensor.modifiedDate\n"
                + "        \n"
                + "        FROM sensor\n"
                + "        WHERE (lower(sensor.name) LIKE '%' || ? || '%' \n"
                + "            OR lower(sensor.description) LIKE '%' || ? || '%' \n"
                + "            OR lower(sensor.location1) LIKE '%' || ? || '%'\n"
                + "            OR lower(sensor.serialNfc) LIKE '%' || ? || '%'\n"
                + "        )\n"
                + "        AND (sensor.type IN (");
        // One placeholder per requested type goes into the IN list; the "))" closes that list and
        // its group and the last string opens the status group, which makes the returned count N
        // the offset for every later index.
        final int _argsSize = SyncKeyUtils.appendItems(type, _stringBuilder, "))", "\n", "        AND (");
        // Status is bound twice: when it converts to 'NONE' the first test is true and the status
        // filter is switched off, otherwise rows must have that exact status.
        _stringBuilder.append("?").append(" IS 'NONE' OR sensor.status IS ").append("?").append(")");
        // Binding 0 for the flag turns this filter off; binding 1 keeps only rows whose
        // onSiteAccessPoint equals 1, so a false argument never restricts to rows with 0.
        _stringBuilder.append("\n").append("        AND (").append("?").append(" IS 0 OR sensor.onSiteAccessPoint = ");
        _stringBuilder.append("?").append(")").append("\n").append("        AND (");
        // When the flag is 1 only rows with creationType 'SERVER' and a nonzero serverId pass;
        // when it is 0 every creation type passes.
        _stringBuilder.append("?").append(
                " IS 0 OR (sensor.creationType IS 'SERVER' AND sensor.serverId != 0))").append("\n").append("        AND (");
        _stringBuilder.append("?");
        // With the flag at 0 the serverId list is ignored whatever it holds; with 1 only rows
        // whose serverId is among the bound ids pass.
        _stringBuilder.append(" IS 0 OR sensor.serverId IN (");
        final int _argsSize_1 = serverIds.size();
        // Writes M comma-separated placeholders, where M is serverIds.size(), and these are
        // counted separately from the type placeholders.
        StringUtil.appendPlaceholders(_stringBuilder, _argsSize_1);
        _stringBuilder.append("))").append("\n").append("        ORDER BY ").append("\n");
        // Each CASE yields its column only when the bound key equals its label and NULL otherwise,
        // so only one of the six terms actually orders rows; keys from sortToString that none of
        // the six labels match, such as "MONITOR_NAME_ASCENDING", leave every term NULL and impose
        // no order here.
        _stringBuilder.append("        CASE WHEN ").append("?").append(
                " IS 'NAME_ASCENDING' THEN name END COLLATE NOCASE ASC, ").append("\n");
        _stringBuilder.append("        CASE WHEN ").append("?").append(
                " IS 'NAME_DESCENDING' THEN name END COLLATE NOCASE DESC,").append("\n");
        _stringBuilder.append("        CASE WHEN ").append("?").append(
                " IS 'DATE_CREATED_ASCENDING' THEN createdDate END ASC,").append("\n");
        _stringBuilder.append("        CASE WHEN ").append("?").append(
                " IS 'DATE_CREATED_DESCENDING' THEN createdDate END DESC,").append("\n");
        _stringBuilder.append("        CASE WHEN ").append("?").append(
                " IS 'DATE_MODIFIED_ASCENDING' THEN modifiedDate END ASC,").append("\n");
        _stringBuilder.append("        CASE WHEN ").append("?").append(
                " IS 'DATE_MODIFIED_DESCENDING' THEN modifiedDate END DESC").append("\n");
        final String _sql = _stringBuilder.append("    ").toString();
        // The total is 4 search, N type, 2 status, 2 on-site, 1 user, 1 server-id flag, M ids and
        // 6 sort placeholders, which is N + M + 16; with 2 types and 3 ids that gives 21.
        final int _argsSize_2 = _argsSize + 16 + _argsSize_1;
        final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(_argsSize_2, _sql);
        // Indexes 1 to 4 are the four LIKE placeholders, all given the same text.
        _statement.bindString(1, query);
        _statement.bindString(2, query);
        _statement.bindString(3, query);
        _statement.bindString(4, query);
        int _argIndex = 5;
        // Types occupy indexes 5 to 4+N, in list order; with 2 types they fill 5 and 6.
        for (SensorType _item : type) {
            _statement.bindString(_argIndex, Converters.fromSensorType(_item));
            _argIndex++;
        }
        // The two status placeholders follow the types at 5+N and 6+N, indexes 7 and 8 in the
        // 2-type example.
        _statement.bindString(5 + _argsSize, Converters.fromActivityStatus(status));
        _statement.bindString(6 + _argsSize, Converters.fromActivityStatus(status));
        final int _tmp_3;
        // The same 0 or 1 fills both on-site placeholders, so the flag and the compared value are
        // always equal.
        _tmp_3 = onSiteAccessPoint ? 1 : 0;
        _statement.bindLong(7 + _argsSize, _tmp_3);
        _statement.bindLong(8 + _argsSize, _tmp_3);
        // The user flag sits at 9+N and the server-id flag at 10+N, indexes 11 and 12 in the
        // example.
        _statement.bindLong(9 + _argsSize, userCreated ? 1L : 0L);
        _statement.bindLong(10 + _argsSize, useServerIds ? 1L : 0L);
        // Server ids start right after the flag at 11+N, indexes 13 to 15 for three ids in the
        // example.
        int _argIndex_1 = 11 + _argsSize;
        for (Long _item_1 : serverIds) {
            _argIndex_1 = LongBinder.bindAndAdvance(_item_1, _statement, _argIndex_1, _argIndex_1, 1);
        }
        // the same sort key fills each of the six ORDER BY placeholders
        _statement.bindString(11 + _argsSize + _argsSize_1, sortToString(sort));
        _statement.bindString(12 + _argsSize + _argsSize_1, sortToString(sort));
        _statement.bindString(13 + _argsSize + _argsSize_1, sortToString(sort));
        _statement.bindString(14 + _argsSize + _argsSize_1, sortToString(sort));
        _statement.bindString(15 + _argsSize + _argsSize_1, sortToString(sort));
        // _argsSize_2 equals 16+N+M, so this writes the sixth and last sort placeholder.
        _statement.bindString(_argsSize_2, sortToString(sort));
        // The paging source is given the bound statement and the sensor table and calls
        // convertRows for each loaded page of rows.
        return new CursorPagingSource<SensorSummaryQueryModel>(_statement, database, new String[]{"sensor"}) {
            @Override
            public final List<SensorSummaryQueryModel> convertRows(final Cursor _cursor) {
                // These positions follow this method's SELECT, where serverId is column 1 and uuid
                // column 6, which is different from the order used by the other full-row queries
                // in this class.
                final int _cursorIndexOfId = 0;
                final int _cursorIndexOfServerId = 1;
                final int _cursorIndexOfName = 2;
                final int _cursorIndexOfDescription = 3;
                final int _cursorIndexOfLocation = 4;
                final int _cursorIndexOfFilePath = 5;
                final int _cursorIndexOfUuid = 6;
                final int _cursorIndexOfType = 7;
                final int _cursorIndexOfLatitude = 8;
                final int _cursorIndexOfLongitude = 9;
                final int _cursorIndexOfMapFloorId = 10;
                final int _cursorIndexOfSerialNfc = 11;
                final int _cursorIndexOfMajorBeaconId = 12;
                final int _cursorIndexOfMinorBeaconId = 13;
                final int _cursorIndexOfBeaconUuid = 14;
                final int _cursorIndexOfMaximumScanDistance = 15;
                final int _cursorIndexOfStatus = 16;
                final int _cursorIndexOfOnSiteAccessPoint = 17;
                // The list holds only the rows of the page this cursor covers.
                final List<SensorSummaryQueryModel> _result = new ArrayList<SensorSummaryQueryModel>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpServerId;
                    _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpLocation;
                    if (_cursor.isNull(_cursorIndexOfLocation)) {
                        _tmpLocation = null;
                    } else {
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                    }
                    final String _tmpFilePath;
                    if (_cursor.isNull(_cursorIndexOfFilePath)) {
                        _tmpFilePath = null;
                    } else {
                        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                    }
                    final String _tmpUuid;
                    // uuid is read without an isNull check, like serverId, type, status and the
                    // on-site flag.
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                    final SensorType _tmpType;
                    final String _tmp_4;
                    _tmp_4 = _cursor.getString(_cursorIndexOfType);
                    _tmpType = Converters.toSensorType(_tmp_4);
                    final Double _tmpLatitude;
                    if (_cursor.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    }
                    final Double _tmpLongitude;
                    if (_cursor.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null;
                    } else {
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    }
                    final Long _tmpMapFloorId;
                    if (_cursor.isNull(_cursorIndexOfMapFloorId)) {
                        _tmpMapFloorId = null;
                    } else {
                        _tmpMapFloorId = _cursor.getLong(_cursorIndexOfMapFloorId);
                    }
                    final String _tmpSerialNfc;
                    if (_cursor.isNull(_cursorIndexOfSerialNfc)) {
                        _tmpSerialNfc = null;
                    } else {
                        _tmpSerialNfc = _cursor.getString(_cursorIndexOfSerialNfc);
                    }
                    final Integer _tmpMajorBeaconId;
                    if (_cursor.isNull(_cursorIndexOfMajorBeaconId)) {
                        _tmpMajorBeaconId = null;
                    } else {
                        _tmpMajorBeaconId = _cursor.getInt(_cursorIndexOfMajorBeaconId);
                    }
                    final Integer _tmpMinorBeaconId;
                    if (_cursor.isNull(_cursorIndexOfMinorBeaconId)) {
                        _tmpMinorBeaconId = null;
                    } else {
                        _tmpMinorBeaconId = _cursor.getInt(_cursorIndexOfMinorBeaconId);
                    }
                    final String _tmpBeaconUuid;
                    if (_cursor.isNull(_cursorIndexOfBeaconUuid)) {
                        _tmpBeaconUuid = null;
                    } else {
                        _tmpBeaconUuid = _cursor.getString(_cursorIndexOfBeaconUuid);
                    }
                    final Float _tmpMaximumScanDistance;
                    if (_cursor.isNull(_cursorIndexOfMaximumScanDistance)) {
                        _tmpMaximumScanDistance = null;
                    } else {
                        _tmpMaximumScanDistance = _cursor.getFloat(_cursorIndexOfMaximumScanDistance);
                    }
                    final ActivityStatus _tmpStatus;
                    final String _tmp_5;
                    _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
                    _tmpStatus = Converters.toActivityStatus(_tmp_5);
                    final boolean _tmpOnSiteAccessPoint;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfOnSiteAccessPoint);
                    // Nonzero means true, as in the other mappers.
                    _tmpOnSiteAccessPoint = _tmp_6 != 0;
                    // Arguments are passed in constructor order, not cursor order, so uuid comes
                    // sixth here even though it was read from column 6.
                    _result.add(new SensorSummaryQueryModel(_tmpId,_tmpServerId,_tmpName,_tmpDescription,_tmpLocation,_tmpUuid,_tmpFilePath,_tmpType,_tmpLatitude,_tmpLongitude,_tmpMapFloorId,_tmpSerialNfc,_tmpMajorBeaconId,_tmpMinorBeaconId,_tmpBeaconUuid,_tmpMaximumScanDistance,_tmpStatus,_tmpOnSiteAccessPoint));
                }
                return _result;
            }
        };
    }

    /**
     * Emits the first sensor whose uuid equals the given one or, when serverId is nonzero, whose
     * serverId equals it; emits null when neither matches, and the query runs again on each change
     * to the sensor table.
     */
    @Override
    public final Flow<SensorSummaryQueryModel> findSensorByUuid(final String uuid, final long serverId) {
        // There is no status filter and no ORDER BY, so when both a uuid match and a serverId
        // match exist, LIMIT 1 returns whichever row SQLite reaches first.
        final String _sql = "\n"
                + "        SELECT \n"
                + "        \n"
                + "        id,\n"
                + "        uuid,\n"
                + "        serverId,\n"
                + "        name,\n"
                + "        description,\n"
                + "        location1 AS location,\n"
                + "        filePath,\n"
                + "        type,\n"
                + "        latitude,\n"
                + "        longitude,\n"
                + "        mapFloorId,\n"
                + "        serialNfc,\n"
                + "        majorBeaconId,\n"
                + "        minorBeaconId,\n"
                + "        beaconUuid,\n"
                + "        maximumScanDistance,\n"
                + "        status,\n"
                + "        onSiteAccessPoint\n"
                + "        \n"
                + "        FROM sensor\n"
                + "        WHERE sensor.uuid = ? OR (? != 0 AND sensor.serverId = ?)\n"
                + "        LIMIT 1\n"
                + "    ";
        final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(3, _sql);
        int _argIndex = 1;
        // A null uuid is bound as SQL NULL, and "uuid = NULL" is never true, so the lookup then
        // relies on the serverId branch alone.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        _argIndex = 2;
        // serverId fills both the "!= 0" guard and the comparison; passing 0 turns the serverId
        // branch off, leaving a match on uuid only.
        _statement.bindLong(_argIndex, serverId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, serverId);
        return CoroutinesRoom.createFlow(database, false, new String[]{"sensor"}, new Callable<SensorSummaryQueryModel>() {
            @Override
            public final SensorSummaryQueryModel call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfId = 0;
                    final int _cursorIndexOfUuid = 1;
                    final int _cursorIndexOfServerId = 2;
                    final int _cursorIndexOfName = 3;
                    final int _cursorIndexOfDescription = 4;
                    final int _cursorIndexOfLocation = 5;
                    final int _cursorIndexOfFilePath = 6;
                    final int _cursorIndexOfType = 7;
                    final int _cursorIndexOfLatitude = 8;
                    final int _cursorIndexOfLongitude = 9;
                    final int _cursorIndexOfMapFloorId = 10;
                    final int _cursorIndexOfSerialNfc = 11;
                    final int _cursorIndexOfMajorBeaconId = 12;
                    final int _cursorIndexOfMinorBeaconId = 13;
                    final int _cursorIndexOfBeaconUuid = 14;
                    final int _cursorIndexOfMaximumScanDistance = 15;
                    final int _cursorIndexOfStatus = 16;
                    final int _cursorIndexOfOnSiteAccessPoint = 17;
                    final SensorSummaryQueryModel _result;
                    // moveToFirst is false for an empty result, which sends control to the null
                    // branch.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final long _tmpServerId;
                        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final String _tmpFilePath;
                        if (_cursor.isNull(_cursorIndexOfFilePath)) {
                            _tmpFilePath = null;
                        } else {
                            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                        }
                        final SensorType _tmpType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfType);
                        _tmpType = Converters.toSensorType(_tmp);
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final Long _tmpMapFloorId;
                        if (_cursor.isNull(_cursorIndexOfMapFloorId)) {
                            _tmpMapFloorId = null;
                        } else {
                            _tmpMapFloorId = _cursor.getLong(_cursorIndexOfMapFloorId);
                        }
                        final String _tmpSerialNfc;
                        if (_cursor.isNull(_cursorIndexOfSerialNfc)) {
                            _tmpSerialNfc = null;
                        } else {
                            _tmpSerialNfc = _cursor.getString(_cursorIndexOfSerialNfc);
                        }
                        final Integer _tmpMajorBeaconId;
                        if (_cursor.isNull(_cursorIndexOfMajorBeaconId)) {
                            _tmpMajorBeaconId = null;
                        } else {
                            _tmpMajorBeaconId = _cursor.getInt(_cursorIndexOfMajorBeaconId);
                        }
                        final Integer _tmpMinorBeaconId;
                        if (_cursor.isNull(_cursorIndexOfMinorBeaconId)) {
                            _tmpMinorBeaconId = null;
                        } else {
                            _tmpMinorBeaconId = _cursor.getInt(_cursorIndexOfMinorBeaconId);
                        }
                        final String _tmpBeaconUuid;
                        if (_cursor.isNull(_cursorIndexOfBeaconUuid)) {
                            _tmpBeaconUuid = null;
                        } else {
                            _tmpBeaconUuid = _cursor.getString(_cursorIndexOfBeaconUuid);
                        }
                        final Float _tmpMaximumScanDistance_1;
                        if (_cursor.isNull(_cursorIndexOfMaximumScanDistance)) {
                            _tmpMaximumScanDistance_1 = null;
                        } else {
                            _tmpMaximumScanDistance_1 = _cursor.getFloat(_cursorIndexOfMaximumScanDistance);
                        }
                        final ActivityStatus _tmpStatus;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = Converters.toActivityStatus(_tmp_1);
                        final boolean _tmpOnSiteAccessPoint;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfOnSiteAccessPoint);
                        _tmpOnSiteAccessPoint = _tmp_2 != 0;
                        // The same constructor order as the list mapper applies here, with uuid
                        // passed sixth.
                        _result = new SensorSummaryQueryModel(_tmpId,_tmpServerId,_tmpName,_tmpDescription,_tmpLocation,_tmpUuid,_tmpFilePath,_tmpType,_tmpLatitude,_tmpLongitude,_tmpMapFloorId,_tmpSerialNfc,_tmpMajorBeaconId,_tmpMinorBeaconId,_tmpBeaconUuid,_tmpMaximumScanDistance_1,_tmpStatus,_tmpOnSiteAccessPoint);
                    } else {
                        // A null emission means no row matched, not that the flow has ended; a
                        // later insert can make it emit a sensor.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // Released only when the callable is finalized, because every re-run of the flow
                // reuses this statement.
                _statement.release();
            }
        });
    }

    /**
     * Emits the name of the active sensor with this serverId and re-emits on every sensor table
     * change.
     */
    @Override
    public final Flow<String> observeSensorName(final long serverId) {
        final String _sql = "\n"
                + "        SELECT \n"
                + "\n"
                + "        name\n"
                + "        \n"
                + "        FROM sensor\n"
                + "        WHERE sensor.serverId = ?\n"
                + "        AND status IS 'ACTIVE'\n"
                + "        LIMIT 1\n"
                + "    ";
        final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, serverId);
        return CoroutinesRoom.createFlow(database, false, new String[]{"sensor"}, new Callable<String>() {
            @Override
            public final String call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final String _result;
                    if (_cursor.moveToFirst()) {
                        // Null is emitted both when no active row exists and when the row's name
                        // is NULL, and callers cannot tell those two cases apart.
                        _result = !_cursor.isNull(0) ? _cursor.getString(0) : null;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Despite its name, runs a SELECT of the full column set for the active sensor with this
     * serverId (at most one row) and leaves cursor mapping to MapQueryCallable.
     */
    @Override
    public final Object deleteSensor(final long serverId, final Continuation $completion) {
        final String _sql = "\n"
                + "        SELECT \n"
                + "        \n"
                + "        id,\n"
                + "        uuid,\n"
                + "        serverId,\n"
                + "        name,\n"
                + "        description,\n"
                + "        location1 AS location,\n"
                + "        filePath,\n"
                + "        type,\n"
                + "        latitude,\n"
                + "        longitude,\n"
                + "        mapFloorId,\n"
                + "        serialNfc,\n"
                + "        majorBeaconId,\n"
                + "        minorBeaconId,\n"
                + "        beaconUuid,\n"
                + "        maximumScanDistance,\n"
                + "        status,\n"
                + "        onSiteAccessPoint\n"
                + "        \n"
                + "        FROM sensor\n"
                + "        WHERE sensor.serverId = ?\n"
                + "        AND status IS 'ACTIVE'\n"
                + "        LIMIT 1\n"
                + "    ";
        final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
        // binds the server id at index 1 and creates the cancellation signal
        final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, 1, serverId);
        // The false argument keeps the query outside a transaction; the signal lets cancelling the
        // coroutine cancel the running query.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new MapQueryCallable(6, this, _statement), $completion);
    }

    /**
     * Runs a parameterless SELECT of the serverIds of all active sensors and returns the result
     * through MapFloorListCallable.
     */
    @Override
    public final Object insertSensor(final Continuation $completion) {
        final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(0, "SELECT serverId FROM sensor WHERE sensor.status IS 'ACTIVE'");
        // A fresh signal is made here because, with no bound arguments, there is no binding helper
        // that would create one.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new MapFloorListCallable(this, _statement, 3), $completion);
    }

    /**
     * Reports whether any sensor has a serialNfc equal to the given text, ignoring case and
     * status, as 1 or 0.
     */
    @Override
    public final Object getSensorIdByUuid(final String uuid, final Continuation $completion) {
        // COUNT(*) always yields exactly one row, so the CASE turns it into a 1 for "AB12" when
        // "ab12" is stored and a 0 when nothing matches; LIMIT 1 has no effect on a single row.
        final String _sql = "\n"
                + "        SELECT CASE WHEN COUNT(*) > 0 THEN 1 ELSE 0 END\n"
                + "        from sensor\n"
                + "        WHERE UPPER(sensor.serialNfc) = UPPER(?)\n"
                + "        LIMIT 1\n"
                + "    ";
        final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
        // binds the serial at index 1 and creates the cancellation signal
        final CancellationSignal _cancellationSignal = ActionFailureHandler.bindAndCreateSignal(_statement, 1, uuid);
        // MapConfigListCallable receives the statement already bound and reads the single 0 or 1
        // result.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new MapConfigListCallable(this, _statement, 3), $completion);
    }

    /**
     * Emits up to three active sensors whose name, serial, description or location contain the
     * text, ordered by lowercase name, again on every sensor table change.
     */
    @Override
    public final Flow observeSensorsByUuid(final String query) {
        final String _sql = "\n"
                + "        SELECT DISTINCT \n"
                + "\n"
                + "        sensor.id,\n"
                + "        sensor.serverId,\n"
                + "        sensor.name,\n"
                + "        sensor.description,\n"
                + "        sensor.location1 AS location,\n"
                + "        sensor.filePath,\n"
                + "        sensor.uuid,\n"
                + "        sensor.type,\n"
                + "        sensor.latitude,\n"
                + "        sensor.longitude,\n"
                + "        sensor.mapFloorId,\n"
                + "        sensor.serialNfc,\n"
                + "        sensor.majorBeaconId,\n"
                + "        sensor.minorBeaconId,\n"
                + "        sensor.beaconUuid,\n"
                + "        sensor.maximumScanDistance,\n"
                + "        sensor.status,\n"
                + "        sensor.onSiteAccessPoint\n"
                + "\n"
                + "        FROM sensor\n"
                + "        WHERE (lower(sensor.name) LIKE '%' || ? || '%'\n"
                + "        OR lower(sensor.serialNfc) LIKE '%' || ? || '%'\n"
                + "        OR lower(sensor.description) LIKE '%' || ? || '%'\n"
                + "        OR lower(sensor.location1) LIKE '%' || ? || '%')\n"
                + "        AND sensor.status IS 'ACTIVE'\n"
                + "        ORDER BY lower(sensor.name) ASC\n"
                + "        LIMIT ?\n"
                + "    ";
        // Five placeholders: the four LIKE tests and the LIMIT.
        final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(5, _sql);
        int _argIndex = 1;
        // The same text fills all four LIKE tests; columns are lowercased but the text is bound
        // unchanged.
        _statement.bindString(_argIndex, query);
        _argIndex = 2;
        _statement.bindString(_argIndex, query);
        _argIndex = 3;
        _statement.bindString(_argIndex, query);
        _argIndex = 4;
        _statement.bindString(_argIndex, query);
        _argIndex = 5;
        // The limit is fixed at 3 here rather than taken from the caller, so at most three rows
        // are emitted.
        _statement.bindLong(_argIndex, 3);
        // ReportListCallable does the cursor mapping for each emission.
        return CoroutinesRoom.createFlow(database, false, new String[]{"sensor"}, new ReportListCallable(this, _statement, 1));
    }

    /**
     * Emits uuid, type and on-site flag for every active sensor, with no ordering, re-run on each
     * sensor table change.
     */
    @Override
    public final Flow<List<SensorByTypeQueryModel>> observeAllSensors() {
        final String _sql = "\n"
                + "        SELECT uuid, type, onSiteAccessPoint\n"
                + "        FROM sensor\n"
                + "        WHERE status IS 'ACTIVE'\n"
                + "    ";
        final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(0, _sql);
        return CoroutinesRoom.createFlow(database, false, new String[]{"sensor"}, new Callable<List<SensorByTypeQueryModel>>() {
            @Override
            public final List<SensorByTypeQueryModel> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // Only three columns are selected, so positions 0, 1 and 2 are uuid, type and
                    // onSiteAccessPoint.
                    final List<SensorByTypeQueryModel> _result = new ArrayList<SensorByTypeQueryModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(0);
                        final SensorType _tmpType;
                        final String _tmp;
                        _tmp = _cursor.getString(1);
                        _tmpType = Converters.toSensorType(_tmp);
                        final boolean _tmpOnSiteAccessPoint;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(2);
                        _tmpOnSiteAccessPoint = _tmp_1 != 0;
                        _result.add(new SensorByTypeQueryModel(_tmpUuid,_tmpType,_tmpOnSiteAccessPoint));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // Kept until the callable is finalized, for the same reuse reason as the other
                // flows.
                _statement.release();
            }
        });
    }

    /**
     * One-shot form of observeSensorName: it uses the same SQL and bind, returns a single result
     * through ContentItemQueryCallable and does not watch for later changes.
     */
    @Override
    public final Object getSensorById(final long serverId, final Continuation $completion) {
        final String _sql = "\n"
                + "        SELECT \n"
                + "\n"
                + "        name\n"
                + "        \n"
                + "        FROM sensor\n"
                + "        WHERE sensor.serverId = ?\n"
                + "        AND status IS 'ACTIVE'\n"
                + "        LIMIT 1\n"
                + "    ";
        final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
        final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, 1, serverId);
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new ContentItemQueryCallable(5, this, _statement), $completion);
    }

    /**
     * Runs the same filters as searchSensors once, without ORDER BY or paging, and returns the
     * distinct serverIds of matching sensors; the placeholder layout matches searchSensors up to
     * and including the server-id list.
     */
    @Override
    public final Object searchSensorsPaged(final String query, final List type, final ActivityStatus status,
            final boolean onSiteAccessPoint, final boolean userCreated, final boolean useServerIds,
            final List serverIds, final Continuation $completion) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("\n"
                + "        SELECT DISTINCT \n"
                + "        \n"
                + "        sensor.serverId\n"
                + "        \n"
                + "        FROM sensor\n"
                + "        WHERE (lower(sensor.name) LIKE '%' || ? || '%' \n"
                + "            OR lower(sensor.description) LIKE '%' || ? || '%' \n"
                + "            OR lower(sensor.location1) LIKE '%' || ? || '%'\n"
                + "            OR lower(sensor.serialNfc) LIKE '%' || ? || '%'\n"
                + "        )\n"
                + "        AND (sensor.type IN (");
        // N, the count of type placeholders written, shifts every later index just as in
        // searchSensors.
        int _argsSize = SyncKeyUtils.appendItems(type, _stringBuilder, "))", "\n", "        AND (");
        _stringBuilder.append("?").append(" IS 'NONE' OR sensor.status IS ").append("?").append(")");
        _stringBuilder.append("\n").append("        AND (").append("?").append(" IS 0 OR sensor.onSiteAccessPoint = ");
        _stringBuilder.append("?").append(")").append("\n").append("        AND (");
        _stringBuilder.append("?").append(
                " IS 0 OR (sensor.creationType IS 'SERVER' AND sensor.serverId != 0))").append("\n").append("        AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" IS 0 OR sensor.serverId IN (");
        final int _argsSize_1 = serverIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _argsSize_1);
        // The helper appends the closing text after the id placeholders, and the string it returns
        // is the SQL that the statement is acquired with.
        final String _sql = SqlStringUtil.finish(_stringBuilder, "))", "\n", "    ");
        // N + 10 covers everything except the ids (4 search, N types, 2 status, 2 on-site, 1 user,
        // 1 server-id flag) and is also the index of the server-id flag.
        final int _argsSize_2 = _argsSize + 10;
        // With 1 type and 2 ids the total is 13: type at 5, status at 6 and 7, on-site at 8 and 9,
        // user flag at 10, server-id flag at 11, ids at 12 and 13.
        final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(_argsSize_1 + _argsSize_2, _sql);
        int _argIndex = 1;
        _statement.bindString(_argIndex, query);
        _argIndex = 2;
        _statement.bindString(_argIndex, query);
        _argIndex = 3;
        _statement.bindString(_argIndex, query);
        _argIndex = 4;
        _statement.bindString(_argIndex, query);
        int _argIndex_1 = 5;
        // The raw list is cast per element, so a non-SensorType element fails with a
        // ClassCastException here, before any query runs.
        for (SensorType _item : (List<SensorType>) type) {
            _statement.bindString(_argIndex_1, Converters.fromSensorType(_item));
            _argIndex_1++;
        }
        _statement.bindString(5 + _argsSize, Converters.fromActivityStatus(status));
        _statement.bindString(6 + _argsSize, Converters.fromActivityStatus(status));
        final int _tmp_3;
        _tmp_3 = onSiteAccessPoint ? 1 : 0;
        _statement.bindLong(7 + _argsSize, _tmp_3);
        _statement.bindLong(8 + _argsSize, _tmp_3);
        _statement.bindLong(9 + _argsSize, userCreated ? 1L : 0L);
        // _argsSize_2 is 10+N, the same slot searchSensors writes as 10 + _argsSize.
        _statement.bindLong(_argsSize_2, useServerIds ? 1L : 0L);
        // Ids start at 11+N, right after the server-id flag.
        int _argIndex_2 = 11 + _argsSize;
        for (Long _item_1 : (List<Long>) serverIds) {
            _argIndex_2 = LongBinder.bindAndAdvance(_item_1, _statement, _argIndex_2, _argIndex_2, 1);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The cast to RoomSQLiteQuery must succeed for QueryCallable to accept the statement; the
        // plain signal here is not tied to any binding helper.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new QueryCallable(this, (v4.RoomSQLiteQuery) _statement, 2), $completion);
    }

    /**
     * Despite its name, runs a SELECT of the first sensor whose serialNfc equals the given text
     * ignoring case and whose creationType is 'SERVER', with no status filter, and hands mapping
     * to LatestEventUuidCallable.
     */
    @Override
    public final Object updateSensorName(final String uuid, final Continuation $completion) {
        final String _sql = "\n"
                + "        SELECT \n"
                + "        \n"
                + "        id,\n"
                + "        uuid,\n"
                + "        serverId,\n"
                + "        name,\n"
                + "        description,\n"
                + "        location1 AS location,\n"
                + "        filePath,\n"
                + "        type,\n"
                + "        latitude,\n"
                + "        longitude,\n"
                + "        mapFloorId,\n"
                + "        serialNfc,\n"
                + "        majorBeaconId,\n"
                + "        minorBeaconId,\n"
                + "        beaconUuid,\n"
                + "        maximumScanDistance,\n"
                + "        status,\n"
                + "        onSiteAccessPoint\n"
                + "        \n"
                + "        FROM sensor\n"
                + "        WHERE UPPER(sensor.serialNfc) = UPPER(?)\n"
                + "        AND creationType IS 'SERVER'\n"
                + "        LIMIT 1\n"
                + "    ";
        final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
        // The helper binds the text at index 1, the only placeholder, and supplies the signal used
        // to cancel the query.
        final CancellationSignal _cancellationSignal = ActionFailureHandler.bindAndCreateSignal(_statement, 1, uuid);
        // Runs outside a transaction; with LIMIT 1 and no ORDER BY, any one of several matching
        // rows may be returned.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new LatestEventUuidCallable(this, _statement, 2), $completion);
    }
}
