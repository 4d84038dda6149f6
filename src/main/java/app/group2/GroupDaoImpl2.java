/*
 * Implements GroupDao on Room. Each method builds a Callable or task and hands it to
 * CoroutinesRoom.execute with the database. The two write paths run with the in-transaction flag
 * set. The two reads acquire a pooled one-argument query, bind the group id, attach a cancellation
 * signal and run outside a transaction. The insert and delete adapters are built once in the
 * constructor and shared by every call on this instance.
 */
package app.group2;

import androidx.room.CoroutinesRoom;

import android.os.CancellationSignal;

import v4.RoomSQLiteQuery;

import converters.Converters;
import app.database.queries.NextTimelineDateQuery;
import app.database.util.CancellationBinder;
import app.monitor.ActivityTypeQueryTask;
import app.monitor.PriorityQueryTask;
import kotlin.coroutines.Continuation;
import app.userguide.EntityDeletionAdapter;

import java.util.TreeMap;

import net.cylerel.app.database.AppDatabase_Impl;

public final class GroupDaoImpl2 implements GroupDao {
    public final EntityDeletionAdapter deleteAdapter;
    public final AppDatabase_Impl database;
    public final GroupInsertAdapter insertAdapter;
    public final Converters converters = new Converters();

    public GroupDaoImpl2(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new GroupInsertAdapter(this, appDatabase_Impl);
        // GroupCountCallable reaches this statement through the DAO and runs it with the group id
        // bound.
        this.deleteAdapter = new EntityDeletionAdapter(appDatabase_Impl, 2);
    }

    @Override
    public final Object countGroupById(long groupId, Continuation continuation) {
        // The callable runs the statement from deleteAdapter, so the Integer delivered is the
        // number of rows that statement changed.
        GroupCountCallable callable = new GroupCountCallable(this, groupId);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object getUserIdsForGroup(long groupId, Continuation continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // DISTINCT returns each user id only once, even if user_to_group holds repeated rows for
        // the same group.
        RoomSQLiteQuery query = RoomSQLiteQuery.Companion.a(1,
                "\n        SELECT DISTINCT\n        \n        user_to_group.userId\n        \n        FROM user_to_group\n        INNER JOIN `group` AS g\n        ON g.id = user_to_group.groupId\n        WHERE g.id = ?\n    ");
        // Binds groupId to argument 1. The returned signal lets Room cancel the running query if
        // the calling coroutine is cancelled.
        CancellationSignal signal = CancellationBinder.bindAndCreateSignal(query, 1, groupId);
        NextTimelineDateQuery callable = new NextTimelineDateQuery(6, this, query);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object insertGroup(GroupEntity group, Continuation continuation) {
        PriorityQueryTask priorityQueryTask = new PriorityQueryTask(4, this, group);
        // The insert runs with the in-transaction flag, so a failed write leaves no partial
        // change.
        return CoroutinesRoom.execute(database, true, priorityQueryTask, continuation);
    }

    @Override
    public final Object getGroupById(long groupId, Continuation continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // LIMIT 1 stops after the first row whose id matches, so at most one group row is read.
        RoomSQLiteQuery query = RoomSQLiteQuery.Companion.a(1,
                "\n        SELECT *\n        FROM `group` AS g\n        WHERE g.id = ?\n        LIMIT 1\n    ");
        CancellationSignal signal = CancellationBinder.bindAndCreateSignal(query, 1, groupId);
        ActivityTypeQueryTask callable = new ActivityTypeQueryTask(5, this, query);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }
}
