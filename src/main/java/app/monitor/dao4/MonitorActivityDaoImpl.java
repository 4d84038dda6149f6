/*
 * Reads on-site monitoring state from the app's Room database: the summary of one activity period,
 * the zone accounts of a monitor, per-account sensor totals, counts of entries whose newest
 * history row has given statuses, and filtered pages of per-sensor progress. Each method builds
 * its SQL, acquires a RoomSqlQuery with as many slots as the SQL has placeholders, binds them by
 * position, and hands the statement to a flow, a paging source or a one-shot execution. Most
 * queries share a subquery over monitor_onsite_history that is grouped by sensorId with
 * MAX(clientDate), so SQLite takes the other selected columns from each sensor's newest history
 * row. An entry is then matched only when that newest row points at it. The row mappers shown here
 * read cursor columns by fixed positions that mirror each SELECT list.
 */
package app.monitor.dao4;

import androidx.room.CoroutinesRoom;

import listconverters.LongListConverter;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat;
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus;
import net.cylerel.app.database.AppDatabase_Impl;

import app.accounts.AccountClosedCountTask;
import app.database.query.IncidentQueryCallable;
import app.database.query.QueryCallable;
import app.reports.db.ActiveEntryCheckCallable;
import app.reports.db.ReportQueryCallable;
import app.reports.db.ZoneAccountListCallable;
import app.sensors.ClosedEntryCountTask;
import app.translation.TranslationLookupTask;
import kotlin.coroutines.Continuation;

import v4.RoomSqlQuery;

import converters.Converters;

import cancel.CancellationBinder;

import androidx.room.util.DBUtil;

import app.paging.CursorPagingSource;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO for on-site monitoring. Every query here is a SELECT. The observe methods return flows that
 * re-run on table changes. The paged methods return paging sources. The others run one query
 * through CoroutinesRoom.execute with a cancellation signal and hand the result to the given
 * continuation.
 */
public final class MonitorActivityDaoImpl implements OnSiteDao {

    /**
     * Database that every query in this class runs against: flows and one-shot executions are
     * created on it, the inline callables query through it, and the paging sources receive it
     * together with their statement.
     */
    public final AppDatabase_Impl __db;
    public final Converters __converters = new Converters();
    /** The database under the name the R8-merged callables of this DAO read. */
    public final AppDatabase_Impl database;

    /**
     * Stores the same database instance under both field names, so code that reads either field
     * sees one database.
     */
    public MonitorActivityDaoImpl(final AppDatabase_Impl __db) {
        this.__db = __db;
        this.database = __db;
    }


    /**
     * Emits the summary of one activity period joined to its monitor, or null while nothing
     * matches. Because the join is INNER, a period whose monitor row is missing also yields null
     * rather than a partly filled model.
     */
    @Override
    public Flow<OnSiteSummaryQueryModel> observeEntry(long entryId, long periodId) {
        // The order of the selected columns fixes the cursor positions 0 to 9 used in call();
        // adding, removing or reordering a column here means changing the matching index constants
        // as well.
        final String _sql = "\n" +
                "        SELECT \n" +
                "        \n" +
                "        monitor_activity_period.startDate,\n" +
                "        monitor_activity_period.endDate,\n" +
                "        monitor_activity_period.status,\n" +
                "        monitor_activity_period.onSiteSensors,\n" +
                "        monitor_activity_period.offSiteSensors,\n" +
                "        monitor_activity_period.pendingSensors,\n" +
                "        monitor_activity_period.totalSensors,\n" +
                "        monitor.name AS monitorName,\n" +
                "        monitor.repeat AS monitorRepeat,\n" +
                "        monitor.sensorIds AS sensorIds\n" +
                "        \n" +
                "        FROM monitor_activity_period\n" +
                "        INNER JOIN monitor\n" +
                "        ON monitor.id = monitor_activity_period.monitorId\n" +
                "        WHERE monitor_activity_period.monitorId = ?\n" +
                "        AND monitor_activity_period.id = ?\n" +
                "    ";
        // Two slots: entryId is compared with monitor_activity_period.monitorId in slot 1 and
        // periodId with monitor_activity_period.id in slot 2, so swapping the two bindings would
        // select a different period or none.
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(2, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, entryId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, periodId);
        // The flow watches both tables named in the FROM and JOIN clauses, so a write to either
        // re-runs call() and emits a fresh summary. The false argument is the inTransaction flag,
        // so each run is a plain query outside a transaction.
        return CoroutinesRoom.createFlow(__db, false,
                new String[]{"monitor_activity_period", "monitor"}, new Callable<OnSiteSummaryQueryModel>() {
                    @Override
                    public OnSiteSummaryQueryModel call() throws Exception {
                        // Passing false asks DBUtil.query not to copy the result into memory, so
                        // this is a live cursor; the finally block closes it even when mapping
                        // throws.
                        final Cursor _cursor = DBUtil.query(__db, _statement, false);
                        try {
                            final int _cursorIndexOfStartDate = 0;
                            final int _cursorIndexOfEndDate = 1;
                            final int _cursorIndexOfStatus = 2;
                            final int _cursorIndexOfOnSiteSensors = 3;
                            final int _cursorIndexOfOffSiteSensors = 4;
                            final int _cursorIndexOfPendingSensors = 5;
                            final int _cursorIndexOfTotalSensors = 6;
                            final int _cursorIndexOfMonitorName = 7;
                            final int _cursorIndexOfMonitorRepeat = 8;
                            final int _cursorIndexOfSensorIds = 9;
                            final OnSiteSummaryQueryModel _result;
                            // Only the first row is mapped. When the query matches no row, the
                            // result is null and the flow emits null instead of failing.
                            if(_cursor.moveToFirst()) {
                                final Date _tmpStartDate;
                                final Long _tmp;
                                // Checking isNull before getLong keeps a NULL date distinct from a
                                // stored 0, which getLong alone could not show; the converter then
                                // receives either null or the stored long.
                                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                                }
                                _tmpStartDate = Converters.fromTimestamp(_tmp);
                                final Date _tmpEndDate;
                                final Long _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
                                }
                                _tmpEndDate = Converters.fromTimestamp(_tmp_1);
                                final MonitorActivityPeriodStatus _tmpStatus;
                                final String _tmp_2;
                                // Unlike the columns around it, status is read without an isNull
                                // check and passed straight to Converters.toPeriodStatus;
                                // monitorRepeat below is handled the same way.
                                _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                                _tmpStatus = Converters.toPeriodStatus(_tmp_2);
                                final Integer _tmpOnSiteSensors;
                                // The four sensor counters keep a NULL column as a null Integer,
                                // so a caller can tell an unset count from a count of zero.
                                if (_cursor.isNull(_cursorIndexOfOnSiteSensors)) {
                                    _tmpOnSiteSensors = null;
                                } else {
                                    _tmpOnSiteSensors = _cursor.getInt(_cursorIndexOfOnSiteSensors);
                                }
                                final Integer _tmpOffSiteSensors;
                                if (_cursor.isNull(_cursorIndexOfOffSiteSensors)) {
                                    _tmpOffSiteSensors = null;
                                } else {
                                    _tmpOffSiteSensors = _cursor.getInt(_cursorIndexOfOffSiteSensors);
                                }
                                final Integer _tmpPendingSensors;
                                if (_cursor.isNull(_cursorIndexOfPendingSensors)) {
                                    _tmpPendingSensors = null;
                                } else {
                                    _tmpPendingSensors = _cursor.getInt(_cursorIndexOfPendingSensors);
                                }
                                final Integer _tmpTotalSensors;
                                if (_cursor.isNull(_cursorIndexOfTotalSensors)) {
                                    _tmpTotalSensors = null;
                                } else {
                                    _tmpTotalSensors = _cursor.getInt(_cursorIndexOfTotalSensors);
                                }
                                final String _tmpMonitorName;
                                if (_cursor.isNull(_cursorIndexOfMonitorName)) {
                                    _tmpMonitorName = null;
                                } else {
                                    _tmpMonitorName = _cursor.getString(_cursorIndexOfMonitorName);
                                }
                                final MonitorRepeat _tmpRepeat;
                                final String _tmp_3;
                                _tmp_3 = _cursor.getString(_cursorIndexOfMonitorRepeat);
                                _tmpRepeat = Converters.toMonitorRepeat(_tmp_3);
                                final List<Long> _tmpSensorIds;
                                final String _tmp_4;
                                // sensorIds is stored in one text column and turned into a list by
                                // LongListConverter.toLongList.
                                if (_cursor.isNull(_cursorIndexOfSensorIds)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getString(_cursorIndexOfSensorIds);
                                }
                                _tmpSensorIds = LongListConverter.toLongList(_tmp_4);
                                // A null list is refused with IllegalStateException. The exception
                                // leaves call() before the model is built, so no partial summary
                                // is emitted.
                                if (_tmpSensorIds == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                                }
                                // The constructor takes repeat and name first, then the two dates,
                                // status, the sensor list and the four counters. This order
                                // differs from the SELECT, so arguments must follow the
                                // constructor and not the column positions.
                                _result = new OnSiteSummaryQueryModel(_tmpRepeat,_tmpMonitorName,_tmpStartDate,_tmpEndDate,_tmpStatus,_tmpSensorIds,_tmpOnSiteSensors,_tmpOffSiteSensors,_tmpPendingSensors,_tmpTotalSensors);
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // The statement is released only when this callable is finalized, because
                    // every re-run of the flow reuses the same bound statement.
                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }

    /**
     * Emits the zone accounts linked to one monitor, sorted by account name. The periodId argument
     * is compared with monitor_to_zone_account.monitorId. No match emits an empty list, not null.
     */
    @Override
    public Flow<List<OnSiteZoneAccountModel>> observeEntries(long periodId) {
        final String _sql = "\n" +
                "        SELECT accountId, accountName\n" +
                "        FROM monitor_to_zone_account\n" +
                "        WHERE monitorId = ?\n" +
                "        ORDER BY accountName ASC\n" +
                "    ";
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, periodId);
        // Only monitor_to_zone_account is watched, the single table the query reads, so adding or
        // renaming a zone account re-emits the list.
        return CoroutinesRoom.createFlow(__db, false,
                new String[]{"monitor_to_zone_account"}, new Callable<List<OnSiteZoneAccountModel>>() {
                    @Override
                    public List<OnSiteZoneAccountModel> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(__db, _statement, false);
                        try {
                            final int _cursorIndexOfAccountId = 0;
                            final int _cursorIndexOfAccountName = 1;
                            // getCount sizes the list up front. moveToNext, starting before the
                            // first row, visits each row once and stops after the last.
                            final List<OnSiteZoneAccountModel> _result = new ArrayList<OnSiteZoneAccountModel>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final OnSiteZoneAccountModel _item;
                                final long _tmpAccountId;
                                // accountId is read as a primitive long with no null check, while
                                // accountName may be NULL and is kept as null.
                                _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
                                final String _tmpAccountName;
                                if (_cursor.isNull(_cursorIndexOfAccountName)) {
                                    _tmpAccountName = null;
                                } else {
                                    _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
                                }
                                // The model takes the name first and the id second, the reverse of
                                // the column order.
                                _item = new OnSiteZoneAccountModel(_tmpAccountName,_tmpAccountId);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // Released on finalize for the same reason as in observeEntry: each emission
                    // of the flow reuses this statement.
                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }

    /**
     * Emits, for each account, how many sensors of the given activity period are linked to it.
     * Rows of sensor_to_account whose sensor appears in monitor_activity_period_to_sensor for
     * periodId are grouped by accountId and counted into expected. For example, two such sensors
     * of account 7 and one of account 9 give rows (7, 2) and (9, 1), ordered by account name.
     */
    @Override
    public Flow<List<OnSiteSensorAccountQueryModel>> observeSensors(long periodId) {
        // Both joins are INNER, so a sensor outside the period or an account id with no row in
        // account produces no row at all.
        final String _sql = "\n" +
                "        SELECT sensor_to_account.accountId, COUNT(sensor_to_account.sensorId) as expected, account.name\n" +
                "        FROM sensor_to_account\n" +
                "        INNER JOIN monitor_activity_period_to_sensor\n" +
                "        ON monitor_activity_period_to_sensor.sensorId = sensor_to_account.sensorId\n" +
                "        INNER JOIN account\n" +
                "        ON account.id = sensor_to_account.accountId\n" +
                "        WHERE monitor_activity_period_to_sensor.periodId = ?\n" +
                "        GROUP BY sensor_to_account.accountId\n" +
                "        ORDER BY account.name ASC\n" +
                "    ";
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, periodId);
        // All three tables the query reads are watched, so changing a sensor link, a period's
        // sensor list or an account name re-emits the counts.
        return CoroutinesRoom.createFlow(__db, false,
                new String[]{"sensor_to_account", "monitor_activity_period_to_sensor", "account"}, new Callable<List<OnSiteSensorAccountQueryModel>>() {
                    @Override
                    public List<OnSiteSensorAccountQueryModel> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(__db, _statement, false);
                        try {
                            final int _cursorIndexOfAccountId = 0;
                            final int _cursorIndexOfExpected = 1;
                            final int _cursorIndexOfName = 2;
                            final List<OnSiteSensorAccountQueryModel> _result = new ArrayList<OnSiteSensorAccountQueryModel>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final OnSiteSensorAccountQueryModel _item;
                                final long _tmpAccountId;
                                _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
                                final int _tmpExpected;
                                // expected comes from COUNT, which is never NULL, so it is read
                                // directly as an int with no isNull check.
                                _tmpExpected = _cursor.getInt(_cursorIndexOfExpected);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                // The constructor order is name, account id, then expected count,
                                // not the SELECT order.
                                _item = new OnSiteSensorAccountQueryModel(_tmpName,_tmpAccountId,_tmpExpected);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }

    /**
     * Counts the entries of one monitor and period whose sensor's newest history row belongs to
     * accountId and has status OPENED or CHECKED_IN; cancelled entries are left out.
     * TranslationLookupTask, given to execute, reads the result from the cursor, and the suspend
     * call resumes with what that task returns.
     */
    @Override
    public Object clearEntries(long monitorId, long periodId, long accountId,
            Continuation $completion) {
        // The history subquery is not limited to this monitor or period: it takes each sensor's
        // newest row across all history, and the join keeps an entry only if that row points at
        // it. If sensor 5 has a row for entry 10 at clientDate 100 and one for entry 11 at
        // clientDate 200, only entry 11 can be counted.
        final String _sql = "\n" +
                "        SELECT COUNT(entry.id)\n" +
                "        \n" +
                "        FROM monitor_activity_onsite_entry as entry\n" +
                "        INNER JOIN (\n" +
                "            SELECT \n" +
                "            MAX(monitor_onsite_history.clientDate),\n" +
                "            monitor_onsite_history.entryId,\n" +
                "            monitor_onsite_history.status,\n" +
                "            monitor_onsite_history.accountId\n" +
                "            FROM monitor_onsite_history\n" +
                "            GROUP BY monitor_onsite_history.sensorId\n" +
                "        ) as history\n" +
                "        ON entry.id = history.entryId\n" +
                "        WHERE entry.monitorId = ?\n" +
                "        AND entry.periodId = ?\n" +
                "        AND history.accountId = ?\n" +
                "        AND (history.status IS 'OPENED' OR history.status IS 'CHECKED_IN')\n" +
                "        AND history.status IS NOT 'CANCELLED'\n" +
                "        AND entry.status IS NOT 'CANCELLED'\n" +
                "    ";
        // Three slots for monitorId, periodId and accountId. The first two are bound here; the
        // third is bound together with creating the signal.
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(3, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, monitorId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, periodId);
        // binds the last argument and creates the cancellation signal
        final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, 3, accountId);
        // The cancellation signal lets a cancelled calling coroutine stop the running query, and
        // false keeps the query outside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new TranslationLookupTask(2, this, _statement), $completion);
    }

    /**
     * Counts entries of one monitor and period whose sensor's newest history row belongs to
     * accountId and is CLOSED, keeping only sensors linked to accountId2 in sensor_to_account. An
     * entry closed by account 3 for a sensor linked to account 8 is counted for (3, 8) but not for
     * (3, 9).
     */
    @Override
    public Object updateEntryStatus(long monitorId, long periodId, long accountId, long accountId2,
            Continuation $completion) {
        final String _sql = "\n" +
                "        SELECT COUNT(entry.id)\n" +
                "        \n" +
                "        FROM monitor_activity_onsite_entry as entry\n" +
                "        INNER JOIN (\n" +
                "            SELECT \n" +
                "            MAX(monitor_onsite_history.clientDate),\n" +
                "            monitor_onsite_history.entryId,\n" +
                "            monitor_onsite_history.status,\n" +
                "            monitor_onsite_history.accountId\n" +
                "            FROM monitor_onsite_history\n" +
                "            GROUP BY monitor_onsite_history.sensorId\n" +
                "        ) as history\n" +
                "        ON entry.id = history.entryId\n" +
                "        INNER JOIN sensor_to_account\n" +
                "        ON sensor_to_account.sensorId = entry.sensorId\n" +
                "        WHERE entry.monitorId = ?\n" +
                "        AND entry.periodId = ?\n" +
                "        AND history.accountId = ?\n" +
                "        AND history.status IS 'CLOSED'\n" +
                "        AND history.status IS NOT 'CANCELLED'\n" +
                "        AND entry.status IS NOT 'CANCELLED'\n" +
                "        AND sensor_to_account.accountId = ?\n" +
                "    ";
        // Four slots in SQL order: monitorId, periodId and accountId are bound here. accountId2
        // goes into slot 4 and so drives the sensor_to_account filter; swapping the two account
        // arguments would swap which filter each value controls.
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(4, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, monitorId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, periodId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, accountId);
        // binds the last argument and creates the cancellation signal
        final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, 4, accountId2);
        // IncidentQueryCallable maps the count from the cursor. Cancellation and the
        // no-transaction flag work as in the other counts.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new IncidentQueryCallable(this, _statement, 1), $completion);
    }

    /**
     * Answers whether one monitor and period still hold a NOT_CLOSED entry, as 1 or 0. periodId
     * fills slot 1, compared with the periodId column, and entryId fills slot 2, compared with
     * monitorId.
     */
    @Override
    public Object saveSnapshot(long entryId, long periodId,
            Continuation $completion) {
        // Rows are filtered to NOT_CLOSED before grouping by sensor. A sensor whose newest entry
        // is closed therefore still counts when an older NOT_CLOSED entry of it exists. The outer
        // SELECT aggregates over the subquery, so it always yields exactly one row: with no
        // matches COUNT is 0 and the CASE gives 0.
        final String _sql = "\n" +
                "        SELECT \n" +
                "\n" +
                "        CASE WHEN (COUNT(entry.id) > 0) THEN 1 ELSE 0 END\n" +
                "\n" +
                "        FROM (\n" +
                "            SELECT \n" +
                "            MAX(monitor_activity_onsite_entry.startDate), \n" +
                "            monitor_activity_onsite_entry.id,\n" +
                "            monitor_activity_onsite_entry.periodId,\n" +
                "            monitor_activity_onsite_entry.monitorId,\n" +
                "            monitor_activity_onsite_entry.status\n" +
                "            FROM monitor_activity_onsite_entry\n" +
                "            WHERE monitor_activity_onsite_entry.periodId = ?\n" +
                "            AND monitor_activity_onsite_entry.monitorId = ?\n" +
                "            AND monitor_activity_onsite_entry.status IS 'NOT_CLOSED' \n" +
                "            GROUP BY monitor_activity_onsite_entry.sensorId\n" +
                "        ) as entry\n" +
                "        LIMIT 1\n" +
                "    ";
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(2, _sql);
        int _argIndex = 1;
        // Slot 1 here takes periodId, unlike the count queries where slot 1 is the monitor; the
        // binder puts entryId into slot 2.
        _statement.bindLong(_argIndex, periodId);
        // binds the last argument and creates the cancellation signal
        final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, 2, entryId);
        // ActiveEntryCheckCallable reads the single 0 or 1 row, under the same cancellation and
        // no-transaction settings as the other one-shot queries.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ActiveEntryCheckCallable(2, this, _statement), $completion);
    }

    /**
     * Counts entries of one monitor and period whose sensor's newest history row is OPENED or
     * CHECKED_IN and whose sensor is linked to accountId in sensor_to_account. The history row's
     * own account is not tested, so an entry opened by any account counts as long as its sensor
     * belongs to accountId.
     */
    @Override
    public Object getLastClientDateBefore(long monitorId, long periodId, long accountId,
            Continuation $completion) {
        final String _sql = "\n" +
                "        SELECT COUNT(entry.id)\n" +
                "        \n" +
                "        FROM monitor_activity_onsite_entry as entry\n" +
                "        INNER JOIN (\n" +
                "            SELECT \n" +
                "            MAX(monitor_onsite_history.clientDate),\n" +
                "            monitor_onsite_history.entryId,\n" +
                "            monitor_onsite_history.status,\n" +
                "            monitor_onsite_history.accountId\n" +
                "            FROM monitor_onsite_history\n" +
                "            GROUP BY monitor_onsite_history.sensorId\n" +
                "        ) as history\n" +
                "        ON entry.id = history.entryId\n" +
                "        INNER JOIN sensor_to_account\n" +
                "        ON sensor_to_account.sensorId = entry.sensorId\n" +
                "        WHERE entry.monitorId = ?\n" +
                "        AND entry.periodId = ?\n" +
                "        AND (history.status IS 'OPENED' OR history.status IS 'CHECKED_IN')\n" +
                "        AND history.status IS NOT 'CANCELLED'\n" +
                "        AND entry.status IS NOT 'CANCELLED'\n" +
                "        AND sensor_to_account.accountId = ?\n" +
                "    ";
        // Three slots: monitorId, periodId, then accountId. Here accountId is compared with
        // sensor_to_account.accountId, not with history.accountId as in clearEntries.
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(3, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, monitorId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, periodId);
        // binds the last argument and creates the cancellation signal
        final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, 3, accountId);
        // ReportQueryCallable receives the statement and maps the count from the cursor.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ReportQueryCallable(this, (app.database.room.RoomSqlQuery) _statement, 2), $completion);
    }

    /**
     * Applies both account tests: the newest history row must belong to accountId and be OPENED or
     * CHECKED_IN, and the entry's sensor must be linked to accountId2. Its SQL matches
     * updateEntryStatus except that the open statuses replace CLOSED.
     */
    @Override
    public Object updateHistoryStatus(long monitorId, long periodId, long accountId, long accountId2,
            Continuation $completion) {
        final String _sql = "\n" +
                "        SELECT COUNT(entry.id)\n" +
                "        \n" +
                "        FROM monitor_activity_onsite_entry as entry\n" +
                "        INNER JOIN (\n" +
                "            SELECT \n" +
                "            MAX(monitor_onsite_history.clientDate),\n" +
                "            monitor_onsite_history.entryId,\n" +
                "            monitor_onsite_history.status,\n" +
                "            monitor_onsite_history.accountId\n" +
                "            FROM monitor_onsite_history\n" +
                "            GROUP BY monitor_onsite_history.sensorId\n" +
                "        ) as history\n" +
                "        ON entry.id = history.entryId\n" +
                "        INNER JOIN sensor_to_account\n" +
                "        ON sensor_to_account.sensorId = entry.sensorId\n" +
                "        WHERE entry.monitorId = ?\n" +
                "        AND entry.periodId = ?\n" +
                "        AND history.accountId = ?\n" +
                "        AND (history.status IS 'OPENED' OR history.status IS 'CHECKED_IN')\n" +
                "        AND history.status IS NOT 'CANCELLED'\n" +
                "        AND entry.status IS NOT 'CANCELLED'\n" +
                "        AND sensor_to_account.accountId = ?\n" +
                "    ";
        // Four slots. accountId fills slot 3 (history.accountId) and accountId2 fills slot 4
        // (sensor_to_account.accountId), in the order the placeholders appear.
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(4, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, monitorId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, periodId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, accountId);
        // binds the last argument and creates the cancellation signal
        final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, 4, accountId2);
        // QueryCallable receives the statement and maps the count from the cursor.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new QueryCallable(this, (v4.RoomSQLiteQuery) _statement, 1), $completion);
    }

    /**
     * Counts entries of one monitor and period whose sensor's newest history row is CLOSED, for
     * sensors linked to accountId; the history row's own account is not checked. It applies the
     * same joins as getLastClientDateBefore, with CLOSED in place of the open statuses.
     */
    @Override
    public Object cancelHistory(long monitorId, long periodId, long accountId,
            Continuation $completion) {
        final String _sql = "\n" +
                "        SELECT COUNT(entry.id)\n" +
                "        \n" +
                "        FROM monitor_activity_onsite_entry as entry\n" +
                "        INNER JOIN (\n" +
                "            SELECT \n" +
                "            MAX(monitor_onsite_history.clientDate),\n" +
                "            monitor_onsite_history.entryId,\n" +
                "            monitor_onsite_history.status,\n" +
                "            monitor_onsite_history.accountId\n" +
                "            FROM monitor_onsite_history\n" +
                "            GROUP BY monitor_onsite_history.sensorId\n" +
                "        ) as history\n" +
                "        ON entry.id = history.entryId\n" +
                "        INNER JOIN sensor_to_account\n" +
                "        ON sensor_to_account.sensorId = entry.sensorId\n" +
                "        WHERE entry.monitorId = ?\n" +
                "        AND entry.periodId = ?\n" +
                "        AND history.status IS 'CLOSED'\n" +
                "        AND history.status IS NOT 'CANCELLED'\n" +
                "        AND entry.status IS NOT 'CANCELLED'\n" +
                "        AND sensor_to_account.accountId = ?\n" +
                "    ";
        // Three slots: monitorId, periodId, and accountId for sensor_to_account.accountId, bound
        // in placeholder order.
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(3, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, monitorId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, periodId);
        // binds the last argument and creates the cancellation signal
        final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, 3, accountId);
        // ClosedEntryCountTask receives the statement and maps the count from the cursor.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ClosedEntryCountTask(3, this, _statement), $completion);
    }

    /**
     * Counts CLOSED entries by the history row's account. The newest history row per sensor must
     * belong to accountId and be CLOSED, and there is no sensor_to_account join. It matches
     * clearEntries with CLOSED in place of OPENED and CHECKED_IN.
     */
    @Override
    public Object countEntries(long monitorId, long periodId, long accountId,
            Continuation $completion) {
        final String _sql = "\n" +
                "        SELECT COUNT(entry.id)\n" +
                "        \n" +
                "        FROM monitor_activity_onsite_entry as entry\n" +
                "        INNER JOIN (\n" +
                "            SELECT \n" +
                "            MAX(monitor_onsite_history.clientDate),\n" +
                "            monitor_onsite_history.entryId,\n" +
                "            monitor_onsite_history.status,\n" +
                "            monitor_onsite_history.accountId\n" +
                "            FROM monitor_onsite_history\n" +
                "            GROUP BY monitor_onsite_history.sensorId\n" +
                "        ) as history\n" +
                "        ON entry.id = history.entryId\n" +
                "        WHERE entry.monitorId = ?\n" +
                "        AND entry.periodId = ?\n" +
                "        AND history.accountId = ?\n" +
                "        AND history.status IS 'CLOSED'\n" +
                "        AND history.status IS NOT 'CANCELLED'\n" +
                "        AND entry.status IS NOT 'CANCELLED'\n" +
                "    ";
        // Three slots: monitorId, periodId, and accountId compared with history.accountId.
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(3, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, monitorId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, periodId);
        // binds the last argument and creates the cancellation signal
        final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, 3, accountId);
        // AccountClosedCountTask receives the statement and maps the count from the cursor.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new AccountClosedCountTask(2, this, _statement), $completion);
    }

    /**
     * Pages the per-sensor progress rows of one monitor and period that are still open: the entry
     * status, or its newest history status in this monitor and period, is OPENED, CHECKED_IN or
     * NOT_CLOSED. Optional filters narrow the rows by the history row's account (accountId), by
     * the sensor's linked account (accountId2) and by a substring of the sensor name (query).
     */
    @Override
    public PagingSource<Integer, OnSiteProgressQueryModel> pagedEntries(
            long monitorId, long periodId, Long accountId, Long accountId2,
            String query) {
        // Here the history subquery is limited to this monitor and period and joined with LEFT
        // JOIN, so an entry with no history keeps its row with NULL history columns. For such a
        // row latest_history.status IS 'OPENED' is false, so the row survives only through its own
        // entry status. With accountId set, latest_history.accountId = ? is NULL for it, so the
        // row is dropped.
        final String _sql = "\n" +
                "        SELECT \n" +
                "\n" +
                "        entry.status as entryStatus,\n" +
                "        entry.sensorId,\n" +
                "        latest_history.status as historyEntryStatus,\n" +
                "        latest_history.clientDate as date,\n" +
                "        latest_history.accountId as zoneAccountId,\n" +
                "        latest_history.userId\n" +
                "\n" +
                "        FROM monitor_activity_onsite_entry as entry\n" +
                "        LEFT JOIN (\n" +
                "            SELECT \n" +
                "            MAX(monitor_onsite_history.clientDate) as clientDate,\n" +
                "            monitor_onsite_history.entryId,\n" +
                "            monitor_onsite_history.status,\n" +
                "            monitor_onsite_history.accountId,\n" +
                "            monitor_onsite_history.userId\n" +
                "            FROM monitor_onsite_history\n" +
                "            WHERE monitor_onsite_history.monitorId = ?\n" +
                "            AND monitor_onsite_history.periodId = ?\n" +
                "            GROUP BY monitor_onsite_history.sensorId\n" +
                "        ) as latest_history\n" +
                "        ON entry.id = latest_history.entryId\n" +
                "        INNER JOIN sensor\n" +
                "        ON sensor.serverId = entry.sensorId\n" +
                "        INNER JOIN sensor_to_account\n" +
                "        ON sensor_to_account.sensorId = sensor.serverId\n" +
                "        WHERE entry.monitorId = ?\n" +
                "        AND entry.periodId = ?\n" +
                "        AND entry.status IS NOT 'CANCELLED'\n" +
                "        AND ((entry.status IS 'OPENED' OR entry.status IS 'CHECKED_IN' OR entry.status IS 'NOT_CLOSED')\n" +
                "            OR (latest_history.status IS 'OPENED' OR latest_history.status IS 'CHECKED_IN' OR latest_history.status IS 'NOT_CLOSED'))\n" +
                "        AND (? IS NULL OR latest_history.accountId = ?)\n" +
                "        AND (? IS NULL OR sensor_to_account.accountId = ?)\n" +
                "        AND (? = '' OR lower(sensor.name) LIKE '%' || ? || '%')\n" +
                "        GROUP BY entry.sensorId\n" +
                "        ORDER BY sensor.name ASC\n" +
                "    ";
        // Ten slots bound strictly in placeholder order: monitorId and periodId twice (subquery,
        // then outer WHERE), accountId twice, accountId2 twice, and query twice. Each optional
        // filter takes its value twice because the SQL tests it for NULL in one placeholder and
        // compares it in another.
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(10, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, monitorId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, periodId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, monitorId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, periodId);
        _argIndex = 5;
        // A null accountId binds SQL NULL into both of its slots, making '? IS NULL' true and
        // turning the history-account filter off. For accountId 7 both slots get 7, and only rows
        // whose newest history belongs to account 7 remain.
        if (accountId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, accountId);
        }
        _argIndex = 6;
        if (accountId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, accountId);
        }
        _argIndex = 7;
        // accountId2 works the same way on sensor_to_account.accountId. With 4, only sensors
        // linked to account 4 remain; GROUP BY entry.sensorId still yields one row per sensor even
        // when a sensor has several account links.
        if (accountId2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, accountId2);
        }
        _argIndex = 8;
        if (accountId2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, accountId2);
        }
        _argIndex = 9;
        // query fills both name slots. A blank query passes the first test and skips the name
        // filter; otherwise lower(sensor.name) must contain it, so 'ab' matches a sensor named
        // 'Lab 1'.
        _statement.bindString(_argIndex, query);
        _argIndex = 10;
        _statement.bindString(_argIndex, query);
        // The table list names every table the query reads, including monitor_onsite_history,
        // which only the subquery uses; keep it in step with the SQL when joins change.
        return new CursorPagingSource<OnSiteProgressQueryModel>(_statement, __db, new String[]{"monitor_activity_onsite_entry","monitor_onsite_history","sensor","sensor_to_account"}) {
            @Override
            public ArrayList<OnSiteProgressQueryModel> convertRows(final Cursor cursor) {
                final int _cursorIndexOfEntryStatus = 0;
                final int _cursorIndexOfSensorId = 1;
                final int _cursorIndexOfStatus = 2;
                final int _cursorIndexOfDate = 3;
                final int _cursorIndexOfAccountId = 4;
                final int _cursorIndexOfUserId = 5;
                final ArrayList<OnSiteProgressQueryModel> _result = new ArrayList<OnSiteProgressQueryModel>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final OnSiteProgressQueryModel _item;
                    final OnSiteEntryStatus _tmpEntryStatus;
                    final String _tmp;
                    // Neither status column is checked with isNull. historyEntryStatus is NULL for
                    // an entry with no history in this monitor and period, and that value is
                    // passed to Converters.toOnSiteEntryStatus as read.
                    _tmp = cursor.getString(_cursorIndexOfEntryStatus);
                    _tmpEntryStatus = Converters.toOnSiteEntryStatus(_tmp);
                    final long _tmpSensorId;
                    _tmpSensorId = cursor.getLong(_cursorIndexOfSensorId);
                    final OnSiteEntryStatus _tmpStatus;
                    final String _tmp_1;
                    _tmp_1 = cursor.getString(_cursorIndexOfStatus);
                    _tmpStatus = Converters.toOnSiteEntryStatus(_tmp_1);
                    final Date _tmpDate;
                    final Long _tmp_2;
                    // date comes from the newest history row's clientDate and is NULL when the
                    // LEFT JOIN found no history, so the null check is needed here.
                    if (cursor.isNull(_cursorIndexOfDate)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = cursor.getLong(_cursorIndexOfDate);
                    }
                    _tmpDate = Converters.fromTimestamp(_tmp_2);
                    final Long _tmpAccountId;
                    // zoneAccountId and userId both come from the LEFT JOIN and are kept as null
                    // Long values when no history row matched.
                    if (cursor.isNull(_cursorIndexOfAccountId)) {
                        _tmpAccountId = null;
                    } else {
                        _tmpAccountId = cursor.getLong(_cursorIndexOfAccountId);
                    }
                    final Long _tmpUserId;
                    if (cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
                    }
                    // The constructor takes entry status, history status, sensor id, user id,
                    // date, then account id; this differs from the SELECT order, so arguments
                    // follow the constructor.
                    _item = new OnSiteProgressQueryModel(_tmpEntryStatus,_tmpStatus,_tmpSensorId,_tmpUserId,_tmpDate,_tmpAccountId);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    /**
     * Pages every non-cancelled entry of one monitor and period, one row per sensor with its
     * newest history in that scope. It can be limited to sensors linked to accountId and to names
     * containing query. Unlike pagedEntries, it applies no open-status test and no history-account
     * filter. entryId fills the placeholders compared with monitorId.
     */
    @Override
    public PagingSource<Integer, OnSiteProgressQueryModel> pagedHistoryForSensors(long entryId,
            long periodId, Long accountId, String query) {
        final String _sql = "\n" +
                "        SELECT \n" +
                "\n" +
                "        entry.status as entryStatus,\n" +
                "        entry.sensorId,\n" +
                "        latest_history.status as historyEntryStatus,\n" +
                "        latest_history.clientDate as date,\n" +
                "        latest_history.accountId as zoneAccountId,\n" +
                "        latest_history.userId\n" +
                "\n" +
                "        FROM monitor_activity_onsite_entry as entry\n" +
                "        LEFT JOIN (\n" +
                "            SELECT \n" +
                "            MAX(monitor_onsite_history.clientDate) as clientDate,\n" +
                "            monitor_onsite_history.entryId,\n" +
                "            monitor_onsite_history.status,\n" +
                "            monitor_onsite_history.accountId,\n" +
                "            monitor_onsite_history.userId\n" +
                "            FROM monitor_onsite_history\n" +
                "            WHERE monitor_onsite_history.monitorId = ?\n" +
                "            AND monitor_onsite_history.periodId = ?\n" +
                "            GROUP BY monitor_onsite_history.sensorId\n" +
                "        ) as latest_history\n" +
                "        ON entry.id = latest_history.entryId\n" +
                "        INNER JOIN sensor\n" +
                "        ON sensor.serverId = entry.sensorId\n" +
                "        INNER JOIN sensor_to_account\n" +
                "        ON sensor_to_account.sensorId = sensor.serverId\n" +
                "        WHERE entry.monitorId = ?\n" +
                "        AND entry.periodId = ?\n" +
                "        AND entry.status IS NOT 'CANCELLED'\n" +
                "        AND (? IS NULL OR sensor_to_account.accountId = ?)\n" +
                "        AND (? = '' OR lower(sensor.name) LIKE '%' || ? || '%')\n" +
                "        GROUP BY entry.sensorId\n" +
                "        ORDER BY sensor.name ASC\n" +
                "    ";
        // Eight slots: entryId and periodId twice (subquery, then outer WHERE), accountId twice,
        // and query twice.
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(8, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, entryId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, periodId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, entryId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, periodId);
        _argIndex = 5;
        // A null accountId binds NULL into slots 5 and 6, which turns the sensor-account filter
        // off, so sensors of every account are paged.
        if (accountId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, accountId);
        }
        _argIndex = 6;
        if (accountId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, accountId);
        }
        _argIndex = 7;
        // query fills slots 7 and 8, which drive the same name test as in pagedEntries.
        _statement.bindString(_argIndex, query);
        _argIndex = 8;
        _statement.bindString(_argIndex, query);
        // Same table list as pagedEntries, since this query reads the same four tables.
        return new CursorPagingSource<OnSiteProgressQueryModel>(_statement, __db, new String[]{"monitor_activity_onsite_entry","monitor_onsite_history","sensor","sensor_to_account"}) {
            @Override
            public ArrayList<OnSiteProgressQueryModel> convertRows(final Cursor cursor) {
                final int _cursorIndexOfEntryStatus = 0;
                final int _cursorIndexOfSensorId = 1;
                final int _cursorIndexOfStatus = 2;
                final int _cursorIndexOfDate = 3;
                final int _cursorIndexOfAccountId = 4;
                final int _cursorIndexOfUserId = 5;
                final ArrayList<OnSiteProgressQueryModel> _result = new ArrayList<OnSiteProgressQueryModel>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final OnSiteProgressQueryModel _item;
                    final OnSiteEntryStatus _tmpEntryStatus;
                    final String _tmp;
                    _tmp = cursor.getString(_cursorIndexOfEntryStatus);
                    _tmpEntryStatus = Converters.toOnSiteEntryStatus(_tmp);
                    final long _tmpSensorId;
                    _tmpSensorId = cursor.getLong(_cursorIndexOfSensorId);
                    final OnSiteEntryStatus _tmpStatus;
                    final String _tmp_1;
                    _tmp_1 = cursor.getString(_cursorIndexOfStatus);
                    _tmpStatus = Converters.toOnSiteEntryStatus(_tmp_1);
                    final Date _tmpDate;
                    final Long _tmp_2;
                    if (cursor.isNull(_cursorIndexOfDate)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = cursor.getLong(_cursorIndexOfDate);
                    }
                    _tmpDate = Converters.fromTimestamp(_tmp_2);
                    final Long _tmpAccountId;
                    if (cursor.isNull(_cursorIndexOfAccountId)) {
                        _tmpAccountId = null;
                    } else {
                        _tmpAccountId = cursor.getLong(_cursorIndexOfAccountId);
                    }
                    final Long _tmpUserId;
                    if (cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
                    }
                    _item = new OnSiteProgressQueryModel(_tmpEntryStatus,_tmpStatus,_tmpSensorId,_tmpUserId,_tmpDate,_tmpAccountId);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    /**
     * Replaces the open-status test of pagedEntries with a chosen status: a row passes when its
     * entry status or its newest history status equals status, and every row passes when status
     * converts to 'NONE'. The same two optional account filters and the name filter follow.
     * entryId fills the monitorId placeholders.
     */
    @Override
    public PagingSource<Integer, OnSiteProgressQueryModel> pagedHistoryByStatus(long entryId,
            long periodId, OnSiteEntryStatus status, Long accountId,
            Long accountId2, String query) {
        // IS treats NULL as an ordinary value, so an entry without history cannot match the chosen
        // status through latest_history and has to match it through entry.status.
        final String _sql = "\n" +
                "        SELECT \n" +
                "\n" +
                "        entry.status as entryStatus,\n" +
                "        entry.sensorId,\n" +
                "        latest_history.status as historyEntryStatus,\n" +
                "        latest_history.clientDate as date,\n" +
                "        latest_history.accountId as zoneAccountId,\n" +
                "        latest_history.userId\n" +
                "\n" +
                "        FROM monitor_activity_onsite_entry as entry\n" +
                "        LEFT JOIN (\n" +
                "            SELECT \n" +
                "            MAX(monitor_onsite_history.clientDate) as clientDate,\n" +
                "            monitor_onsite_history.entryId,\n" +
                "            monitor_onsite_history.status,\n" +
                "            monitor_onsite_history.accountId,\n" +
                "            monitor_onsite_history.userId\n" +
                "            FROM monitor_onsite_history\n" +
                "            WHERE monitor_onsite_history.monitorId = ?\n" +
                "            AND monitor_onsite_history.periodId = ?\n" +
                "            GROUP BY monitor_onsite_history.sensorId\n" +
                "        ) as latest_history\n" +
                "        ON entry.id = latest_history.entryId\n" +
                "        INNER JOIN sensor\n" +
                "        ON sensor.serverId = entry.sensorId\n" +
                "        INNER JOIN sensor_to_account\n" +
                "        ON sensor_to_account.sensorId = sensor.serverId\n" +
                "        WHERE entry.monitorId = ?\n" +
                "        AND entry.periodId = ?\n" +
                "        AND entry.status IS NOT 'CANCELLED'\n" +
                "        AND (? IS 'NONE' OR entry.status IS ? OR latest_history.status IS ?)\n" +
                "        AND (? IS NULL OR latest_history.accountId = ?)\n" +
                "        AND (? IS NULL OR sensor_to_account.accountId = ?)\n" +
                "        AND (? = '' OR lower(sensor.name) LIKE '%' || ? || '%')\n" +
                "        GROUP BY entry.sensorId\n" +
                "        ORDER BY sensor.name ASC\n" +
                "    ";
        // Thirteen slots: entryId and periodId twice, the status string three times, accountId
        // twice, accountId2 twice, and query twice.
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(13, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, entryId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, periodId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, entryId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, periodId);
        _argIndex = 5;
        // status is converted once for each of its three slots, and all three get the same string.
        // If the converter gives 'CLOSED', only rows whose entry or newest history is CLOSED pass.
        final String _tmp;
        _tmp = Converters.fromOnSiteEntryStatus(status);
        _statement.bindString(_argIndex, _tmp);
        _argIndex = 6;
        final String _tmp_1;
        _tmp_1 = Converters.fromOnSiteEntryStatus(status);
        _statement.bindString(_argIndex, _tmp_1);
        _argIndex = 7;
        final String _tmp_2;
        _tmp_2 = Converters.fromOnSiteEntryStatus(status);
        _statement.bindString(_argIndex, _tmp_2);
        _argIndex = 8;
        // A null accountId binds NULL into slots 8 and 9 and turns the history-account filter off,
        // as in pagedEntries.
        if (accountId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, accountId);
        }
        _argIndex = 9;
        if (accountId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, accountId);
        }
        _argIndex = 10;
        // A null accountId2 binds NULL into slots 10 and 11 and turns the sensor-account filter
        // off.
        if (accountId2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, accountId2);
        }
        _argIndex = 11;
        if (accountId2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, accountId2);
        }
        _argIndex = 12;
        // query fills the last two slots, 12 and 13, for the name filter.
        _statement.bindString(_argIndex, query);
        _argIndex = 13;
        _statement.bindString(_argIndex, query);
        // The same four tables are listed as in the other paged queries, matching the tables this
        // SQL reads.
        return new CursorPagingSource<OnSiteProgressQueryModel>(_statement, __db, new String[]{"monitor_activity_onsite_entry","monitor_onsite_history","sensor","sensor_to_account"}) {
            @Override
            public ArrayList<OnSiteProgressQueryModel> convertRows(final Cursor cursor) {
                final int _cursorIndexOfEntryStatus = 0;
                final int _cursorIndexOfSensorId = 1;
                final int _cursorIndexOfStatus = 2;
                final int _cursorIndexOfDate = 3;
                final int _cursorIndexOfAccountId = 4;
                final int _cursorIndexOfUserId = 5;
                final ArrayList<OnSiteProgressQueryModel> _result = new ArrayList<OnSiteProgressQueryModel>(cursor.getCount());
                // Mapping matches pagedEntries; the history status and date may be NULL for
                // entries without history in this monitor and period.
                while (cursor.moveToNext()) {
                    final OnSiteProgressQueryModel _item;
                    final OnSiteEntryStatus _tmpEntryStatus;
                    final String _tmp_3;
                    _tmp_3 = cursor.getString(_cursorIndexOfEntryStatus);
                    _tmpEntryStatus = Converters.toOnSiteEntryStatus(_tmp_3);
                    final long _tmpSensorId;
                    _tmpSensorId = cursor.getLong(_cursorIndexOfSensorId);
                    final OnSiteEntryStatus _tmpStatus;
                    final String _tmp_4;
                    _tmp_4 = cursor.getString(_cursorIndexOfStatus);
                    _tmpStatus = Converters.toOnSiteEntryStatus(_tmp_4);
                    final Date _tmpDate;
                    final Long _tmp_5;
                    if (cursor.isNull(_cursorIndexOfDate)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = cursor.getLong(_cursorIndexOfDate);
                    }
                    _tmpDate = Converters.fromTimestamp(_tmp_5);
                    final Long _tmpAccountId;
                    if (cursor.isNull(_cursorIndexOfAccountId)) {
                        _tmpAccountId = null;
                    } else {
                        _tmpAccountId = cursor.getLong(_cursorIndexOfAccountId);
                    }
                    final Long _tmpUserId;
                    if (cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
                    }
                    // Arguments follow the constructor order shared with the other paged mappers,
                    // not the SELECT order.
                    _item = new OnSiteProgressQueryModel(_tmpEntryStatus,_tmpStatus,_tmpSensorId,_tmpUserId,_tmpDate,_tmpAccountId);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    /**
     * One-shot form of observeEntries: the same SQL, with periodId compared with
     * monitor_to_zone_account.monitorId. The rows are mapped by ZoneAccountListCallable once per
     * call, not re-read on table changes.
     */
    @Override
    public Object getSensorsPage(long periodId, Continuation $completion) {
        final String _sql = "\n" +
                "        SELECT accountId, accountName\n" +
                "        FROM monitor_to_zone_account\n" +
                "        WHERE monitorId = ?\n" +
                "        ORDER BY accountName ASC\n" +
                "    ";
        final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
        // binds the only argument and creates the cancellation signal
        final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, 1, periodId);
        // ZoneAccountListCallable maps the account rows; cancelling the calling coroutine cancels
        // the query through the signal.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ZoneAccountListCallable(this, _statement, 2), $completion);
    }
}
