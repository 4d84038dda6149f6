/*
 * Runs the repository's shared clear statement inside a database transaction and returns, boxed as
 * an Integer, the row count that executeUpdateDelete reports. Both the statement and the database
 * come from the repository passed to the constructor.
 */
package app.auth;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AuthorityCountCallable implements Callable {
    public final TokenAuthorityRepository2 repository;

    public AuthorityCountCallable(TokenAuthorityRepository2 tokenAuthorityRepository) {
        this.repository = tokenAuthorityRepository;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        TokenAuthorityRepository2 tokenAuthorityRepository = this.repository;
        SharedSQLiteStatement clearStatement = tokenAuthorityRepository.clearAdapter;
        RoomDatabase database = tokenAuthorityRepository.database;
        // acquire() lends out the repository's one compiled statement; the outer finally hands it
        // back with release() even when the transaction throws, so the next call can borrow it
        // again.
        androidx.sqlite.db.SupportSQLiteStatement statement = clearStatement.acquire();
        try {
            database.beginTransaction();
            try {
                int i = statement.executeUpdateDelete();
                // setTransactionSuccessful() is reached only when executeUpdateDelete() returns normally; endTransaction() runs on every path.
                database.setTransactionSuccessful();
                return Integer.valueOf(i);
            } finally {
                database.endTransaction();
            }
        } finally {
            clearStatement.release(statement);
        }
    }
}
