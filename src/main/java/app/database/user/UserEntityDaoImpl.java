/*
 * Room implementation of the user DAO. Each method wraps a callable or block around the shared
 * AppDatabase_Impl and hands it to CoroutinesRoom.execute or withTransaction, which runs it and
 * resumes the given continuation with the result. The constructor builds the insert adapters and
 * pooled statements once, and the callables reach back into this object's fields to borrow them,
 * bind arguments and run them. Of the CoroutinesRoom calls, only getUserByUuid passes false
 * together with a cancellation signal; the rest pass true.
 */
package app.database.user;

import androidx.room.CoroutinesRoom;

import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import kotlin.coroutines.Continuation;
import converters.Converters;
import app.monitor.MultiEntityInserter;
import app.monitor.MonitorLoader;
import app.database.dao2.QueryLoaderCallable;
import app.database.dao3.QueryCallable;
import app.database.dao4.ActionFailureHandler;
import app.database.dao4.IdQueryTask;
import app.database.dao4.IncidentSearchInsertAdapter;
import app.database.dao4.SyncCleanupStatement;
import app.database.dao4.ObsoleteRecordDeleteStatement;
import app.database.dao4.SensorUpdateStatement;
import app.database.dao4.ContentCleanupStatement;
import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.RoomSQLiteQuery;

public final class UserEntityDaoImpl implements UserEntityDao {
    public final AppDatabase_Impl database;
    public final Converters converters = new Converters();
    public final MultiEntityInserter incidentDao;
    /**
     * Variant 0 writes user_to_group with INSERT OR REPLACE; insertUserToGroups reaches it through
     * MultiModeQueryCallable variant 0.
     */
    public final EntityInsertAdapter userToGroupInsert;
    /**
     * Variant 0 writes user_content; insertUserContent reaches it through IdListQueryCallable
     * variant 0.
     */
    public final EntityUpsertAdapter userContentInsert;
    public final IncidentSearchInsertAdapter incidentDao2;
    /**
     * Variant 0 is UPDATE user SET status = ? WHERE serverId = ?, which
     * UpdateActivityStatusCallable runs.
     */
    public final UpdateOrDeleteStatement updateUserStatus;
    /**
     * MultiModeCountCallable variant 0 borrows this for resetUserById and binds 0, 0 and the id to
     * its first three placeholders.
     */
    public final SyncCleanupStatement countStatement;
    /**
     * UpdateByIdCallable runs this for deleteObsoleteById, with the id at position 1.
     */
    public final ObsoleteRecordDeleteStatement countStatement2;
    public final SensorUpdateStatement countStatement3;
    /**
     * UpdateByIdCallable2 runs this for cleanupContentById, with the id at position 1.
     */
    public final ContentCleanupStatement countStatement4;
    public final DeleteUserContentByUuidQuery deleteUserContent;
    public final DeleteUserToGroupByUserIdQuery deleteUserToGroupByUserId;
    public final DeleteUserToGroupByGroupIdQuery deleteUserToGroupByGroupId;
    /**
     * Variant 0 empties user_online_status; ExecuteStatementCallable runs it with nothing bound.
     */
    public final DeleteStatement deleteOnlineStatus;

    @Override
    public final Object cleanupContentById(long id, Continuation continuation) {
        // Passing true asks CoroutinesRoom to run the callable inside a transaction; the
        // continuation is resumed with the Integer count of affected rows.
        return CoroutinesRoom.execute(this.database, true, new UpdateByIdCallable2(this, id), continuation);
    }

    @Override
    public final Object deleteObsoleteById(long id, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateByIdCallable(this, id), continuation);
    }

    @Override
    public final Object insertUserOnlineStatuses(List list, Continuation deleteAllAndInsertUserOnlineStatusContinuation) {
        QueryCallable queryCallable = new QueryCallable(1, this, list);
        return CoroutinesRoom.execute(this.database, true, queryCallable, deleteAllAndInsertUserOnlineStatusContinuation);
    }

    @Override
    public final Object getUserByUuid(String uuid, Continuation continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.y;
        // The SQL has one placeholder for the uuid, and LIMIT 1 caps the result at one user row
        // even if several rows share the uuid.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.a_2.a(1, "\n        SELECT *\n        FROM user\n        WHERE user.uuid = ?\n        LIMIT 1\n    ");
        CancellationSignal signal = ActionFailureHandler.bindAndCreateSignal(acquire, 1, uuid);
        // Passing false runs the read outside a transaction, and the cancellation signal lets Room
        // abort the query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, signal, new QueryLoaderCallable(2, this, acquire), continuation);
    }

    @Override
    public final Object deleteUserGroupsByUserId(long userId, Continuation continuation) {
        // Deletes every user_to_group row for this user and resumes with how many went, which is 0
        // for a user with no links.
        return CoroutinesRoom.execute(this.database, true, new UpdateByIdCallable3(this, userId), continuation);
    }

    @Override
    public final Object deleteUserContentByUuid(String uuid, Continuation continuation) {
        // Binds the uuid into DELETE FROM user_content WHERE uuid = ? and resumes with the deleted
        // count, which is 0 when no row matches.
        return CoroutinesRoom.execute(this.database, true, new StringQueryCallable(0, this, uuid), continuation);
    }

    @Override
    public final Object applyGroupContentEffect(String value, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new GroupContentEffect(0, this, value), continuation);
    }

    @Override
    public final Object executeIdQuery(long id, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new IdQueryTask(this, 1, id), continuation);
    }

    @Override
    public final Object insertUserToGroups(List list, Continuation continuation) {
        // The whole list is inserted in one transaction, so a failure partway keeps none of it.
        // INSERT OR REPLACE overwrites a row that already holds the same key instead of raising a
        // conflict, and the result is the list of row ids.
        MultiModeQueryCallable multiModeQueryCallable = new MultiModeQueryCallable(0, this, list);
        return CoroutinesRoom.execute(this.database, true, multiModeQueryCallable, continuation);
    }

    @Override
    public final Object insertUser(UserEntity userEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new MonitorLoader(1, this, userEntity), continuation);
    }

    /**
     * withTransaction wraps the whole suspending block in one database transaction, so everything
     * the block does commits or rolls back together.
     */
    @Override
    public final Object refreshOnlineUsers(ArrayList arrayList, Continuation refreshOnlineUsersContinuation) {
        // This is the only method routed through RoomDatabaseKt.withTransaction rather than CoroutinesRoom.
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, new RefreshOnlineUsersBlock(0, this, arrayList), refreshOnlineUsersContinuation);
    }

    @Override
    public final Object updateStatusByServerId(long serverId, ActivityStatus activityStatus, Continuation blockUserCoroutine) {
        // The serverId travels as the callable's userId and ends up in WHERE serverId = ?, so
        // users are matched by server id; the result is the number of rows updated.
        return CoroutinesRoom.execute(this.database, true, new UpdateActivityStatusCallable(this, activityStatus, serverId), blockUserCoroutine);
    }

    @Override
    public final Object insertUserContent(UserContentEntry userContentEntry, Continuation continuation) {
        // The insert runs in its own transaction, and the continuation receives the Long row id
        // assigned to the new row.
        return CoroutinesRoom.execute(this.database, true, new IdListQueryCallable(0, this, userContentEntry), continuation);
    }

    @Override
    public final Object deleteAllUserOnlineStatuses(Continuation deleteAllAndInsertUserOnlineStatusContinuation) {
        // Removes every user_online_status row and resumes with the deleted count, which is 0 if
        // the table was already empty.
        return CoroutinesRoom.execute(this.database, true, new ExecuteStatementCallable(this), deleteAllAndInsertUserOnlineStatusContinuation);
    }

    @Override
    public final Object resetUserById(long id, Continuation forceResetContinuation) {
        // The statement receives 0, 0 and the id in that order, and the resumed value is the
        // number of rows it changed.
        return CoroutinesRoom.execute(this.database, true, new MultiModeCountCallable(this, 0, id), forceResetContinuation);
    }

    /**
     * Builds every adapter and statement against the same database. The trailing integer is the
     * variant that picks each one's SQL; for example, EntityInsertAdapter with 0 gives the
     * user_to_group insert, and DeleteStatement with 0 gives the user_online_status delete.
     */
    public UserEntityDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.incidentDao = new MultiEntityInserter(this, appDatabase_Impl, 1);
        this.userToGroupInsert = new EntityInsertAdapter(this, appDatabase_Impl, 0);
        this.userContentInsert = new EntityUpsertAdapter(this, appDatabase_Impl, 0);
        this.incidentDao2 = new IncidentSearchInsertAdapter(this, appDatabase_Impl, 1);
        this.updateUserStatus = new UpdateOrDeleteStatement(appDatabase_Impl, 0);
        this.countStatement = new SyncCleanupStatement(appDatabase_Impl, 1);
        this.countStatement2 = new ObsoleteRecordDeleteStatement(appDatabase_Impl, 1);
        this.countStatement3 = new SensorUpdateStatement(appDatabase_Impl, 1);
        this.countStatement4 = new ContentCleanupStatement(appDatabase_Impl, 1);
        this.deleteUserContent = new DeleteUserContentByUuidQuery(appDatabase_Impl);
        this.deleteUserToGroupByUserId = new DeleteUserToGroupByUserIdQuery(appDatabase_Impl);
        this.deleteUserToGroupByGroupId = new DeleteUserToGroupByGroupIdQuery(appDatabase_Impl);
        this.deleteOnlineStatus = new DeleteStatement(appDatabase_Impl, 0);
    }
}
