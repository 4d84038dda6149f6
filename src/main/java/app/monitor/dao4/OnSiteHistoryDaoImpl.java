/*
 * Runs the on-site history queries against the Room database as hand-written SQL. Each method
 * builds a statement and binds its parameters by position. It then either returns a paging source
 * or passes the statement to CoroutinesRoom.execute, which suspends the caller until the result is
 * mapped. Every query keeps only history rows and entries that both match the monitor and period
 * ids and whose status IS NOT 'CANCELLED', so a NULL status still passes. pagedHistory and the
 * before and after date lookups also share an optional account filter and sensor name filter.
 */
package app.monitor.dao4;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;

import converters.Converters;

import app.database.dao.ContentItemQueryCallable;
import app.database.dao.MapFloorListCallable;
import app.database.dao.MapQueryCallable;

import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;

import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus;
import net.cylerel.app.database.AppDatabase_Impl;

import kotlin.coroutines.Continuation;

import querysupport.CancellationBinder;

import v4.r_2;

public final class OnSiteHistoryDaoImpl implements OnSiteHistoryDao {
    public final Converters __converters = new Converters();

    public final AppDatabase_Impl __db;

    /** The database under the name the shared map callables read. */
    public final AppDatabase_Impl database;

    public OnSiteHistoryDaoImpl(AppDatabase_Impl __db) {
        this.__db = __db;
        this.database = __db;
    }

    /**
     * Finds the earliest clientDate at or after afterDate among history rows whose id is greater
     * than afterHistoryId. GROUP BY history.id, entry.id makes one group per history row, which
     * also merges copies made by the sensor_to_account join, so MIN is that row's own date. ORDER
     * BY ASC with LIMIT 1 then keeps the smallest: for example, matching dates 300, 120 and 450
     * give 120. With no matching row there is no group and no result row.
     */
    @Override
    public final Object getFirstClientDateAfter(long afterHistoryId, long monitorId, long periodId, Long accountId, String filter, Date afterDate, Continuation $completion) {
        TreeMap<Integer, r_2> treeMap = r_2.y;
        // Ten placeholders, bound in order below: monitorId and periodId twice each, since history
        // and entry are both checked; then the date and the history id; then accountId and filter
        // twice each.
        final r_2 _statement = r_2.a_2.a(10, "\n" + "        SELECT DISTINCT MIN(history.clientDate) as clientDate\n" + "        FROM monitor_onsite_history AS history\n" + "        INNER JOIN monitor_activity_onsite_entry AS entry\n" + "        ON entry.id == history.entryId\n" + "        INNER JOIN sensor\n" + "        ON sensor.serverId = entry.sensorId\n" + "        INNER JOIN sensor_to_account\n" + "        ON sensor_to_account.sensorId = sensor.serverId\n" + "        WHERE history.monitorId = ?\n" + "        AND history.periodId = ?\n" + "        AND entry.monitorId = ?\n" + "        AND entry.periodId = ?\n" + "        AND history.status IS NOT 'CANCELLED'\n" + "        AND entry.status IS NOT 'CANCELLED'\n" + "        AND history.clientDate >= ?\n" + "        AND history.id > ?\n" + "        AND (? IS NULL OR sensor_to_account.accountId = ?)\n" + "        AND (? = '' OR lower(sensor.name) LIKE '%' || ? || '%')\n" + "        GROUP BY history.id, entry.id\n" + "        ORDER BY history.clientDate ASC\n" + "        LIMIT 1\n" + "    ");
        _statement.bindLong(1, monitorId);
        _statement.bindLong(2, periodId);
        _statement.bindLong(3, monitorId);
        _statement.bindLong(4, periodId);
        // If the date converts to null, position 5 is NULL, and clientDate >= NULL is never true,
        // so no row matches.
        Long _tmp = Converters.dateToTimestamp(afterDate);
        if (_tmp == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindLong(5, _tmp);
        }
        _statement.bindLong(6, afterHistoryId);
        // A null accountId puts NULL in positions 7 and 8, making ? IS NULL true and dropping the
        // account filter; a value keeps only sensors linked to that account. Both positions must
        // carry the same value.
        if (accountId == null) {
            _statement.bindNull(7);
        } else {
            _statement.bindLong(7, accountId);
        }
        if (accountId == null) {
            _statement.bindNull(8);
        } else {
            _statement.bindLong(8, accountId);
        }
        // A null filter is sent as '', which makes ? = '' true and drops the name match; any other
        // text must appear in the lower-cased sensor name.
        _statement.bindString(9, filter == null ? "" : filter);
        _statement.bindString(10, filter == null ? "" : filter);
        // A new signal per call, handed to CoroutinesRoom.execute so the query can be cancelled
        // along with the calling coroutine; false runs it outside a transaction.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new MapQueryCallable(5, this, _statement), $completion);
    }

    /**
     * Returns history rows newest first by clientDate for the monitor and period, with the same
     * account and name filters as the date lookups, and drops rows whose history.accountId has no
     * account row. lastHistoryIdForEntry comes from last_history, which groups all history rows by
     * entryId with no status or period filter. SQLite takes the bare id from the row holding the
     * MAX clientDate, so it is the id of that entry's latest history row. For example, history 7
     * at 100 and history 9 at 250 on one entry both get 9.
     */
    @Override
    public final PagingSource<Integer, CreateGroupReference> pagedHistory(long monitorId, long periodId, Long accountId, String filter) {
        TreeMap<Integer, r_2> treeMap = r_2.y;
        // Eight placeholders, with no date or history id. DISTINCT matters here because no
        // selected column comes from sensor_to_account, so copies made by a sensor linked to
        // several accounts collapse into one row.
        final r_2 _statement = r_2.a_2.a(8, "\n" + "        SELECT DISTINCT\n" + "\n" + "        history.clientDate AS date,\n" + "        history.id AS historyId,\n" + "        last_history.id AS lastHistoryIdForEntry,\n" + "        entry.id AS entryId,\n" + "        history.sensorId,\n" + "        history.userId,\n" + "        entry.status AS entryStatus,\n" + "        history.status AS historyEntryStatus,\n" + "        account.name AS accountName\n" + "\n" + "        FROM monitor_onsite_history AS history\n" + "        INNER JOIN monitor_activity_onsite_entry AS entry\n" + "        ON entry.id = history.entryId\n" + "        INNER JOIN (\n" + "            SELECT MAX(monitor_onsite_history.clientDate), monitor_onsite_history.entryId, monitor_onsite_history.id\n" + "            FROM monitor_onsite_history\n" + "            GROUP BY monitor_onsite_history.entryId\n" + "        ) AS last_history\n" + "        ON last_history.entryId = entry.id\n" + "        INNER JOIN account\n" + "        ON account.id = history.accountId\n" + "        INNER JOIN sensor\n" + "        ON sensor.serverId = entry.sensorId\n" + "        INNER JOIN sensor_to_account\n" + "        ON sensor_to_account.sensorId = sensor.serverId\n" + "        WHERE history.monitorId = ?\n" + "        AND history.periodId = ?\n" + "        AND entry.monitorId = ?\n" + "        AND entry.periodId = ?\n" + "        AND history.status IS NOT 'CANCELLED'\n" + "        AND entry.status IS NOT 'CANCELLED'\n" + "        AND (? IS NULL OR sensor_to_account.accountId = ?)\n" + "        AND (? = '' OR lower(sensor.name) LIKE '%' || ? || '%')\n" + "        ORDER BY history.clientDate DESC\n" + "    ");
        _statement.bindLong(1, monitorId);
        _statement.bindLong(2, periodId);
        _statement.bindLong(3, monitorId);
        _statement.bindLong(4, periodId);
        if (accountId == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindLong(5, accountId);
        }
        if (accountId == null) {
            _statement.bindNull(6);
        } else {
            _statement.bindLong(6, accountId);
        }
        // Positions 7 and 8 get the same text; an empty filter drops the name match.
        _statement.bindString(7, filter);
        _statement.bindString(8, filter);
        String[] _tables = new String[]{"monitor_onsite_history", "monitor_activity_onsite_entry", "account", "sensor", "sensor_to_account"};
        return new x4.d_2<CreateGroupReference>(_statement, __db, _tables) {

            // Columns are read by their position in the SELECT list.
            @Override
            public final ArrayList<CreateGroupReference> e(Cursor cursor) {
                ArrayList<CreateGroupReference> _result = new ArrayList<CreateGroupReference>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // clientDate may be NULL, so it is read as a nullable Long before conversion;
                    // the id columns are read with getLong directly.
                    Long _tmp = cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
                    Converters converters = OnSiteHistoryDaoImpl.this.__converters;
                    Date _tmpDate = Converters.timestampToDate(_tmp);
                    long _tmpHistoryId = cursor.getLong(1);
                    long _tmpLastHistoryIdForEntry = cursor.getLong(2);
                    long _tmpEntryId = cursor.getLong(3);
                    long _tmpSensorId = cursor.getLong(4);
                    long _tmpUserId = cursor.getLong(5);
                    OnSiteEntryStatus _tmpEntryStatus = Converters.toEntryStatus(cursor.getString(6));
                    OnSiteEntryStatus _tmpHistoryEntryStatus = Converters.toEntryStatus(cursor.getString(7));
                    String accountName = cursor.getString(8);
                    // Constructor order differs from column order: the five ids come first, then
                    // the date, the account name and the two statuses.
                    CreateGroupReference createGroupReference = new CreateGroupReference(_tmpHistoryId, _tmpLastHistoryIdForEntry, _tmpEntryId, _tmpSensorId, _tmpUserId, _tmpDate, accountName, _tmpEntryStatus, _tmpHistoryEntryStatus);
                    _result.add(createGroupReference);
                }
                return _result;
            }
        };
    }

    /**
     * Returns the latest clientDate for one entry among its history rows with id below
     * beforeHistoryId, in the monitor and period, excluding cancelled rows; no account or name
     * filter applies. Since entry.id is fixed, GROUP BY entry.sensorId forms one group. For
     * example, ids 4, 6 and 8 with dates 10, 30 and 20 and beforeHistoryId 8 give 30. No matching
     * row yields no result row.
     */
    @Override
    public final Object getLatestClientDate(long monitorId, long periodId, long entryId, long beforeHistoryId, Continuation $completion) {
        TreeMap<Integer, r_2> treeMap = r_2.y;
        // monitorId and periodId fill positions 1 to 4, and entryId fills position 5.
        final r_2 _statement = r_2.a_2.a(6, "\n" + "        SELECT MAX(history.clientDate) AS clientDate\n" + "        FROM monitor_activity_onsite_entry AS entry\n" + "        INNER JOIN monitor_onsite_history AS history\n" + "        ON entry.id = history.entryId\n" + "        INNER JOIN sensor\n" + "        ON sensor.serverId = entry.sensorId\n" + "        INNER JOIN sensor_to_account\n" + "        ON sensor_to_account.sensorId = sensor.serverId\n" + "        WHERE history.monitorId = ?\n" + "        AND history.periodId = ?\n" + "        AND entry.monitorId = ?\n" + "        AND entry.periodId = ?\n" + "        AND entry.id = ?\n" + "        AND history.id < ?\n" + "        AND history.status IS NOT 'CANCELLED'\n" + "        AND entry.status IS NOT 'CANCELLED'\n" + "        GROUP BY entry.sensorId\n" + "        LIMIT 1\n" + "    ");
        _statement.bindLong(1, monitorId);
        _statement.bindLong(2, periodId);
        _statement.bindLong(3, monitorId);
        _statement.bindLong(4, periodId);
        _statement.bindLong(5, entryId);
        // Binds the sixth argument and creates the cancellation signal.
        CancellationSignal _cancellationSignal = CancellationBinder.bindCancellation(_statement, 6, beforeHistoryId);
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new MapFloorListCallable(this, _statement, 2), $completion);
    }

    /**
     * Mirrors getFirstClientDateAfter: it keeps rows at or before untilDate whose id is below
     * beforeHistoryId and returns the latest clientDate, ordered DESC with LIMIT 1. For example,
     * dates 300, 120 and 450 with untilDate 400 leave 300 and 120, giving 300. beforeHistoryId
     * comes first in the signature but binds to position 6.
     */
    @Override
    public final Object getLastClientDateBefore(long beforeHistoryId, long monitorId, long periodId, Long accountId, String filter, Date untilDate, Continuation $completion) {
        TreeMap<Integer, r_2> treeMap = r_2.y;
        final r_2 _statement = r_2.a_2.a(10, "\n" + "        SELECT DISTINCT MAX(history.clientDate) as clientDate\n" + "        FROM monitor_onsite_history AS history\n" + "        INNER JOIN monitor_activity_onsite_entry AS entry\n" + "        ON entry.id == history.entryId\n" + "        INNER JOIN sensor\n" + "        ON sensor.serverId = entry.sensorId\n" + "        INNER JOIN sensor_to_account\n" + "        ON sensor_to_account.sensorId = sensor.serverId\n" + "        WHERE history.monitorId = ?\n" + "        AND history.periodId = ?\n" + "        AND entry.monitorId = ?\n" + "        AND entry.periodId = ?\n" + "        AND history.status IS NOT 'CANCELLED'\n" + "        AND entry.status IS NOT 'CANCELLED'\n" + "        AND history.clientDate <= ?\n" + "        AND history.id < ?\n" + "        AND (? IS NULL OR sensor_to_account.accountId = ?)\n" + "        AND (? = '' OR lower(sensor.name) LIKE '%' || ? || '%')\n" + "        GROUP BY history.id, entry.id\n" + "        ORDER BY history.clientDate DESC\n" + "        LIMIT 1\n" + "    ");
        _statement.bindLong(1, monitorId);
        _statement.bindLong(2, periodId);
        _statement.bindLong(3, monitorId);
        _statement.bindLong(4, periodId);
        Long _tmp = Converters.dateToTimestamp(untilDate);
        if (_tmp == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindLong(5, _tmp);
        }
        _statement.bindLong(6, beforeHistoryId);
        if (accountId == null) {
            _statement.bindNull(7);
        } else {
            _statement.bindLong(7, accountId);
        }
        if (accountId == null) {
            _statement.bindNull(8);
        } else {
            _statement.bindLong(8, accountId);
        }
        _statement.bindString(9, filter == null ? "" : filter);
        _statement.bindString(10, filter == null ? "" : filter);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ContentItemQueryCallable(4, this, _statement), $completion);
    }
}
