/*
 * Runs one parameterized update or delete on a Room database inside a transaction and returns how
 * many rows it changed. call() takes the DAO from owner, borrows its shared statement, binds
 * argument as the first parameter and executes it.
 */
package app.database.user;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * R8-merged write callable; kind 0 is the user DAO's applyGroupContentEffect: the user with this
 * uuid is deleted (countStatement3, SensorUpdateStatement variant 1), in a transaction; returns
 * how many rows went.
 */
public final class GroupContentEffect implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public GroupContentEffect(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        UserEntityDaoImpl userEntityDaoImpl = (UserEntityDaoImpl) owner;
        SharedSQLiteStatement roomStatementPool = userEntityDaoImpl.countStatement3;
        RoomDatabase roomDatabase = userEntityDaoImpl.database;
        SupportSQLiteStatement acquire = roomStatementPool.acquire();
        // argument must be a String; it fills the statement's first placeholder.
        acquire.bindString(1, (String) argument);
        try {
            roomDatabase.beginTransaction();
            try {
                Integer count = acquire.executeUpdateDelete();
                // Marking success is what makes endTransaction commit; if executeUpdateDelete
                // throws, this is skipped and the work is rolled back.
                roomDatabase.setTransactionSuccessful();
                return count;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // The outer finally returns the borrowed statement to its pool only after the
            // transaction has ended, whether it committed or not.
            roomStatementPool.release(acquire);
        }
    }
}
