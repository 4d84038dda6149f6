/*
 * Implements data access for the sync_operation table on one Room database. Reads come in two
 * forms: Flows built with CoroutinesRoom.createFlow that re-run a SELECT whenever sync_operation
 * changes, and suspend calls that pass a statement or arguments to a callable run by
 * CoroutinesRoom.execute. The constructor builds the insert, delete and update adapters and the
 * shared update statements from that same database, and three update statements are also reachable
 * through a second field each. The three observe methods each build their statement once, map
 * every row into a SyncOperationEntity by column name, and release the statement only when their
 * callable is finalized. Status enums cross the database as their exact constant names through
 * statusToString and stringToStatus.
 */
package app.sync.dao;

import app.database.adapter.SyncOperationDeleteAdapter;
import app.database.adapter.SyncOperationUpdateAdapter;
import app.database.binding.QueryArgs;
import app.database.callables.CursorQuery;
import app.database.callables.LookupCallable;
import app.database.callables.QueryResultCallable;
import app.database.callables.SyncQueryCallable;
import converters.Converters;
import app.database.dao4.ActionFailureHandler;
import androidx.room.util.StringUtil;
import app.monitor.data.DaoQueryCallable;
import app.monitor.data.MonitorActivityQueryCallable;
import app.monitor.data.RemoteOperationQuery;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.SyncOperationStatus;
import net.cylerel.app.database.AppDatabase_Impl;

import reports.store.SyncOperationInsertAdapter;

import v4.r_2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class SyncOperationDao_Impl implements SyncOperationDao {

    /**
     * The one database every statement, adapter and callable here runs against; __db below refers
     * to this same object.
     */
    public final AppDatabase_Impl database;

    /**
     * DaoTask kind 0 reads this field directly and calls insertAndReturnId inside its own
     * transaction.
     */
    public final SyncOperationInsertAdapter insertionAdapter;
    public final SyncOperationDeleteAdapter deleteAdapter;
    public final SyncOperationUpdateAdapter updateAdapter;
    /**
     * Holds SyncOperationUpdateQuery type 0, whose five placeholders are status, totalSize,
     * lastSyncDate, identifier and page, in that order.
     */
    public final SyncOperationUpdateQuery progressUpdate;
    /**
     * Holds the page-level status update, whose placeholders are status, identifier and page.
     */
    public final PageStatusUpdateQuery pageStatusUpdate;
    /**
     * Holds the retry-count update, whose placeholders are autoRetryCount, status, identifier and
     * page.
     */
    public final AutoRetryUpdateQuery autoRetryUpdate;
    /**
     * Holds the update that sets active for every identifier containing a bound substring.
     */
    public final ActiveFlagUpdateQuery activeUpdate;
    /** Room's generated names of the database and of the update statements, as the update callables read them. */
    public final AppDatabase_Impl __db;
    /**
     * Refers to the same object as autoRetryUpdate, so the two fields share one cached compiled
     * statement.
     */
    public final AutoRetryUpdateQuery __preparedStmtOfUpdateActivityStatus;
    /**
     * Refers to the same object as progressUpdate.
     */
    public final SyncOperationUpdateQuery __preparedStmtOfUpdateSyncDate;
    /**
     * Refers to the same object as pageStatusUpdate.
     */
    public final PageStatusUpdateQuery __preparedStmtOfUpdateSyncStatus;
    /**
     * This is a separate SharedSQLiteStatement with the same SQL as activeUpdate, so it compiles
     * and caches its own statement rather than sharing one with activeUpdate.
     */
    public final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateActive;

    /**
     * Every adapter and statement takes the database passed in here, so they all act on one
     * connection pool and one invalidation tracker.
     */
    public SyncOperationDao_Impl(AppDatabase_Impl database) {
        this.database = database;
        insertionAdapter = new SyncOperationInsertAdapter(this, database, 1);
        deleteAdapter = new SyncOperationDeleteAdapter(database, 2);
        updateAdapter = new SyncOperationUpdateAdapter(database, 1);
        // constructed without keeping a reference
        new SetSyncStatusQuery(database, 0);
        progressUpdate = new SyncOperationUpdateQuery(database, 0);
        pageStatusUpdate = new PageStatusUpdateQuery(database, 0);
        autoRetryUpdate = new AutoRetryUpdateQuery(database, 0);
        // activeUpdate must be assigned before the anonymous statement below could run
        // createQuery; the anonymous statement reads the field through the outer instance.
        activeUpdate = new ActiveFlagUpdateQuery(database, 0);
        __db = database;
        __preparedStmtOfUpdateActivityStatus = autoRetryUpdate;
        __preparedStmtOfUpdateSyncDate = progressUpdate;
        __preparedStmtOfUpdateSyncStatus = pageStatusUpdate;
        // Delegating createQuery means any change to ActiveFlagUpdateQuery's SQL also reaches this
        // statement.
        __preparedStmtOfUpdateActive = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return activeUpdate.createQuery();
            }
        };
    }

    @Override
    public Flow<List<SyncOperationEntity>> observeAllActivities() {
        // Only PENDING rows with active = 1 are emitted, highest priority first, then by page and
        // creation time. For example, rows with (priority 5, page 2), (priority 5, page 1) and
        // (priority 3, page 0) come out as (5,1), (5,2), (3,0).
        final String sql = "\n        SELECT * \n        FROM sync_operation\n        WHERE status IS 'PENDING' \n        AND active = 1\n        ORDER BY priority DESC, page ASC, createdDate ASC\n    ";
        // The count passed here matches the number of ? placeholders in the SQL, which is 0 for
        // this query.
        final r_2 statement = r_2.a_2.a(0, sql);
        // Naming sync_operation makes Room re-run call() and emit a new list after each change to
        // that table. The same statement object serves every emission.
        return CoroutinesRoom.createFlow(database, false, new String[]{"sync_operation"}, new Callable<List<SyncOperationEntity>>() {
            @Override
            public List<SyncOperationEntity> call() throws Exception {
                final Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false);
                try {
                    // Columns are looked up by name once per run, so their order in SELECT * does
                    // not matter, and a missing column throws before any row is read.
                    final int identifier = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
                    final int page = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "page");
                    final int params = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "params");
                    final int pageSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageSize");
                    final int totalSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
                    final int status = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    final int priority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                    final int active = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    final int createdDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    final int syncAllPages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "syncAllPages");
                    final int lastSyncDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastSyncDate");
                    final int enableAutoRetry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "enableAutoRetry");
                    final int autoRetryCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "autoRetryCount");
                    final int maxAutoRetryCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxAutoRetryCount");
                    final int deleteOnSuccess = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deleteOnSuccess");
                    final int deleteOnFailure = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deleteOnFailure");
                    final int canBatch = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "canBatch");
                    // getCount() presizes the list to the number of rows; an empty result returns
                    // an empty list, not null.
                    final List<SyncOperationEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final SyncOperationEntity _item;
                        final String _tmpIdentifier;
                        // identifier is read without a null check, unlike params just below.
                        _tmpIdentifier = cursor.getString(identifier);
                        final int _tmpPage;
                        _tmpPage = cursor.getInt(page);
                        final String _tmpParams;
                        // params is the only text column here that is allowed to map to null.
                        if (cursor.isNull(params)) {
                            _tmpParams = null;
                        } else {
                            _tmpParams = cursor.getString(params);
                        }
                        final int _tmpPageSize;
                        _tmpPageSize = cursor.getInt(pageSize);
                        final int _tmpTotalSize;
                        _tmpTotalSize = cursor.getInt(totalSize);
                        final SyncOperationStatus _tmpStatus;
                        final String _tmp;
                        _tmp = cursor.getString(status);
                        // A stored value outside the five known names makes stringToStatus throw
                        // and fails the whole emission. A NULL status also throws, because
                        // switching on a null String throws NullPointerException.
                        _tmpStatus = stringToStatus(SyncOperationDao_Impl.this, _tmp);
                        final int _tmpPriority;
                        _tmpPriority = cursor.getInt(priority);
                        final boolean _tmpActive;
                        final int _tmp_1;
                        _tmp_1 = cursor.getInt(active);
                        // SQLite stores booleans as integers; any non-zero value, such as 2, reads
                        // as true.
                        _tmpActive = _tmp_1 != 0;
                        final Date _tmpCreatedDate;
                        final Long _tmp_2;
                        if (cursor.isNull(createdDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = cursor.getLong(createdDate);
                        }
                        _tmpCreatedDate = Converters.toDate(_tmp_2);
                        // createdDate is required: a NULL column or a null result from
                        // Converters.toDate aborts the whole read with IllegalStateException.
                        if (_tmpCreatedDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        final boolean _tmpSyncAllPages;
                        final int _tmp_3;
                        _tmp_3 = cursor.getInt(syncAllPages);
                        _tmpSyncAllPages = _tmp_3 != 0;
                        final Date _tmpLastSyncDate;
                        final Long _tmp_4;
                        if (cursor.isNull(lastSyncDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = cursor.getLong(lastSyncDate);
                        }
                        // Unlike createdDate, lastSyncDate is passed on even when null.
                        _tmpLastSyncDate = Converters.toDate(_tmp_4);
                        final boolean _tmpEnableAutoRetry;
                        final int _tmp_5;
                        _tmp_5 = cursor.getInt(enableAutoRetry);
                        _tmpEnableAutoRetry = _tmp_5 != 0;
                        final int _tmpAutoRetryCount;
                        _tmpAutoRetryCount = cursor.getInt(autoRetryCount);
                        final int _tmpMaxAutoRetryCount;
                        _tmpMaxAutoRetryCount = cursor.getInt(maxAutoRetryCount);
                        final boolean _tmpDeleteOnSuccess;
                        final int _tmp_6;
                        _tmp_6 = cursor.getInt(deleteOnSuccess);
                        _tmpDeleteOnSuccess = _tmp_6 != 0;
                        final boolean _tmpDeleteOnFailure;
                        final int _tmp_7;
                        _tmp_7 = cursor.getInt(deleteOnFailure);
                        _tmpDeleteOnFailure = _tmp_7 != 0;
                        final boolean _tmpCanBatch;
                        final int _tmp_8;
                        _tmp_8 = cursor.getInt(canBatch);
                        _tmpCanBatch = _tmp_8 != 0;
                        // The seventeen values are passed by position in the order the columns
                        // were read above, so this argument order has to follow the
                        // SyncOperationEntity constructor.
                        _item = new SyncOperationEntity(_tmpIdentifier,_tmpPage,_tmpParams,_tmpPageSize,_tmpTotalSize,_tmpStatus,_tmpPriority,_tmpActive,_tmpCreatedDate,_tmpSyncAllPages,_tmpLastSyncDate,_tmpEnableAutoRetry,_tmpAutoRetryCount,_tmpMaxAutoRetryCount,_tmpDeleteOnSuccess,_tmpDeleteOnFailure,_tmpCanBatch);
                        result.add(_item);
                    }
                    return result;
                } finally {
                    // Closing in finally frees the cursor even when a row conversion throws.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement is released only when the callable is garbage-collected, because
                // every re-run of the Flow reuses it.
                statement.release();
            }
        });
    }

    @Override
    public Flow<List<SyncOperationEntity>> observeActivities(String activityIdentifier) {
        // This query filters on identifier only, so rows of every status and active value are
        // emitted, ordered by page alone. Binding "sync" matches an identifier such as
        // "user-sync-7".
        final String sql = "\n        SELECT * \n        FROM sync_operation \n        WHERE identifier LIKE '%' || ? || '%'\n        ORDER BY page ASC\n    ";
        final r_2 statement = r_2.a_2.a(1, sql);
        int _argIndex = 1;
        // The identifier is bound once, when the Flow is created; every later re-run reuses this
        // value.
        statement.bindString(_argIndex, activityIdentifier);
        return CoroutinesRoom.createFlow(database, false, new String[]{"sync_operation"}, new Callable<List<SyncOperationEntity>>() {
            @Override
            public List<SyncOperationEntity> call() throws Exception {
                final Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false);
                try {
                    final int identifier = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
                    final int page = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "page");
                    final int params = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "params");
                    final int pageSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageSize");
                    final int totalSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
                    final int status = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    final int priority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                    final int active = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    final int createdDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    final int syncAllPages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "syncAllPages");
                    final int lastSyncDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastSyncDate");
                    final int enableAutoRetry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "enableAutoRetry");
                    final int autoRetryCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "autoRetryCount");
                    final int maxAutoRetryCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxAutoRetryCount");
                    final int deleteOnSuccess = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deleteOnSuccess");
                    final int deleteOnFailure = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deleteOnFailure");
                    final int canBatch = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "canBatch");
                    final List<SyncOperationEntity> result = new ArrayList<>(cursor.getCount());
                    // Each row is mapped exactly as in observeAllActivities, including the
                    // failures on an unknown status or a missing createdDate.
                    while (cursor.moveToNext()) {
                        final SyncOperationEntity _item;
                        final String _tmpIdentifier;
                        _tmpIdentifier = cursor.getString(identifier);
                        final int _tmpPage;
                        _tmpPage = cursor.getInt(page);
                        final String _tmpParams;
                        if (cursor.isNull(params)) {
                            _tmpParams = null;
                        } else {
                            _tmpParams = cursor.getString(params);
                        }
                        final int _tmpPageSize;
                        _tmpPageSize = cursor.getInt(pageSize);
                        final int _tmpTotalSize;
                        _tmpTotalSize = cursor.getInt(totalSize);
                        final SyncOperationStatus _tmpStatus;
                        final String _tmp;
                        _tmp = cursor.getString(status);
                        _tmpStatus = stringToStatus(SyncOperationDao_Impl.this, _tmp);
                        final int _tmpPriority;
                        _tmpPriority = cursor.getInt(priority);
                        final boolean _tmpActive;
                        final int _tmp_1;
                        _tmp_1 = cursor.getInt(active);
                        _tmpActive = _tmp_1 != 0;
                        final Date _tmpCreatedDate;
                        final Long _tmp_2;
                        if (cursor.isNull(createdDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = cursor.getLong(createdDate);
                        }
                        _tmpCreatedDate = Converters.toDate(_tmp_2);
                        if (_tmpCreatedDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        final boolean _tmpSyncAllPages;
                        final int _tmp_3;
                        _tmp_3 = cursor.getInt(syncAllPages);
                        _tmpSyncAllPages = _tmp_3 != 0;
                        final Date _tmpLastSyncDate;
                        final Long _tmp_4;
                        if (cursor.isNull(lastSyncDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = cursor.getLong(lastSyncDate);
                        }
                        _tmpLastSyncDate = Converters.toDate(_tmp_4);
                        final boolean _tmpEnableAutoRetry;
                        final int _tmp_5;
                        _tmp_5 = cursor.getInt(enableAutoRetry);
                        _tmpEnableAutoRetry = _tmp_5 != 0;
                        final int _tmpAutoRetryCount;
                        _tmpAutoRetryCount = cursor.getInt(autoRetryCount);
                        final int _tmpMaxAutoRetryCount;
                        _tmpMaxAutoRetryCount = cursor.getInt(maxAutoRetryCount);
                        final boolean _tmpDeleteOnSuccess;
                        final int _tmp_6;
                        _tmp_6 = cursor.getInt(deleteOnSuccess);
                        _tmpDeleteOnSuccess = _tmp_6 != 0;
                        final boolean _tmpDeleteOnFailure;
                        final int _tmp_7;
                        _tmp_7 = cursor.getInt(deleteOnFailure);
                        _tmpDeleteOnFailure = _tmp_7 != 0;
                        final boolean _tmpCanBatch;
                        final int _tmp_8;
                        _tmp_8 = cursor.getInt(canBatch);
                        _tmpCanBatch = _tmp_8 != 0;
                        _item = new SyncOperationEntity(_tmpIdentifier,_tmpPage,_tmpParams,_tmpPageSize,_tmpTotalSize,_tmpStatus,_tmpPriority,_tmpActive,_tmpCreatedDate,_tmpSyncAllPages,_tmpLastSyncDate,_tmpEnableAutoRetry,_tmpAutoRetryCount,_tmpMaxAutoRetryCount,_tmpDeleteOnSuccess,_tmpDeleteOnFailure,_tmpCanBatch);
                        result.add(_item);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Flow<List<SyncOperationEntity>> observeActivitiesByIds(
            List<String> identifierList) {
        // The IN list is built at call time because its length depends on the list passed in.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("\n        SELECT * \n        FROM sync_operation \n        WHERE identifier IN (");
        // The returned count becomes the statement's placeholder count below.
        final int _argCount = QueryPlaceholders.appendPlaceholders(identifierList, _stringBuilder, ")", "\n", "        AND active = 0");
        final String _sql = _stringBuilder.append("\n").append("    ").toString();
        final r_2 _stmt = r_2.a_2.a(_argCount, _sql);
        int _argIndex = 1;
        // List elements are bound in list order from position 1; for example, [a, b] binds a at 1
        // and b at 2. An empty list binds nothing.
        for (String _item : identifierList) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        // As in the other observe methods, the identifiers are fixed when the Flow is built and
        // reused on every re-run triggered by sync_operation changes.
        return CoroutinesRoom.createFlow(database, false, new String[] {"sync_operation"}, new Callable<List<SyncOperationEntity>>() {
            @Override
            public List<SyncOperationEntity> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false);
                try {
                    final int _cursorIndexOfIdentifier = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
                    final int _cursorIndexOfPage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    final int _cursorIndexOfParams = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "params");
                    final int _cursorIndexOfPageSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pageSize");
                    final int _cursorIndexOfTotalSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
                    final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfCreatedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfSyncAllPages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncAllPages");
                    final int _cursorIndexOfLastSyncDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
                    final int _cursorIndexOfEnableAutoRetry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enableAutoRetry");
                    final int _cursorIndexOfAutoRetryCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "autoRetryCount");
                    final int _cursorIndexOfMaxAutoRetryCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "maxAutoRetryCount");
                    final int _cursorIndexOfDeleteOnSuccess = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deleteOnSuccess");
                    final int _cursorIndexOfDeleteOnFailure = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deleteOnFailure");
                    final int _cursorIndexOfCanBatch = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "canBatch");
                    final List<SyncOperationEntity> _result = new ArrayList<>(_cursor.getCount());
                    // Each row is mapped exactly as in observeAllActivities.
                    while (_cursor.moveToNext()) {
                        final SyncOperationEntity _item_1;
                        final String _tmpIdentifier;
                        _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
                        final int _tmpPage;
                        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
                        final String _tmpParams;
                        if (_cursor.isNull(_cursorIndexOfParams)) {
                            _tmpParams = null;
                        } else {
                            _tmpParams = _cursor.getString(_cursorIndexOfParams);
                        }
                        final int _tmpPageSize;
                        _tmpPageSize = _cursor.getInt(_cursorIndexOfPageSize);
                        final int _tmpTotalSize;
                        _tmpTotalSize = _cursor.getInt(_cursorIndexOfTotalSize);
                        final SyncOperationStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = stringToStatus(SyncOperationDao_Impl.this, _tmp);
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final boolean _tmpActive;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp_1 != 0;
                        final Date _tmpCreatedDate;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        _tmpCreatedDate = Converters.toDate(_tmp_2);
                        if (_tmpCreatedDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        final boolean _tmpSyncAllPages;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfSyncAllPages);
                        _tmpSyncAllPages = _tmp_3 != 0;
                        final Date _tmpLastSyncDate;
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfLastSyncDate);
                        }
                        _tmpLastSyncDate = Converters.toDate(_tmp_4);
                        final boolean _tmpEnableAutoRetry;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfEnableAutoRetry);
                        _tmpEnableAutoRetry = _tmp_5 != 0;
                        final int _tmpAutoRetryCount;
                        _tmpAutoRetryCount = _cursor.getInt(_cursorIndexOfAutoRetryCount);
                        final int _tmpMaxAutoRetryCount;
                        _tmpMaxAutoRetryCount = _cursor.getInt(_cursorIndexOfMaxAutoRetryCount);
                        final boolean _tmpDeleteOnSuccess;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfDeleteOnSuccess);
                        _tmpDeleteOnSuccess = _tmp_6 != 0;
                        final boolean _tmpDeleteOnFailure;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfDeleteOnFailure);
                        _tmpDeleteOnFailure = _tmp_7 != 0;
                        final boolean _tmpCanBatch;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfCanBatch);
                        _tmpCanBatch = _tmp_8 != 0;
                        _item_1 = new SyncOperationEntity(_tmpIdentifier,_tmpPage,_tmpParams,_tmpPageSize,_tmpTotalSize,_tmpStatus,_tmpPriority,_tmpActive,_tmpCreatedDate,_tmpSyncAllPages,_tmpLastSyncDate,_tmpEnableAutoRetry,_tmpAutoRetryCount,_tmpMaxAutoRetryCount,_tmpDeleteOnSuccess,_tmpDeleteOnFailure,_tmpCanBatch);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _stmt.release();
            }
        });
    }

    @Override
    public Object deleteActivitiesById(String activityId,
            Continuation $completion) {
        // The statement is a SELECT of the rows whose identifier contains activityId, ordered by
        // page; what happens to those rows is left to SyncQueryCallable.
        final String sql = "\n        SELECT * \n        FROM sync_operation\n        WHERE identifier LIKE '%' || ? || '%'\n        ORDER BY page ASC\n    ";
        final r_2 statement = r_2.a_2.a(1, sql);
        final int _argIndex = 1;
        // activityId reaches the statement only through this call, and the signal it returns is
        // what CoroutinesRoom.execute can use to cancel the query.
        final CancellationSignal signal = ActionFailureHandler.bindAndCreateSignal(statement, _argIndex, activityId);
        // Passing false means Room does not wrap this read in a transaction.
        return CoroutinesRoom.execute(database, false, signal, new SyncQueryCallable(1, this, statement), $completion);
    }

    @Override
    public Object getActivityStatus(String activityIdentifier,
            Continuation $completion) {
        // The equality match with LIMIT 1 returns at most one row, even if several pages share the
        // identifier.
        final String sql = "SELECT * FROM sync_operation WHERE identifier = ? LIMIT 1";
        final r_2 statement = r_2.a_2.a(1, sql);
        int _argIndex = 1;
        final CancellationSignal signal = ActionFailureHandler.bindAndCreateSignal(statement, _argIndex, activityIdentifier);
        // This is the SyncQueryCallable from app.monitor.data, written out in full; the imported
        // one with the same simple name comes from app.database.callables.
        return CoroutinesRoom.execute(database, false, signal, new app.monitor.data.SyncQueryCallable(2, this, statement), $completion);
    }

    @Override
    public Object insertPeriodSearch(String identifier,
            Continuation $completion) {
        // Passing true runs RemoteOperationQuery inside a Room transaction.
        return CoroutinesRoom.execute(database, true, new RemoteOperationQuery(3, this, identifier), $completion);
    }

    @Override
    public Object insertPeriodSearchBatch(
            Continuation $completion) {
        // Selects FAILURE rows that have auto-retry enabled, in the same priority, page and
        // creation order that observeAllActivities uses.
        final String sql = "\n        SELECT * \n        FROM sync_operation\n        WHERE status IS 'FAILURE' \n        AND enableAutoRetry = 1\n        ORDER BY priority DESC, page ASC, createdDate ASC\n    ";
        final r_2 statement = r_2.a_2.a(0, sql);
        final CancellationSignal signal = new CancellationSignal();
        // The signal is created here with nothing bound, because the SQL has no placeholders.
        return CoroutinesRoom.execute(database, false, signal, new DaoQueryCallable(2, this, statement), $completion);
    }

    @Override
    public Object deleteActivities(String activityIdentifier,
            Continuation $completion) {
        // Runs QueryResultCallable with the identifier inside a Room transaction.
        return CoroutinesRoom.execute(database, true, new QueryResultCallable(2, this, activityIdentifier), $completion);
    }

    @Override
    public Object updateSyncPeriod(String activityIdentifier,
            int pageNo, SyncOperationStatus status, int totalSize, Date lastSyncDate,
            Continuation $completion) {
        // The arguments are in placeholder order for progressUpdate's SQL (status, totalSize,
        // lastSyncDate, identifier, page), not in this method's parameter order.
        return CoroutinesRoom.execute(database, true, new UpdateSyncDateCallable(this, status, totalSize, lastSyncDate, activityIdentifier, pageNo), $completion);
    }

    @Override
    public Object updatePeriodSearchStatus(String identifier, int page, int status,
            SyncOperationStatus type, Continuation $completion) {
        // The int parameter named status comes first, then the enum, identifier and page, which is
        // placeholder order for autoRetryUpdate's SQL (autoRetryCount, status, identifier, page).
        return CoroutinesRoom.execute(database, true, new InsertSyncOperationCallable(this, status, type, identifier, page), $completion);
    }

    @Override
    public Object insertActivity(final SyncOperationEntity period,
            final Continuation $completion) {
        // DaoTask kind 0 inserts the entity through insertionAdapter in its own transaction and
        // returns the new row id as a Long.
        return CoroutinesRoom.execute(database, true, new DaoTask(0, this, period), $completion);
    }

    @Override
    public Object insertPeriods(String id, Continuation $completion) {
        // Returns active, batchable rows whose identifier contains id, ordered by priority and
        // then creation time, capped by the LIMIT placeholder.
        final String sql = "\n        SELECT *\n        FROM sync_operation\n        WHERE identifier LIKE '%' || ? || '%'\n        AND active = 1\n        AND canBatch = 1\n        ORDER BY priority DESC, createdDate ASC\n        LIMIT ?\n    ";
        final var statement = r_2.a_2.a(2, sql);
        int paramIndex = 1;
        statement.bindString(paramIndex, id); // first ? param

        paramIndex++;
        // Position 2 is the LIMIT placeholder, and 100 is the value handed with it.
        var cancellationSignal = QueryArgs.bindAndCreateSignal(statement, paramIndex, 100);
        return CoroutinesRoom.execute(database, false, cancellationSignal, new CursorQuery(2, this, statement), $completion);
    }

    @Override
    public Object insertPeriodsBatch(Continuation $completion) {
        // SELECT EXISTS always yields a single row holding 1 if any active, batchable row exists
        // and 0 otherwise, even on an empty table.
        final String sql = "\n        SELECT EXISTS (\n            SELECT 1 \n            FROM sync_operation\n            WHERE canBatch = 1 AND active = 1\n            LIMIT 1\n        )\n    ";
        final var statement = r_2.a_2
                .a(0, sql);
        var cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new LookupCallable(1, this, statement), $completion);
    }

    @Override
    public Object updateActivityStatus(String identifier, int page,
            SyncOperationStatus status,
            Continuation $completion) {
        // The arguments are in placeholder order for pageStatusUpdate's SQL (status, identifier,
        // page).
        return CoroutinesRoom.execute(database, true, new UpdateSyncStatusCallable(this, status, identifier, page), $completion);
    }


    @Override
    public Object findActivity(String key, Continuation $completion) {
        // Runs MonitorActivityQueryCallable with the key inside a Room transaction.
        return CoroutinesRoom.execute(database, true, new MonitorActivityQueryCallable(1, this, key), $completion);
    }

    /**
     * Maps each constant to its exact name, the text that stringToStatus accepts. A null value
     * throws NullPointerException from the switch itself.
     */
    public static String statusToString(SyncOperationDao_Impl dao, SyncOperationStatus _value) {switch (_value) {
        case QUEUED: return "QUEUED";
        case PENDING: return "PENDING";
        case SUCCESS: return "SUCCESS";
        case FAILURE: return "FAILURE";
        case PAUSED: return "PAUSED";
        default     : throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "   +""   +_value);
    }
    }

    /** stringToStatus under the name SyncQueryCallable gives it. */
    public static SyncOperationStatus toSyncOperationStatus(SyncOperationDao_Impl dao, String value) {
        return stringToStatus(dao, value);
    }

    /**
     * Matching is case-sensitive and exact: "PENDING" converts, while "pending" or "PENDING "
     * throws IllegalArgumentException. A null value throws NullPointerException.
     */
    public static SyncOperationStatus stringToStatus(SyncOperationDao_Impl dao, String value) {
        switch (value) {
            case "QUEUED": return SyncOperationStatus.QUEUED;
            case "PENDING": return SyncOperationStatus.PENDING;
            case "SUCCESS": return SyncOperationStatus.SUCCESS;
            case "FAILURE": return SyncOperationStatus.FAILURE;
            case "PAUSED": return SyncOperationStatus.PAUSED;
            default     : throw new IllegalArgumentException("Can't convert value to enum, unknown value: "+value);
        }
    }

}
