/*
 * Room-backed reads of period comments and their content items; no method here writes. Each method
 * acquires a pooled RoomSqlQuery with as many argument slots as its SQL has placeholders and
 * supplies the argument. It then either runs a callable once through CoroutinesRoom.execute with a
 * CancellationSignal, so cancelling the coroutine can abort the query, or hands the statement to a
 * paging source or a Flow that runs it later. Only comments whose status is ACTIVE are counted or
 * listed.
 */
package app.monitor.db;

import androidx.room.CoroutinesRoom;

import cancellation.CancellationBinder;

import androidx.paging.PagingSource;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.database.dao4.ActionFailureHandler;
import app.database.dao5.QueryCallable;

import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import net.cylerel.app.database.AppDatabase_Impl;

import converters.Converters;

import v4.RoomSqlQuery;

import x4.CursorPagingSource;

import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public final class CommentRoomDao implements CommentDao {

    public final Converters dateConverter;
    public final AppDatabase_Impl database;

    public CommentRoomDao(AppDatabase_Impl appDatabase) {
        this.dateConverter = new Converters();
        this.database = appDatabase;
    }

    @Override
    public final Object countActiveComments(long periodId, Continuation continuation) {
        TreeMap<Integer, RoomSqlQuery> statementPool = RoomSqlQuery.queryPool;
        // IS acts like = here but yields false instead of NULL when status is NULL, so such rows
        // are not counted. COUNT(*) always returns exactly one row, 0 for a period with no active
        // comments.
        String sql = "\n        SELECT COUNT(*)\n\n        FROM monitor_activity_period_comment\n        WHERE periodId = ?\n        AND status IS 'ACTIVE'\n    ";
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(1, sql);
        // The period id goes to the helper together with slot index 1 rather than through bindLong
        // here; the returned signal is what lets coroutine cancellation abort the running query.
        CancellationSignal signal =
                CancellationBinder.bindAndCreateSignal(acquire, 1, periodId);
        int callableCount = 5;
        QueryCallable callable = new QueryCallable(callableCount, this, acquire);

        // false means no transaction is opened for this single read.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final PagingSource<Integer, PeriodCommentQueryModel> pagedComments(long periodId) {
        TreeMap<Integer, RoomSqlQuery> statementPool = RoomSqlQuery.queryPool;
        // ORDER BY date DESC puts the newest comment first. Rows with a NULL date sort after all
        // dated ones, because SQLite orders NULL below any value.
        String sql =
                "\n        SELECT \n        serverId,\n        uuid,\n        date,\n        userId,\n        message\n\n        FROM monitor_activity_period_comment\n        WHERE periodId = ?\n        AND status IS 'ACTIVE'\n        ORDER BY date DESC\n    ";
        RoomSqlQuery statement = RoomSqlQuery.QueryFactory.acquire(1, sql);
        // Bound now, before the statement is handed to the paging source, which runs it later.
        statement.bindLong(1, periodId);
        String[] tables = new String[]{"monitor_activity_period_comment"};
        AppDatabase_Impl roomDatabase = this.database;

        return new CursorPagingSource<PeriodCommentQueryModel>(statement, roomDatabase, tables) {
            @Override
            public final ArrayList convertRows(Cursor cursor) {
                ArrayList items = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    long item_serverId = cursor.getLong(0);
                    String item_uuid = cursor.getString(1);
                    // Only date and message are checked for NULL first; a NULL date reaches the
                    // converter as null rather than as 0.
                    Long cursor_s = cursor.isNull(2) ? null : cursor.getLong(2);
                    Converters converter = CommentRoomDao.this.dateConverter;
                    Date item_date = Converters.fromTimestamp(cursor_s);
                    long item_userId = cursor.getLong(3);
                    String item_message = cursor.isNull(4) ? null : cursor.getString(4);
                    // Arguments go in the model's constructor order (serverId, uuid, date,
                    // userId, message), matched by name, not in column order.
                    PeriodCommentQueryModel entity =
                            new PeriodCommentQueryModel(item_serverId, item_uuid, item_date, item_userId, item_message);
                    items.add(entity);
                }
                return items;
            }
        };
    }

    @Override
    public final Object contentsForTask(String taskCommentUuid, Continuation continuation) {
        TreeMap<Integer, RoomSqlQuery> statementPool = RoomSqlQuery.queryPool;
        // fullUrl is returned under the alias url, so the code mapping this row sees a column
        // named url. No status filter applies here, so content items of every status come back.
        String sql =
                "\n        SELECT \n        uuid,\n        contentItemType,\n        fullUrl as url,\n        mimeType,\n        contentStatus\n\n        FROM monitor_activity_period_comment_content\n        WHERE taskCommentUuid = ?\n    ";
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(1, sql);
        // The String uuid is supplied at slot 1 through a different helper from the one the
        // long-valued queries use.
        CancellationSignal signal =
                ActionFailureHandler.bindAndCreateSignal(acquire, 1, taskCommentUuid);
        int callableCount = 4;
        // Qualified by package because another class named QueryCallable is already imported from
        // app.database.dao5.
        app.data.query.QueryCallable callable =
                new app.data.query.QueryCallable(callableCount, this, acquire);

        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Flow<Integer> observeCommentCount(long periodId) {
        TreeMap<Integer, RoomSqlQuery> statementPool = RoomSqlQuery.queryPool;
        // Same SQL as countActiveComments, so the Flow and the one-shot count agree on which
        // comments are active.
        String sql = "\n        SELECT COUNT(*)\n\n        FROM monitor_activity_period_comment\n        WHERE periodId = ?\n        AND status IS 'ACTIVE'\n    ";
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(1, sql);
        // Bound once: the Flow reruns this same statement after every change, so the value must
        // stay in place for its whole life.
        acquire.bindLong(1, periodId);
        // Only writes to this table make the Flow rerun the query; changes to the content table do
        // not.
        String[] tables = new String[]{"monitor_activity_period_comment"};
        AppDatabase_Impl database = this.database;
        Callable<Integer> callable = new Callable<Integer>() {
            @Override
            public final Integer call() {
                Cursor item_cursor = DBUtil.query(database, acquire, false);
                try {
                    Integer itemCount =
                            item_cursor.moveToFirst()
                                    ? Integer.valueOf(item_cursor.getInt(0))
                                    : Integer.valueOf(0);
                    return itemCount;
                } finally {
                    // Each run closes its own cursor, while the statement stays open for the next
                    // run.
                    item_cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // The statement goes back to the pool only when this callable is garbage
                // collected, because the Flow may rerun it at any time before then.
                acquire.release();
            }
        };

        // Emits the count when collected and again after each change to the listed table; the
        // query runs outside a transaction.
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }
}
