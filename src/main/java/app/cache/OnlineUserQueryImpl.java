/*
 * Builds one SQL query for online, active users other than the current user who share an active
 * group with them, or pass the administrator check, and returns it as a Room Flow. The statement
 * is created and bound once per observeOnlineUsers call. The Callable runs that same statement on
 * every emission and maps cursor columns by fixed position into UserSummaryQueryModel objects.
 * CoroutinesRoom.createFlow runs the Callable again whenever a listed table changes.
 */
package app.cache;

import androidx.room.CoroutinesRoom;

import account.db.UserSummaryQueryModel;

import android.database.Cursor;

import converters.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.database.AppDatabase_Impl;

import v4.r_2;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class OnlineUserQueryImpl implements OnlineUserQuery {
    public final AppDatabase_Impl database;
    
    public OnlineUserQueryImpl(AppDatabase_Impl database) {
        this.database = database;
    }
    
    @Override
    public final Flow<List<UserSummaryQueryModel>> observeOnlineUsers(long currentUserId) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        StringBuilder sql = new StringBuilder();
        sql.append("\n");
        sql.append("        SELECT DISTINCT\n");
        sql.append("\n");
        sql.append("        user.uuid,\n");
        sql.append("        user.serverId,\n");
        sql.append("        user.firstName, \n");
        sql.append("        user.lastName, \n");
        sql.append("        user.jobTitle, \n");
        // This is read from user_online_status, so the mapped onlineStatus reflects the selected
        // users' status 1.
        sql.append("        user_online_status.status AS onlineStatus,\n");
        sql.append("        user.filePath,\n");
        sql.append("        user.status\n");
        sql.append("        \n");
        sql.append("        FROM user\n");
        sql.append("        INNER JOIN user_to_group AS utg\n");
        sql.append("        ON utg.userId = user.serverId\n");
        sql.append("        INNER JOIN user_online_status\n");
        sql.append("        ON user_online_status.userId = user.serverId\n");
        // This join has no ON clause, so each row is paired with every token_authority row. An
        // empty token_authority table therefore gives an empty result. If any row holds
        // ROLE_ADMINISTRATORS, the OR below holds for every candidate user whatever their groups.
        sql.append("        INNER JOIN token_authority\n");
        // In SQLite, IS against a text literal is true only for that exact text, and a NULL status
        // gives false rather than NULL.
        sql.append("        WHERE user.status IS 'ACTIVE'\n");
        sql.append("        AND user_online_status.status = 1 \n");
        sql.append("        AND user.serverId != ?\n");
        sql.append("        AND (token_authority.authority = 'ROLE_ADMINISTRATORS' OR utg.groupId IN (\n");
        sql.append("            SELECT DISTINCT g.id\n");
        sql.append("            FROM `group` AS g\n");
        sql.append("            INNER JOIN user_to_group\n");
        sql.append("            ON user_to_group.groupId = g.id\n");
        sql.append("            WHERE user_to_group.userId = ?\n");
        sql.append("            AND g.status IS 'ACTIVE'\n");
        sql.append("        ))\n");
        sql.append("        ORDER BY user_online_status.date DESC\n");
        sql.append("    ");
        final String _sql = sql.toString();
        final int _argCount = 2;
        // Bound once and reused by every run of the Callable, so the arguments stay fixed for the
        // life of the returned Flow.
        final r_2 _statement = r_2.a_2.a(_argCount, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, currentUserId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, currentUserId);
        // Changes to these tables make the Flow re-run the query; the list must name every table
        // the SQL reads, including group from the subquery, or edits there would not refresh the
        // result.
        final String[] _tablesArray = new String[] {"user","user_to_group","user_online_status","token_authority","group"};
        final Callable<List<UserSummaryQueryModel>> _callable = new Callable<List<UserSummaryQueryModel>>() {
            @Override
            public List<UserSummaryQueryModel> call() {
                final Cursor _cursor = androidx.room.util.DBUtil.query(OnlineUserQueryImpl.this.database, _statement, false);
                try {
                    // These are positions in the SELECT list; reordering or adding a selected
                    // column without updating them shifts every field.
                    final int _cursorIndexOfUuid = 0;
                    final int _cursorIndexOfServerId = 1;
                    final int _cursorIndexOfFirstName = 2;
                    final int _cursorIndexOfLastName = 3;
                    final int _cursorIndexOfJobTitle = 4;
                    final int _cursorIndexOfOnlineStatus = 5;
                    final int _cursorIndexOfFilePath = 6;
                    final int _cursorIndexOfStatus = 7;
                    final List<UserSummaryQueryModel> _result = new ArrayList<UserSummaryQueryModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserSummaryQueryModel _item;
                        final String _tmpUuid;
                        // uuid and serverId are read with no null check, unlike the optional name,
                        // job title and file path columns.
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final long _tmpServerId;
                        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final String _tmpJobTitle;
                        if (_cursor.isNull(_cursorIndexOfJobTitle)) {
                            _tmpJobTitle = null;
                        } else {
                            _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
                        }
                        final Boolean _tmpOnlineStatus;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfOnlineStatus);
                        }
                        if (_tmp == null) {
                            _tmpOnlineStatus = null;
                        } else {
                            // NULL maps to null, 0 to false and any other integer to true; the
                            // WHERE filter on status = 1 makes each row here true.
                            _tmpOnlineStatus = _tmp != 0;
                        }
                        final String _tmpFilePath;
                        if (_cursor.isNull(_cursorIndexOfFilePath)) {
                            _tmpFilePath = null;
                        } else {
                            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                        }
                        final ActivityStatus _tmpStatus;
                        // The status text is passed to Converters.toActivityStatus without a null
                        // check, so a NULL column is handled however that converter handles it.
                        _tmpStatus = Converters.toActivityStatus(_cursor.getString(_cursorIndexOfStatus));
                        // The constructor order differs from the column order: onlineStatus and
                        // filePath come before jobTitle.
                        _item = new UserSummaryQueryModel(_tmpUuid,_tmpServerId,_tmpFirstName,_tmpLastName,_tmpOnlineStatus,_tmpFilePath,_tmpJobTitle,_tmpStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // Runs only when the garbage collector finalizes the Callable, so the shared
                // statement outlives each single query.
                _statement.release();
            }
        };
        // The Flow runs the query when collected and again after each change to a listed table;
        // false runs it outside a transaction.
        return CoroutinesRoom.createFlow(database, false, _tablesArray, _callable);
    }
}
