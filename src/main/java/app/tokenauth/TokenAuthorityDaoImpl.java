/*
 * Reads the token_authority table for TokenAuthorityDao: one method lists distinct authority
 * names, and two answer whether a given PermissionCode has any row. Each method builds a statement
 * and binds the converted code where the SQL has a placeholder. It then either runs the statement
 * once through CoroutinesRoom.execute or wraps it in a Callable that CoroutinesRoom.createFlow
 * re-runs whenever token_authority changes. Authority codes cross the database boundary as strings
 * via Converters in both directions.
 */
package app.tokenauth;

import androidx.room.CoroutinesRoom;

import app.database.dao5.QueryCallable;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.configuration.permission.PermissionCode;
import net.cylerel.app.database.AppDatabase_Impl;

import converters.Converters;

import v4.r_2;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public final class TokenAuthorityDaoImpl implements TokenAuthorityDao {

    public final net.cylerel.app.database.AppDatabase_Impl database;

    public TokenAuthorityDaoImpl(net.cylerel.app.database.AppDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Flow<List<AuthorityItem>> observeAuthorityNames() {
        final r_2 statement = r_2.a_2.a(0, "\n        SELECT DISTINCT authority AS name\n        FROM token_authority\n    ");
        Callable<List<AuthorityItem>> _callable = new Callable<List<AuthorityItem>>() {
            @Override
            public final List<AuthorityItem> call() throws Exception {
                // The query returns a single column, so its index is always 0.
                int _bufferPermissionName = 0;
                final List<AuthorityItem> _cursorIndexOfTypeVal;
                final Cursor _cursorrn = androidx.room.util.DBUtil.query(database, statement, false);
                try {
                    // The list is presized to the row count; an empty table yields an empty list,
                    // not null.
                    final List<AuthorityItem> _result = new ArrayList<>(_cursorrn.getCount());
                    while (_cursorrn.moveToNext()) {
                        final AuthorityItem _item;
                        final PermissionCode _tmpPermissionName;
                        final String _tmpCount;
                        _tmpCount = _cursorrn.getString(_bufferPermissionName);
                        // Each stored string is turned back into a PermissionCode before being
                        // wrapped in an AuthorityItem.
                        _tmpPermissionName = Converters.toPermissionCode(_tmpCount);
                        _item = new AuthorityItem(_tmpPermissionName);
                        _result.add(_item);
                    }
                    _cursorIndexOfTypeVal = _result;
                } finally {
                    // Closing in finally frees the cursor even when a conversion throws mid-loop.
                    _cursorrn.close();
                }
                return _cursorIndexOfTypeVal;
            }

            @Override
            public final void finalize() {
                // The statement is released only when the Callable is finalized, because the flow
                // may run call many times.
                statement.release();
            }
        };
        // The flow re-queries whenever Room reports token_authority invalidated and emits a new
        // list each time.
        return CoroutinesRoom.createFlow(database, false, new String[]{"token_authority"}, _callable);
    }

    @Override
    public final Object checkAuthority(PermissionCode authority, Continuation<? super Boolean> continuation) {
        // The SQL yields exactly one row: 1 when at least one row matches and 0 otherwise, so two
        // matching rows still give 1.
        final r_2 _statement = r_2.a_2.a(1, "\n        SELECT \n        \n        CASE WHEN COUNT(authority) > 0 THEN 1 ELSE 0 END\n\n        FROM token_authority\n        WHERE authority = ?\n    ");
        int _tmpIndexVal = 1;
        // The single placeholder is at index 1 and is filled with the string form of the code.
        _statement.bindString(_tmpIndexVal, Converters.fromPermissionCode(authority));
        // Passing the signal lets a cancelled coroutine cancel the running query.
        final CancellationSignal _cancellationSignalVal = new CancellationSignal();
        // 6 selects the callable's case that runs this query
        QueryCallable _callableVal = new QueryCallable(6, this, _statement);
        return CoroutinesRoom.execute(database, false, _cancellationSignalVal, _callableVal, continuation);
    }

    @Override
    public final Flow<Boolean> observeAuthority(PermissionCode authority) {
        final r_2 _statement = r_2.a_2.a(1, "\n        SELECT \n        \n        CASE WHEN COUNT(authority) > 0 THEN 1 ELSE 0 END\n\n        FROM token_authority\n        WHERE authority = ?\n    ");
        int _tmpIndexVal = 1;
        _statement.bindString(_tmpIndexVal, Converters.fromPermissionCode(authority));
        Callable<Boolean> _callableVal = new Callable<Boolean>() {
            @Override
            public final Boolean call() throws Exception {
                final Cursor _cursorVal = androidx.room.util.DBUtil.query(database, _statement, false);
                try {
                    final Boolean _result;
                    // If no row comes back, the result defaults to false.
                    if (_cursorVal.moveToFirst()) {
                        Integer _tmpVal;
                        final boolean _tmpVal_1;
                        _tmpVal = _cursorVal.getInt(0);
                        // Any nonzero value counts as true, so 1 becomes true and 0 becomes false.
                        _tmpVal_1 = _tmpVal != 0;
                        _result = _tmpVal_1;
                    } else {
                        _result = false;
                    }
                    return _result;
                } finally {
                    _cursorVal.close();
                }
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        };
        // Like observeAuthorityNames, this re-emits after each change to token_authority.
        return CoroutinesRoom.createFlow(database, false, new String[]{"token_authority"}, _callableVal);
    }
}
