/*
 * Room-backed implementation of DynamicEntityDao that runs SQL against AppDatabase_Impl. Each
 * method takes a pooled RoomSqlQuery, binds its arguments by 1-based index and hands it to
 * CoroutinesRoom. The search becomes a Flow whose Callable maps cursor rows to
 * DynamicEntityRecord. The two single lookups run through CoroutinesRoom.execute with a task
 * object and a CancellationSignal.
 */
package app.dynamicentity.dao;

import app.monitor.ActivityQueryTask;

import app.monitor.IncidentQueryTask;

import androidx.room.CoroutinesRoom;

import cancel.CancellationBinder;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.RoomSqlQuery;

import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;


public final class DynamicEntityDaoImpl implements DynamicEntityDao {

    public final AppDatabase_Impl database;

    public DynamicEntityDaoImpl(AppDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Flow searchActiveEntities(long excludeId, String filterValue, String entityName) {
        TreeMap pool = RoomSqlQuery.queryPool;
        // Three placeholders: the filter text inside a '%' || ? || '%' pattern, the id to leave
        // out, and the exact entityName. An empty filter makes the pattern '%%', so every active
        // row of that entityName except excludeId comes back, sorted by lower-cased value. Rows
        // whose entityValue is NULL never match the LIKE.
        RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(3, "\n        SELECT DISTINCT \n\n        dynamic_entity.id,\n        dynamic_entity.entityName,\n        dynamic_entity.entityValue\n\n        FROM dynamic_entity\n        WHERE lower(dynamic_entity.entityValue) LIKE '%' || ? || '%'\n        AND dynamic_entity.status IS 'ACTIVE'\n        AND dynamic_entity.id != ?\n        AND dynamic_entity.entityName = ?\n        ORDER BY lower(dynamic_entity.entityValue) ASC\n    ");
        // Indexes must follow the placeholder order in the SQL; swapping 1 and 3 would still
        // compile but would filter on the wrong values.
        _statement.bindString(1, filterValue);
        _statement.bindLong(2, excludeId);
        _statement.bindString(3, entityName);

        // Room re-runs the Callable whenever the dynamic_entity table is invalidated, so the Flow
        // emits a fresh list after writes to that table.
        String[] fetchDependencies = new String[]{"dynamic_entity"};
        Callable block = new Callable() {
            @Override
            public final Object call() {

                Object result;
                Cursor _cursor = DBUtil.query(database, _statement, false);

                try {
                    // These fixed indexes match the SELECT column order of id, entityName and
                    // entityValue.
                    int idColumnIndex = 0;
                    int entityNameColumnIndex = 1;
                    int entityValueColumnIndex = 2;
                    // The list is presized from the row count; a query with no matches yields an
                    // empty list, not null.
                    ArrayList list = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {

                        long id = _cursor.getLong(idColumnIndex);

                        String entityNameCol = _cursor.getString(entityNameColumnIndex);
                        String entityValueCol = _cursor.getString(entityValueColumnIndex);

                        list.add(new DynamicEntityRecord(id, entityNameCol, entityValueCol));
                    }

                    result = list;
                } finally {
                    // Closing the cursor in finally frees it even when reading a row throws.
                    _cursor.close();
                }

                return result;
            }

            @Override
            public final void finalize() {
                // Releases the pooled statement only when the Callable is garbage-collected,
                // because the Flow may run the query many times with the same statement.
                _statement.release();
            }
        };
        return CoroutinesRoom.createFlow(this.database, false, fetchDependencies, block);
    }

    @Override
    public final Object getActiveEntityById(long entityId, Continuation $completion) {

        TreeMap localTreeMap = RoomSqlQuery.queryPool;

        // LIMIT 1 caps the result at one row; an id that is missing or not ACTIVE yields no row.
        RoomSqlQuery localRoomSqlQuery = RoomSqlQuery.QueryFactory.acquire(1,
                ("\n        SELECT DISTINCT \n\n        dynamic_entity.id,\n        dynamic_entity.entityName,\n        dynamic_entity.entityValue\n\n        FROM dynamic_entity\n        WHERE dynamic_entity.status IS 'ACTIVE'\n        AND dynamic_entity.id = ?\n        LIMIT 1\n    "));

        RoomSqlQuery _statement = localRoomSqlQuery;

        // The id goes to CancellationBinder.bind together with the statement and placeholder index
        // 1. The CancellationSignal it returns lets execute cancel the query when the coroutine is
        // cancelled.
        CancellationSignal _cancellationSignal = CancellationBinder.bind(_statement, 1, entityId);
        ActivityQueryTask _runnable = new ActivityQueryTask(3, this, _statement);
        // false runs the query outside a transaction.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, _runnable, $completion);
    }

    @Override
    public final Object getMetadataForEntity(long dynamicEntityId, Continuation $completion) {

        TreeMap localTreeMap = RoomSqlQuery.queryPool;

        // key is quoted with backticks because KEY is an SQLite keyword; the columns come back in
        // the order value, key.
        RoomSqlQuery localRoomSqlQuery = RoomSqlQuery.QueryFactory.acquire(1, "SELECT value, `key` FROM dynamic_entity_metadata WHERE dynamicEntityId = ?");

        RoomSqlQuery _statement = localRoomSqlQuery;

        CancellationSignal _cancellationSignal = CancellationBinder.bind(_statement, 1, dynamicEntityId);

        IncidentQueryTask _runnable = new IncidentQueryTask(3, this, _statement);
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, _runnable, $completion);
    }

}
