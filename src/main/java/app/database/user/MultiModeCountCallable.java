package app.database.user;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
/* held until the DAO that builds this is in the build
import formreport.FormReportDaoImpl;
*/

/**
 * Variant 0 uses UserEntityDaoImpl.countStatement with three bindings; any other variant uses
 * FormReportDaoImpl.byIdStatement with one. The constructor takes owner, then variant, then id,
 * unlike the sibling callables.
 */
public final class MultiModeCountCallable implements Callable {
    public final int variant;
    public final long id;
    public final Object owner;

    public MultiModeCountCallable(Object owner, int variant, long id) {
        this.variant = variant;
        this.owner = owner;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                UserEntityDaoImpl userEntityDaoImpl = (UserEntityDaoImpl) this.owner;
                SharedSQLiteStatement roomStatementPool = userEntityDaoImpl.countStatement;
                RoomDatabase roomDatabase = userEntityDaoImpl.database;
                SupportSQLiteStatement acquire = roomStatementPool.acquire();
                // Positions 1 and 2 are always bound to 0; only position 3 carries id.
                acquire.bindLong(1, 0L);
                acquire.bindLong(2, 0L);
                acquire.bindLong(3, this.id);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        Integer count = acquire.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return count;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    // The outer finally gives acquire back to its pool after endTransaction() has run, even if
                    // executeUpdateDelete() throws.
                    roomStatementPool.release(acquire);
                }
            /* held until the DAO that builds this is in the build
            default:
                FormReportDaoImpl formReportDaoImpl = (FormReportDaoImpl) this.owner;
                SharedSQLiteStatement roomStatementPool2 = formReportDaoImpl.byIdStatement;
                RoomDatabase roomDatabase2 = formReportDaoImpl.database;
                SupportSQLiteStatement acquire2 = roomStatementPool2.acquire();
                // This statement has a single placeholder, which takes id.
                acquire2.bindLong(1, this.id);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        Integer count2 = acquire2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                        return count2;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    roomStatementPool2.release(acquire2);
                }
            */
            default:
                throw new IllegalStateException(); // the DAO of this kind is not in the build yet
        }
    }
}
