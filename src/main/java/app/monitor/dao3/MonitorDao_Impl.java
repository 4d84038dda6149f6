/*
 * Runs the monitor-table reads behind MonitorDao on a Room database. Each method builds a SQL
 * string, acquires a RoomSqlQuery sized to its placeholders, binds arguments by 1-based position,
 * and hands the query to a runner. The one-shot lookups go through CoroutinesRoom.execute and
 * finish through the Continuation. observeById returns a Flow from CoroutinesRoom.createFlow, and
 * searchPaged returns a CursorPagingSource. The full select lists and the two row readers written
 * out here use the same fourteen columns in the same order, so they must change together.
 */
package app.monitor.dao3;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;

import solvelin.MultiCallback;

import app.database.callables.QueryResultCallable;

import cancellation.CancellationBinder;

import listconverters.LongListConverter;

import converters.Converters;

import androidx.room.CoroutinesRoom;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat;
import net.cylerel.app.core.enums.configuration.monitor.MonitorStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorType;
import net.cylerel.app.database.AppDatabase_Impl;


import app.sync.dao.SyncKeyUtils;

import app.monitor.data.MonitorQuery;
import app.monitor.data.RemoteOperationQuery;

import net.cylerel.app.core.enums.SearchSortOrder;

import androidx.room.util.StringUtil;


import v4.RoomSqlQuery;

import x4.CursorPagingSource;

import androidx.room.util.DBUtil;

public final class MonitorDao_Impl implements MonitorDao {
    public final Converters converter;
    /**
     * This is the database every query in this class runs against, whether through execute,
     * createFlow or the paging source.
     */
    public final AppDatabase_Impl database;

    public MonitorDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        super();
        this.converter = new Converters();
        database = appDatabase_Impl;
    }

    /**
     * Maps a sort order to the string that searchPaged binds into its ORDER BY CASE tests. The
     * switch is keyed on ordinal(), so it follows the declaration order of SearchSortOrder:
     * inserting or reordering constants shifts every mapping. Ordinals above 11 throw
     * IllegalArgumentException, and a null argument fails at ordinal(). Only the NAME_,
     * DATE_CREATED_ and DATE_MODIFIED_ strings appear among those CASE tests.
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
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + sortOrder);
        }
    }

    @Override
    public final Object findByIds(List list, Continuation continuation) {
        // Selects the fourteen mapped columns for the given ids. SyncKeyUtils.appendItems
        // completes the IN clause, and its return value is used as the placeholder count that
        // sizes the query.
        StringBuilder builder = StringUtil.newStringBuilder().append("\n        SELECT DISTINCT \n\n        monitor.name,\n        monitor.description,\n        monitor.location,\n        monitor.id AS monitorId,\n        monitor.type,\n        monitor.strategy,\n        monitor.formId,\n        monitor.repeat,\n        monitor.status,\n        monitor.monitorStatus,\n        monitor.sensorIds,\n        monitor.startDate,\n        monitor.endDate,\n        monitor.categoryIds\n\n        FROM monitor\n        WHERE monitor.id IN (");
        int length = SyncKeyUtils.appendItems(list, builder, ")", "\n", "    ");
        String sqlString = builder.toString();

        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(length, sqlString);
        int index = 1;
        // Binding starts at position 1, and each bindAndSum result becomes the next position, so
        // ids are bound in list order. The raw list is cast to List<Long>, so any element that is
        // not a Long throws ClassCastException in this loop.
        for (Long value : (List<Long>) list) {
            index = MultiCallback.bindAndSum(value, acquire, index, index, 1);
        }

        // Runs MonitorQuery outside a transaction with a new CancellationSignal, and resumes the
        // caller's Continuation with its result.
        return CoroutinesRoom.execute(
                database, false,
                new CancellationSignal(),
                new MonitorQuery(4, this, acquire),
                continuation
        );
    }

    @Override
    public final Object findStrategyById(long j, Continuation continuation) {
        // Returns the strategy of one monitor, looking only at rows whose status is ACTIVE, so an
        // inactive or unknown id yields no row. The query is sized for its single placeholder, the
        // id.
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(1, "\n        SELECT DISTINCT \n\n        monitor.strategy\n\n        FROM monitor" +
                "\n        WHERE monitor.status = 'ACTIVE'" +
                "\n        AND monitor.id = ?" +
                "\n        LIMIT 1" +
                "\n    ");

        // The id and position 1 are passed with the query to CancellationBinder.bind, whose result
        // fills the cancellation-signal argument. QueryResultCallable is the callable that gets
        // executed.
        return CoroutinesRoom.execute(
                database, false,
                CancellationBinder.bind(acquire, 1, j),
                new QueryResultCallable(4, this, acquire),
                continuation
        );
    }

    @Override
    public final PagingSource<Integer, MonitorRecord> searchPaged(String str, List<? extends MonitorType> list, ActivityStatus activityStatus, MonitorProgressCalculationStrategy monitorProgressCalculationStrategy, SearchSortOrder sortOrder) {
        String sql;
        int length;
        // The three search placeholders all receive the same term, and a row matches when its
        // lower-cased name, description or location contains that term. LIKE treats % and _ in the
        // term as wildcards rather than literal characters.
        StringBuilder builder = StringUtil.newStringBuilder().append("\n        SELECT DISTINCT \n        \n        monitor.name,\n        monitor.description,\n        monitor.location,\n        monitor.id AS monitorId,\n        monitor.type,\n        monitor.strategy,\n        monitor.formId,\n        monitor.repeat,\n        monitor.status,\n        monitor.monitorStatus,\n        monitor.sensorIds,\n        monitor.startDate,\n        monitor.endDate,\n        monitor.categoryIds\n        \n        FROM monitor\n        WHERE (lower(monitor.name) LIKE '%' || ? || '%' \n            OR lower(monitor.description) LIKE '%' || ? || '%' \n            OR lower(monitor.location) LIKE '%' || ? || '%'\n        )\n        AND (monitor.type IN (");
        // The return value, length2, is used as the number of type placeholders, and every later
        // bind position is offset by it.
        int length2 = SyncKeyUtils.appendItems(list, builder, "))", "\n", "        AND (");
        // Each filter pairs a NONE test with an IS comparison. Binding the string NONE makes the
        // condition true for every row; any other value keeps only rows whose column IS that
        // value.
        builder.append("?").append(" IS 'NONE' OR monitor.status IS ").append("?").append(")");
        builder.append("\n").append("        AND (").append("?").append(" IS 'NONE' OR monitor.strategy IS ");
        builder.append("?").append(")").append("\n").append("        ORDER BY ");
        // Each CASE yields a sort key only when the bound order string equals its label, and NULL
        // otherwise, so at most one term actually orders the rows. The name terms use COLLATE
        // NOCASE so letter case does not change the name order.
        builder.append("\n").append("        CASE WHEN ").append("?").append(" IS 'NAME_ASCENDING' THEN name END COLLATE NOCASE ASC, ");
        builder.append("\n").append("        CASE WHEN ").append("?").append(" IS 'NAME_DESCENDING' THEN name END COLLATE NOCASE DESC,");
        builder.append("\n").append("        CASE WHEN ").append("?").append(" IS 'DATE_CREATED_ASCENDING' THEN createdDate END ASC,");
        builder.append("\n").append("        CASE WHEN ").append("?").append(" IS 'DATE_CREATED_DESCENDING' THEN createdDate END DESC,");
        builder.append("\n").append("        CASE WHEN ").append("?").append(" IS 'DATE_MODIFIED_ASCENDING' THEN modifiedDate END ASC,");
        builder.append("\n").append("        CASE WHEN ").append("?").append(" IS 'DATE_MODIFIED_DESCENDING' THEN modifiedDate END DESC");
        sql = builder.append("\n").append("    ").toString();
        // Thirteen fixed placeholders sit around the type list: three search, two status, two
        // strategy and six sort. For example, with two types length2 is 2 and length is 15: types
        // bind at 4 and 5, status at 6 and 7, strategy at 8 and 9, and the sort order at 10
        // through 15.
        length = length2 + 13;

        final RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(length, sql);
        acquire.bindString(1, str);
        acquire.bindString(2, str);
        acquire.bindString(3, str);
        int index = 4;
        // Types are bound from position 4, after the three search-term positions, in list order.
        for (MonitorType item : list) {
            acquire.bindString(index, Converters.fromMonitorType(item));
            index++;
        }
        // Each filter is used twice and the sort order six times in the query
        acquire.bindString(length2 + 4, Converters.fromActivityStatus(activityStatus));
        acquire.bindString(length2 + 5, Converters.fromActivityStatus(activityStatus));
        acquire.bindString(length2 + 6, Converters.fromStrategy(monitorProgressCalculationStrategy));
        acquire.bindString(length2 + 7, Converters.fromStrategy(monitorProgressCalculationStrategy));
        // If sortOrder is unmapped, sortToString throws here, before any paging source is created,
        // so the error surfaces at the call rather than during a page load.
        acquire.bindString(length2 + 8, sortToString(sortOrder));
        acquire.bindString(length2 + 9, sortToString(sortOrder));
        acquire.bindString(length2 + 10, sortToString(sortOrder));
        acquire.bindString(length2 + 11, sortToString(sortOrder));
        acquire.bindString(length2 + 12, sortToString(sortOrder));
        acquire.bindString(length, sortToString(sortOrder));

        // The paging source receives the bound query, the database and the monitor table name, and
        // uses convertRows for each page.
        return new CursorPagingSource<MonitorRecord>(
                acquire,
                this.database,
                new String[]{"monitor"}
        ) {
            // Reads rows in select-list order: 0 name, 1 description, 2 location, 3 monitorId, 4
            // type, 5 strategy, 6 formId, 7 repeat, 8 status, 9 monitorStatus, 10 sensorIds, 11
            // startDate, 12 endDate, 13 categoryIds.
            @Override
            public final ArrayList convertRows(Cursor cursor) {
                int columnIndex = 0;
                // The list is presized to the cursor's row count. moveToNext starts from the
                // cursor's current position, which is before the first row on a fresh cursor.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    Date date2;
                    String string;
                    String string2;
                    String string3;
                    Long l;
                    if (cursor.isNull(columnIndex)) {
                        string = null;
                    } else {
                        string = cursor.getString(columnIndex);
                    }

                    if (cursor.isNull(1)) {
                        string2 = null;
                    } else {
                        string2 = cursor.getString(1);
                    }
                    if (cursor.isNull(2)) {
                        string3 = null;
                    } else {
                        string3 = cursor.getString(2);
                    }
                    // monitorId and formId are read with getLong with no null check, and the five
                    // enum columns are converted from their stored strings.
                    long j3 = cursor.getLong(3);
                    MonitorType type2 = Converters.toMonitorType(cursor.getString(4));
                    MonitorProgressCalculationStrategy strategy2 = Converters.toStrategy(cursor.getString(5));
                    long j4 = cursor.getLong(6);
                    MonitorRepeat repeat = Converters.toRepeat(cursor.getString(7));
                    ActivityStatus status = Converters.toActivityStatus(cursor.getString(8));
                    MonitorStatus monitorStatus = Converters.toMonitorStatus(cursor.getString(9));

                    // The sensorIds and categoryIds columns are text parsed into lists. A null
                    // parse result aborts the whole page with IllegalStateException instead of
                    // yielding a record with a missing list.
                    List<Long> parseLongList = LongListConverter.parseLongList(cursor.getString(10));
                    if (parseLongList == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                    } else {

                        // l2 stays null unless endDate has a value, so toDate receives null for a
                        // NULL column; startDate takes the same path through l and date3.
                        Long l2 = null;
                        if (cursor.isNull(11)) {
                            l = null;
                        } else {
                            l = cursor.getLong(11);
                        }

                        Date date3 = Converters.toDate(l);
                        if (cursor.isNull(12)) {
                            date2 = date3;
                        } else {
                            l2 = cursor.getLong(12);
                            date2 = date3;
                        }

                        Date date4 = Converters.toDate(l2);

                        List parseLongList2 = LongListConverter.parseLongList(cursor.getString(13));
                        if (parseLongList2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                        }

                        // The constructor order differs from the column order: the two ids come
                        // first, then the three texts, the two dates, the two lists and the five
                        // enum values.
                        arrayList.add(new MonitorRecord(
                                j3,
                                j4,
                                string,
                                string2,
                                string3,
                                date2,
                                date4,
                                parseLongList,
                                parseLongList2,
                                status,
                                strategy2,
                                repeat,
                                monitorStatus,
                                type2
                        ));
                    }
                }
                return arrayList;
            }
        };
    }

    @Override
    public final Object findNameById(long j, Continuation continuation) {
        // This is the same ACTIVE-only, single-row lookup as findStrategyById, but it selects only
        // the name and executes RemoteOperationQuery.
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(1, "\n        SELECT DISTINCT \n\n        monitor.name\n\n        FROM monitor" +
                "\n        WHERE monitor.status = 'ACTIVE'" +
                "\n        AND monitor.id = ?" +
                "\n        LIMIT 1" +
                "\n    ");

        return CoroutinesRoom.execute(
                this.database, false,
                CancellationBinder.bind(acquire, 1, j),
                new RemoteOperationQuery(5, this, acquire),
                continuation
        );
    }

    @Override
    public final Flow<MonitorRecord> observeById(long j) {
        // Selects the full column list for one ACTIVE monitor. Unlike the one-shot lookups, the id
        // is bound directly with bindLong before the flow is built.
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(1, "\n        SELECT DISTINCT \n\n        monitor.name,\n        monitor.description,\n        monitor.location,\n        monitor.id AS monitorId,\n        monitor.type,\n        monitor.strategy,\n        monitor.formId,\n        monitor.repeat,\n        monitor.status,\n        monitor.monitorStatus,\n        monitor.sensorIds,\n        monitor.startDate,\n        monitor.endDate,\n        monitor.categoryIds\n\n        FROM monitor" +
                "\n        WHERE monitor.status = 'ACTIVE'" +
                "\n        AND monitor.id = ?" +
                "\n        LIMIT 1" +
                "\n    ");

        acquire.bindLong(1, j);

        // createFlow re-runs the callable whenever the monitor table changes, so the same bound
        // query serves every emission.
        return CoroutinesRoom.createFlow(
                database, false,
                new String[]{"monitor"},
                new Callable<MonitorRecord>() {

                    // The query is released only when the callable is finalized, because every
                    // re-run of call() needs it still bound.
                    @Override
                    public final void finalize() {
                        acquire.release();
                    }

                    @Override
                    public final MonitorRecord call() {
                        String propertyValue;

                        // Each emission opens its own cursor, and the finally block closes it even
                        // when a list column fails to parse.
                        Cursor query = DBUtil.query(MonitorDao_Impl.this.database, acquire, false);
                        MonitorRecord monitorRecord = null;
                        try {
                            // When no ACTIVE row has this id, moveToFirst is false and call()
                            // returns null, so the flow emits null.
                            if (query.moveToFirst()) {
                                if (query.isNull(0)) {
                                    propertyValue = null;
                                } else {
                                    propertyValue = query.getString(0);
                                }
                                Date date;
                                Date date2;
                                String string = null;
                                if (query.isNull(1)) {
                                    string = null;
                                } else {
                                    string = query.getString(1);
                                }
                                String string2 = null;
                                if (query.isNull(2)) {
                                    string2 = null;
                                } else {
                                    string2 = query.getString(2);
                                }
                                long j2 = query.getLong(3);
                                MonitorType type2 = Converters.toMonitorType(query.getString(4));
                                MonitorProgressCalculationStrategy strategy = Converters.toStrategy(query.getString(5));
                                long j3 = query.getLong(6);
                                MonitorRepeat repeat2 = Converters.toRepeat(query.getString(7));
                                ActivityStatus activityStatus2 = Converters.toActivityStatus(query.getString(8));
                                MonitorStatus monitorStatus2 = Converters.toMonitorStatus(query.getString(9));
                                // The column reads match convertRows, but a null sensorIds or
                                // categoryIds list throws IllegalStateException out of call()
                                // instead of producing a record.
                                List<Long> list2 = LongListConverter.parseLongList(query.getString(10));
                                if (list2 != null) {
                                    if (query.isNull(11)) {
                                        date = Converters.toDate(null);
                                    } else {
                                        date = Converters.toDate(query.getLong(11));
                                    }

                                    if (query.isNull(12)) {
                                        date2 = Converters.toDate(null);
                                    } else {
                                        date2 = Converters.toDate(query.getLong(12));
                                    }

                                    List<Long> list3 = LongListConverter.parseLongList(query.getString(13));
                                    if (list3 != null) {
                                        monitorRecord = new MonitorRecord(
                                                j2,
                                                j3,
                                                propertyValue,
                                                string,
                                                string2,
                                                date,
                                                date2,
                                                list2,
                                                list3,
                                                activityStatus2,
                                                strategy,
                                                repeat2,
                                                monitorStatus2,
                                                type2
                                        );
                                    } else {
                                        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                                    }
                                } else {
                                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                                }
                            }

                            return monitorRecord;
                        } finally {
                            query.close();
                        }
                    }
                }
        );
    }
}
