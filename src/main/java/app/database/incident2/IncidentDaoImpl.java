/*
 * Reads incident data through Room. Each method writes its SQL, acquires a RoomSqlQuery sized to
 * its placeholders, binds the arguments and hands the query to CoroutinesRoom. The result comes
 * either once, through a Continuation with a CancellationSignal, or as a Flow that reruns when its
 * tables change. All methods work on the single AppDatabase_Impl given to the constructor. Tagged
 * history is offered in both forms over identical SQL. The name lookup builds its IN lists at run
 * time, so its argument count follows the sizes of the input lists.
 */
package app.database.incident2;

import app.monitor.data.DaoQueryCallable;
import app.monitor.data.DaoResultCallable;

import androidx.room.CoroutinesRoom;

import app.database.dao4.ActionFailureHandler;

import androidx.room.util.StringUtil;

import kotlin.coroutines.Continuation;

import sqlbind.LongArgBinder;

import app.database.callables.ContentQueryCallable;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.cylerel.app.database.AppDatabase_Impl;


import v4.RoomSqlQuery;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.DBUtil;

import sqlargs.PlaceholderWriter;


public final class IncidentDaoImpl implements IncidentDao {
    public final AppDatabase_Impl database;
    /** The database under the name the merged query callables read it by. */
    public final AppDatabase_Impl __db;

    public IncidentDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.__db = database;
    }

    /**
     * Returns the names of active groups whose id is in groupServerId and of active users whose
     * serverId is in userServerId, where a user's name is firstName, a space and lastName. UNION
     * ALL keeps rows from both sources, the outer DISTINCT then drops a name shared by a group and
     * a user, and lower() makes the sort ignore case.
     */
    @Override
    public final Object queryGroupAndUserNames(List groupServerId, List userServerId, Continuation continuation) {
        StringBuilder builder = StringUtil.newStringBuilder().append("\n        SELECT DISTINCT names.name\n        FROM(\n            SELECT DISTINCT \n            \n            g.name AS name\n            \n            FROM `group` AS g\n            WHERE g.id IN (");
        // The returned count is used as the number of group placeholders: together with userCount
        // it sizes the query, and it fixes where the user bindings begin.
        int groupCount = PlaceholderWriter.appendPlaceholders(groupServerId, builder, ")", "\n", "            AND g.status IS 'ACTIVE'");
        builder.append("\n").append("            ").append("\n").append("            UNION ALL");
        builder.append("\n").append("            ").append("\n").append("            SELECT DISTINCT");
        builder.append("\n").append("            ").append("\n").append(
                "            user.firstName || ' ' || user.lastName AS name");
        builder.append("\n").append("            ").append("\n").append("            FROM user");
        builder.append("\n").append("            WHERE user.status IS 'ACTIVE'").append("\n").append(
                "            AND user.serverId IN (");
        int userCount = PlaceholderWriter.appendPlaceholders(userServerId, builder, ")", "\n", "        ) AS names");
        String sql = builder.append("\n").append("        ORDER BY lower(names.name) ASC").append("\n").append("    ")
                .toString();
        // Example: two group ids and three user ids give acquire(5, sql), with the group ids bound
        // at 1 and 2 and the user ids at 3 to 5.
        RoomSqlQuery query = RoomSqlQuery.Companion.acquire(userCount + groupCount, sql);

        // group ids take the first placeholders, user ids follow them
        int groupArgIndex = 1;
        // The loop variable casts each element to Long, so a list of any other element type fails
        // with ClassCastException here. Each bindNext call returns the index for the next id.
        for (Long id : (List<Long>) groupServerId) {
            groupArgIndex = LongArgBinder.bindNext(id, query, groupArgIndex, groupArgIndex, 1);
        }

        int userArgIndex = groupCount + 1;
        for (Long id : (List<Long>) userServerId) {
            userArgIndex = LongArgBinder.bindNext(id, query, userArgIndex, userArgIndex, 1);
        }

        CancellationSignal signal = new CancellationSignal();
        // false runs the callable outside a transaction. Room cancels the fresh signal, and with
        // it the running query, if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, signal, new DaoQueryCallable(4, this, query), continuation);
    }

    @Override
    public final Flow<List<MelnoZoQuery>> getTaggedIncidentHistory(final String incidentUuid) {
        // For each userId and groupId pair tagged on this incident, the subquery keeps the tag
        // whose history entry has the latest clientDate, because SQLite fills bare columns beside
        // MAX from the row that holds the maximum. Joining back on that tag id and keeping only
        // action ADD leaves the pairs whose latest tag action was an add, oldest first.
        final String sql = "\n        SELECT DISTINCT \n\n        incident_history_tagged.userId, \n        incident_history_tagged.groupId\n\n        FROM incident_history_tagged\n        INNER JOIN (\n            SELECT MAX(incident_history.clientDate) AS clientDate, tags.id, tags.userId, tags.groupId \n            FROM incident_history_tagged as tags\n            INNER JOIN incident_history\n            ON incident_history.id = tags.localIncidentHistoryId\n            INNER JOIN incident\n            ON incident_history.incidentUuid = incident.uuid\n            WHERE incident.uuid = ?\n            GROUP BY tags.userId, tags.groupId\n        ) AS tagged\n        ON tagged.id = incident_history_tagged.id\n        WHERE incident_history_tagged.`action` IS \'ADD\'\n        ORDER BY tagged.clientDate ASC\n    ";
        final RoomSqlQuery query = RoomSqlQuery.Companion.acquire(1, sql);
        query.bindString(1, incidentUuid);
        // A write to any of these tables makes the Flow run the callable again.
        final String[] tables = new String[]{"incident_history_tagged", "incident_history", "incident"};
        Callable callable = new Callable() {
            @Override
            public final List call() {
                Cursor _cursor = DBUtil.query(IncidentDaoImpl.this.database, query, false);

                List result;
                try {
                    ArrayList _result = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        Long _tmpClient;
                        Long _tmpUser;
                        // Column 0 is userId and column 1 is groupId, in SELECT order. An SQL NULL
                        // stays a null Long instead of being read through getLong.
                        if (_cursor.isNull(0)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = _cursor.getLong(0);
                        }

                        _tmpClient = _cursor.isNull(1) ? null : _cursor.getLong(1);
                        _result.add(new MelnoZoQuery(_tmpUser, _tmpClient));
                    }

                    result = (List) _result;
                } finally {
                    _cursor.close();
                }

                return result;
            }

            // The query is released only once the callable is collected, because every rerun of
            // the Flow calls call with the same bound query.
            @Override
            public final void finalize() {
                query.release();
            }
        };
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    /**
     * One-shot form of getTaggedIncidentHistory, with the same SQL and row order, delivered once
     * through the continuation.
     */
    @Override
    public final Object loadTaggedHistory(final String incidentUuid, Continuation<? super java.util.List<MelnoZoQuery>> continuation) {
        final String sql = "\n        SELECT DISTINCT \n\n        incident_history_tagged.userId, \n        incident_history_tagged.groupId\n\n        FROM incident_history_tagged\n        INNER JOIN (\n            SELECT MAX(incident_history.clientDate) AS clientDate, tags.id, tags.userId, tags.groupId \n            FROM incident_history_tagged as tags\n            INNER JOIN incident_history\n            ON incident_history.id = tags.localIncidentHistoryId\n            INNER JOIN incident\n            ON incident_history.incidentUuid = incident.uuid\n            WHERE incident.uuid = ?\n            GROUP BY tags.userId, tags.groupId\n        ) AS tagged\n        ON tagged.id = incident_history_tagged.id\n        WHERE incident_history_tagged.`action` IS \'ADD\'\n        ORDER BY tagged.clientDate ASC\n    ";
        final RoomSqlQuery query = RoomSqlQuery.Companion.acquire(1, sql);
        // The uuid and placeholder index 1 go to ActionFailureHandler.bindAndCreateSignal, and
        // execute then uses the CancellationSignal it returns.
        CancellationSignal signal = ActionFailureHandler.bindAndCreateSignal(query, 1, incidentUuid);
        return CoroutinesRoom.execute(this.database, false, signal, new DaoResultCallable(4, this, query), continuation);
    }

    /**
     * Selects the userId of the incident with the given uuid. LIMIT 1 caps the result at one row,
     * which the ContentQueryCallable reads.
     */
    @Override
    public final Object loadIncidentOwner(final String incidentUuid, Continuation continuation) {
        final String sql = "\n        SELECT DISTINCT incident.userId\n        FROM incident\n        WHERE incident.uuid = ?\n        LIMIT 1\n    ";
        final RoomSqlQuery query = RoomSqlQuery.Companion.acquire(1, sql);
        CancellationSignal signal = ActionFailureHandler.bindAndCreateSignal(query, 1, incidentUuid);
        return CoroutinesRoom.execute(this.database, false, signal, new ContentQueryCallable(3, this, query), continuation);
    }
}
