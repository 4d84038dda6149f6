/*
 * Reads groups and their members for MemberRepository. Each method acquires a RoomSqlQuery sized
 * to its placeholder count. observeGroupSummaries returns a Flow that runs its query again
 * whenever the `group` table changes. The other three run once, with the id bound through
 * CancellationBinder, outside a transaction through CoroutinesRoom.execute. The group name and the
 * user ids are mapped by merged callables that get this object as owner; the other two map the
 * cursor inline.
 */
package app.database.group;

import androidx.room.CoroutinesRoom;
import account.db.AccountTaskCallable;
import android.database.Cursor;
import android.os.CancellationSignal;
import app.database.queries.DbQueryCallable;
import app.database.util.CancellationBinder;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.RoomSqlQuery;

/**
 * Room's implementation of {@link MemberRepository} over the `group` and user_to_group tables. The
 * name of one group is read by DbQueryCallable kind 3, the users of a group by AccountTaskCallable
 * kind 2 (the callables R8 merged); the group lists by the callables here.
 */
public final class IncidentTitleHolder implements MemberRepository {
    public final AppDatabase_Impl database;

    public IncidentTitleHolder(AppDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Flow<List<GroupSummaryQueryModel>> observeGroupSummaries() {
        // The 0 means no bind arguments, matching a query with no placeholders.
        final RoomSqlQuery query = RoomSqlQuery.acquire(0, "SELECT g.id, g.name FROM `group` AS g ORDER BY g.name");
        Callable<List<GroupSummaryQueryModel>> callable = new Callable<List<GroupSummaryQueryModel>>() {
            @Override
            public List<GroupSummaryQueryModel> call() {
                // The query is not released here, because the Flow calls this callable again on
                // each change to `group`.
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    List<GroupSummaryQueryModel> rows = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Arguments go name first, then id; a null name stays null.
                        rows.add(new GroupSummaryQueryModel(cursor.isNull(1) ? null : cursor.getString(1), cursor.getLong(0)));
                    }
                    return rows;
                } finally {
                    cursor.close();
                }
            }
        };
        // Only `group` is watched, so changes that touch only user_to_group do not make the Flow
        // emit again.
        return CoroutinesRoom.createFlow(database, false, new String[] {"group"}, callable);
    }

    @Override
    public final Object getGroupName(long groupId, Continuation continuation) {
        // LIMIT 1 means at most one row is read for the id.
        RoomSqlQuery query = RoomSqlQuery.acquire(1, "SELECT g.name FROM `group` AS g WHERE g.id = ? LIMIT 1");
        // The signal lets the read be cancelled with its coroutine.
        CancellationSignal signal = CancellationBinder.bindAndCreateSignal(query, 1, groupId);
        return CoroutinesRoom.execute(database, false, signal, new DbQueryCallable(3, this, query), continuation);
    }

    @Override
    public final Object getUserIds(long groupId, Continuation continuation) {
        // DISTINCT means a user linked to the group by several rows comes back once.
        RoomSqlQuery query = RoomSqlQuery.acquire(1, "SELECT DISTINCT userId FROM user_to_group WHERE groupId = ?");
        CancellationSignal signal = CancellationBinder.bindAndCreateSignal(query, 1, groupId);
        return CoroutinesRoom.execute(database, false, signal, new AccountTaskCallable(2, this, query), continuation);
    }

    @Override
    public final Object getGroupNames(long userId, Continuation continuation) {
        // Filtering out NULL names is what allows the loop below to read column 0 without a null
        // check; the results are sorted by name.
        final RoomSqlQuery query = RoomSqlQuery.acquire(1,
                "SELECT g.name FROM `group` AS g INNER JOIN user_to_group AS utg ON utg.groupId = g.id WHERE utg.userId = ? AND g.name IS NOT NULL ORDER BY g.name");
        CancellationSignal signal = CancellationBinder.bindAndCreateSignal(query, 1, userId);
        Callable<List<String>> callable = new Callable<List<String>>() {
            @Override
            public List<String> call() {
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    List<String> names = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        names.add(cursor.getString(0));
                    }
                    return names;
                } finally {
                    cursor.close();
                    // Unlike the Flow query, this one runs once, so it goes back to its pool right
                    // after the cursor closes.
                    query.release();
                }
            }
        };
        // false keeps the read outside a transaction; the list is returned through the
        // continuation.
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }
}
