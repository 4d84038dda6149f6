/*
 * Supplies the insert SQL for token_authority and binds one entity's authority as its single
 * parameter; with OR REPLACE, a conflicting row is replaced instead of failing the insert.
 */
package app.auth;

import v4.h_2;
import androidx.room.RoomDatabase;

public final class TokenAuthorityInsertAdapter extends h_2 {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `token_authority` (`authority`) VALUES (?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        TokenAuthorityEntity tokenAuthorityEntity = (TokenAuthorityEntity) obj;
        statement.bindString(1, tokenAuthorityEntity.authority);
    }

    public TokenAuthorityInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
