/*
 * Implements TokenAuthorityDao on one AppDatabase_Impl: the constructor builds the insert adapter
 * and the shared clear statement on it, and the two suspend methods each wrap a Callable that
 * CoroutinesRoom.execute runs for the given continuation.
 */
package app.auth;

import app.monitor.MonitorZoneAccountDeleteStatement;

import androidx.room.CoroutinesRoom;

import app.database.user.StringQueryCallable;

import java.util.List;

import net.cylerel.app.database.AppDatabase_Impl;
import kotlin.coroutines.Continuation;

public final class TokenAuthorityRepository2 implements TokenAuthorityDao {
    public final MonitorZoneAccountDeleteStatement clearAdapter;
    public final AppDatabase_Impl database;
    public final TokenAuthorityInsertAdapter insertAdapter;

    public TokenAuthorityRepository2(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new TokenAuthorityInsertAdapter(appDatabase_Impl);
        this.clearAdapter = new MonitorZoneAccountDeleteStatement(appDatabase_Impl, 2);
    }

    @Override // app.auth.TokenAuthorityDao
    public final Object getAuthorityCount(Continuation continuation) {
        AuthorityCountCallable authorityCountCallable = new AuthorityCountCallable(this);
        // With true, CoroutinesRoom.execute treats the work as transactional when choosing where
        // to run it; AuthorityCountCallable begins and ends the transaction itself.
        return CoroutinesRoom.execute(this.database, true, authorityCountCallable, continuation);
    }

    @Override // app.auth.TokenAuthorityDao
    public final Object insertAuthorities(List list, Continuation continuation) {
        // The list reaches StringQueryCallable along with selector 1 and this repository, and it
        // takes the same transactional execute path as getAuthorityCount.
        StringQueryCallable stringQueryCallable = new StringQueryCallable(1, this, list);
        return CoroutinesRoom.execute(this.database, true, stringQueryCallable, continuation);
    }

    @Override // app.auth.TokenAuthorityDao
    public final kotlinx.coroutines.flow.Flow<Boolean> observePermission(net.cylerel.app.core.enums.configuration.permission.PermissionCode code) {
        return TokenAuthorityPermissions.observePermission(this.database, code);
    }
}
